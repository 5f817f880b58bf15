// Stand-in for Expo's module definition DSL: it records the name, functions and view that a module
// declares, for the module host (AppContext) to call as JavaScript would.
@file:Suppress("FunctionName", "UNCHECKED_CAST")

package expo.modules.kotlin.modules

import expo.modules.kotlin.views.ExpoView
import kotlin.reflect.KClass

fun ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit) = ModuleDefinitionBuilder().apply(block)

class ModuleDefinitionBuilder {
  var name = ""
  val functions = HashMap<String, (List<Any?>) -> Any?>()
  var view: ViewDefinitionBuilder? = null

  fun Name(name: String) {
    this.name = name
  }

  // Ignores the call's arguments, so only bodies without parameters fit, while Expo's
  // AsyncFunction also takes parameters converted from JavaScript values.
  fun <R> AsyncFunction(name: String, body: () -> R) {
    functions[name] = { body() }
  }

  fun <P0, P1, R> Function(name: String, body: (P0, P1) -> R) {
    functions[name] = { args -> body(args[0] as P0, args[1] as P1) }
  }

  fun View(type: KClass<out ExpoView>, block: ViewDefinitionBuilder.() -> Unit) {
    view = ViewDefinitionBuilder(type).apply(block)
  }
}

class ViewDefinitionBuilder(val type: KClass<out ExpoView>) {
  var events = listOf<String>()
  val props = HashMap<String, (ExpoView, Any?) -> Unit>()
  val functions = HashMap<String, (ExpoView, List<Any?>) -> Any?>()

  fun Events(vararg names: String) {
    events = names.toList()
  }

  fun <V : ExpoView, T> Prop(name: String, body: (V, T) -> Unit) {
    props[name] = { view, value -> body(view as V, value as T) }
  }

  fun <V : ExpoView, P0, R> AsyncFunction(name: String, body: (V, P0) -> R) {
    functions[name] = { view, args -> body(view as V, args[0] as P0) }
  }
}
