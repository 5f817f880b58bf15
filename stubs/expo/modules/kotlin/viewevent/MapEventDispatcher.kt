// Stand-in for Expo's view event: calling it sends an event named after the property to JavaScript.
package expo.modules.kotlin.viewevent

import expo.modules.kotlin.views.ExpoView
import kotlin.reflect.KProperty

class MapEventDispatcher {
  operator fun getValue(view: ExpoView, property: KProperty<*>): (Map<String, Any?>) -> Unit =
    { payload -> view.eventSink?.invoke(property.name, payload) }
}
