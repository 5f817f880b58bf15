// Stand-in for Braintree's popup bridge, which no registry here serves. It gives the page a
// window.popupBridge whose open(url) opens the URL in the browser; when the activity is opened again
// through the return scheme, the link's path and query items go back to the page's onComplete.
package com.braintreepayments.api

import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject

class PopupBridgeClient(private val activity: FragmentActivity, webView: WebView, scheme: String) {
  init {
    webView.addJavascriptInterface(this, "popupBridge")
    activity.addOnNewIntentListener { intent ->
      val uri = intent.data
      if (uri != null && uri.scheme == scheme) {
        val queryItems = JSONObject()
        uri.queryParameterNames.forEach { queryItems.put(it, uri.getQueryParameter(it)) }
        val payload = JSONObject().put("path", uri.path).put("queryItems", queryItems)
        webView.evaluateJavascript("window.popupBridge.onComplete(null, $payload);", null)
      }
    }
  }

  @JavascriptInterface
  fun open(url: String) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
  }
}
