/*
 * Hosts a full-size WebView inside an Expo view, with JavaScript and DOM storage on and every link
 * navigation kept inside it. Page scripts reach this view through the NativeAndroid interface. A
 * PopupBridgeClient is created only when createPopupBridge is called, using the FragmentActivity
 * found behind the view's context, the WebView and the given scheme.
 */
package expo.modules.popupbridgemodule

import android.content.Context
import android.content.ContextWrapper
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.braintreepayments.api.PopupBridgeClient
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.viewevent.MapEventDispatcher
import expo.modules.kotlin.views.ExpoView

class PopupBridgeModuleView(context: Context, appContext: AppContext) : ExpoView(context, appContext) {
  private var popupBridgeClient: PopupBridgeClient? = null
  internal val webView: WebView =
      WebView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
          LayoutParams.MATCH_PARENT,
          LayoutParams.MATCH_PARENT
        )
        settings.allowContentAccess = true
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.setSupportMultipleWindows(false)
        // Pins page text at 100 percent.
        settings.textZoom = 100
        webViewClient =
            object : WebViewClient() {
              override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String?,
              ): Boolean {
                // Loading the URL here and returning true keeps link navigation in this WebView; a
                // null URL returns false for default handling.
                return if (url != null) {
                  view.loadUrl(url)

                  true
                } else {
                  false
                }
              }
            }
        webChromeClient = object : WebChromeClient() {}
        addJavascriptInterface(WebViewInterface(this@PopupBridgeModuleView), "NativeAndroid")
      }

  // Walks the ContextWrapper chain to find the hosting FragmentActivity
  private fun getActivity(context: Context): FragmentActivity? {
    var ctx = context
    while (ctx is ContextWrapper) {
      if (ctx is FragmentActivity) {
        return ctx
      }
      ctx = ctx.baseContext
    }
    return null
  }

  fun createPopupBridge(scheme: String) {
    // If the context chain holds no FragmentActivity, nothing is created; a later call replaces
    // any earlier client.
    getActivity(context)?.let {
        popupBridgeClient = PopupBridgeClient(it, webView, scheme)
    }
  }

  // Creates an Event named 'onMessage' and requires the typed parameter for the event data
  val onMessage by MapEventDispatcher()

  init {

    // The WebView is the view's only child here.
    addView(webView)
  }
}
