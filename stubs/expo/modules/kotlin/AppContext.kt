// Stand-in for Expo's module host: it loads the app's modules from expo.modules.ExpoModulesPackageList,
// as Expo does, and lets a caller play the JavaScript side: call a module's function, create its view,
// set a prop, call a view function and receive the view's events.
@file:Suppress("UNCHECKED_CAST")

package expo.modules.kotlin

import android.app.Activity
import android.content.Context
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.views.ExpoView

class AppContext(val reactContext: Context?) {
  private val modules = (Class.forName("expo.modules.ExpoModulesPackageList")
    .getMethod("getModulesList").invoke(null) as List<Class<out Module>>)
    .map { it.getDeclaredConstructor().newInstance().also { module -> module.appContext = this }.definition() }
    .associateBy { it.name }

  /**
   * Runs the body synchronously and returns its value, where Expo gives JavaScript a promise; it
   * also never checks the number of arguments.
   */
  fun callFunction(module: String, function: String, vararg args: Any?): Any? =
    modules.getValue(module).functions.getValue(function)(args.toList())

  /** Creates the module's view in [activity]; the events that its definition declares go to [onEvent]. */
  fun createView(module: String, activity: Activity, onEvent: (String, Map<String, Any?>) -> Unit): ExpoView {
    val definition = viewDefinition(module)
    return definition.type.java.getConstructor(Context::class.java, AppContext::class.java)
      .newInstance(activity, this)
      .apply { eventSink = { name, payload -> if (name in definition.events) onEvent(name, payload) } }
  }

  fun setProp(module: String, view: ExpoView, prop: String, value: Any?) =
    viewDefinition(module).props.getValue(prop)(view, value)

  fun callViewFunction(module: String, view: ExpoView, function: String, vararg args: Any?): Any? =
    viewDefinition(module).functions.getValue(function)(view, args.toList())

  private fun viewDefinition(module: String) = modules.getValue(module).view!!
}
