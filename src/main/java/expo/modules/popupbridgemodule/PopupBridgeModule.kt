/*
 * Exposes a native view to JavaScript: its url prop loads a page, onMessage carries the page's
 * messages, and createPopupBridge passes a return scheme to the view.
 */
package expo.modules.popupbridgemodule

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class PopupBridgeModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("PopupBridgeModule")

    View(PopupBridgeModuleView::class) {
      Events("onMessage")

      // Loads the page into the view's WebView.
      Prop("url") { view: PopupBridgeModuleView, url: String ->
        view.webView.loadUrl(url)
      }

      AsyncFunction("createPopupBridge") { view: PopupBridgeModuleView, scheme: String ->
        view.createPopupBridge(scheme)
      }
    }
  }
}
