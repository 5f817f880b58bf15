/*
 * Drives PopupBridgeModuleView through the host as JavaScript would, and checks its WebView
 * through Robolectric's shadow: the loaded URL, the registered JavaScript interfaces, the browser
 * intent and the script run on return.
 */
package expo.modules.popupbridgemodule

import android.content.Intent
import android.net.Uri
import com.MisaTro.android.MainActivity
import com.braintreepayments.api.PopupBridgeClient
import expo.modules.kotlin.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopupBridgeModuleViewTest {
  /**
   * A started MainActivity is needed because the popup bridge opens the browser from it and
   * receives the return link as its new intent.
   */
  private val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
  private val host = AppContext(activity.get().application)
  private val events = ArrayList<Pair<String, Map<String, Any?>>>()
  /**
   * Records each declared event as name and payload; the host drops undeclared ones.
   */
  private val view = host.createView("PopupBridgeModule", activity.get()) { name, payload -> events += name to payload }
  private val page = shadowOf((view as PopupBridgeModuleView).webView)

  @Test
  fun loadsPageAndSendsItsMessages() {
    host.setProp("PopupBridgeModule", view, "url", "https://shop.example/checkout")
    assertEquals("https://shop.example/checkout", page.lastLoadedUrl)
    (page.getJavascriptInterface("NativeAndroid") as WebViewInterface).postMessage("ready")
    assertEquals(listOf("onMessage" to mapOf("data" to "ready")), events)
  }

  @Test
  fun popupBridgeOpensBrowserAndReturnsResult() {
    host.callViewFunction("PopupBridgeModule", view, "createPopupBridge", "com.misatro.android")
    (page.getJavascriptInterface("popupBridge") as PopupBridgeClient).open("https://pay.example/popup")
    val browser = shadowOf(activity.get()).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, browser.action)
    assertEquals("https://pay.example/popup", browser.dataString)
    // The return link carries path /return and query token=abc back to the page through the
    // new-intent listener.
    activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("com.misatro.android://popupbridgev1/return?token=abc")))
    val script = page.lastEvaluatedJavascript
    // Only the prefix and the token pair are checked, since the payload also carries the path.
    assertTrue(script, script.startsWith("window.popupBridge.onComplete(null, ") && script.contains(""""token":"abc""""))
  }
}
