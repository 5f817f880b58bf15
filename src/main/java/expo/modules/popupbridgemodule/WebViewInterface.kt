/*
 * Only annotated methods can be called from the page; postMessage wraps each string in a one-entry
 * map keyed data.
 */
package expo.modules.popupbridgemodule

import android.webkit.JavascriptInterface

// The page's window.NativeAndroid: each message reaches JavaScript as the view's onMessage event.
class WebViewInterface(private val view: PopupBridgeModuleView) {
  @JavascriptInterface
  fun postMessage(data: String) {
    view.onMessage(mapOf("data" to data))
  }
}
