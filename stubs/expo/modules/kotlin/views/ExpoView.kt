// Stand-in for Expo's native view base class; the module host sets eventSink to hand its events on.
package expo.modules.kotlin.views

import android.content.Context
import android.widget.LinearLayout
import expo.modules.kotlin.AppContext

open class ExpoView(context: Context, val appContext: AppContext) : LinearLayout(context) {
  internal var eventSink: ((String, Map<String, Any?>) -> Unit)? = null
}
