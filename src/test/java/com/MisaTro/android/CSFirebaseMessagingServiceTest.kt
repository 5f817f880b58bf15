/*
 * Runs the push service against one local HTTP server that answers both the delivery-tracking URL
 * and the image URL. Each test sends data messages through receive, then checks the notifications
 * posted, the intent each one opens and the requests the server saw.
 */
package com.MisaTro.android

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import kotlin.concurrent.thread
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CSFirebaseMessagingServiceTest {
  /**
   * Robolectric makes a fresh application for each test, so permissions granted elsewhere never
   * carry over into withoutPermissionOnlyTracks.
   */
  private val app = RuntimeEnvironment.getApplication()
  private val server = MockWebServer()
  /**
   * Serves the app's status-bar drawable as picture bytes; the first test expects the decoded
   * bitmap to be 24 pixels wide.
   */
  private val image = MockResponse().setBody(Buffer().write(File("src/main/res/drawable/ic_statusbar.png").readBytes()))

  @After
  fun stop() = server.shutdown()

  // Firebase creates the service from the manifest and calls it on a worker thread.
  private fun receive(track: MockResponse, picture: MockResponse, product: String = "42"): List<Notification> {
    // Only /track gets the tracking response, and every other path, such as /image.png, gets the
    // picture, so each test sets the two outcomes separately.
    server.dispatcher = object : Dispatcher() {
      override fun dispatch(request: RecordedRequest) = if (request.path == "/track") track else picture
    }
    val data = mapOf(
      "title" to "Sale", "message" to "Half price", "imageUrl" to server.url("/image.png").toString(),
      "trackDelivered" to server.url("/track").toString(), "productId" to product)
    val service = Robolectric.setupService(CSFirebaseMessagingService::class.java)
    // join waits for onMessageReceived to return, so whatever it posted is recorded before the
    // notifications are read.
    thread { service.onMessageReceived(RemoteMessage.Builder("app").setData(data).build()) }.join()
    // Holds every notification posted in this test, so a second receive call also returns the
    // first one.
    return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
  }

  @Test
  fun tracksDeliveryAndShowsNotification() {
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val notification = receive(MockResponse(), image).single()
    // takeRequest gives the earliest request, so the tracking call must come before the image
    // download.
    assertEquals("/track", server.takeRequest().path)
    assertEquals("Sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    assertEquals("Half price", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    assertEquals(24, notification.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap::class.java)!!.width)
    assertEquals(R.drawable.ic_statusbar, notification.smallIcon.resId)
    val opened = shadowOf(notification.contentIntent).savedIntent
    assertEquals(MainActivity::class.java.name, opened.component!!.className)
    assertEquals("42", opened.getStringExtra("productId"))
    assertEquals("Sale", opened.getStringExtra("title"))
  }

  @Test
  fun eachNotificationOpensItsOwnMessage() {
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    receive(MockResponse(), image)
    // After a short pause the set must hold both 42 and 43, so neither the second notification nor
    // its content intent may replace the first.
    Thread.sleep(2)
    val opened = receive(MockResponse(), image, "43").map { shadowOf(it.contentIntent).savedIntent.getStringExtra("productId") }
    assertEquals(setOf("42", "43"), opened.toSet())
  }

  @Test
  fun withoutPermissionOnlyTracks() {
    assertTrue(receive(MockResponse(), image).isEmpty())
    assertEquals("/track", server.takeRequest().path)
  }

  @Test
  fun failedTrackingAndImageStillNotify() {
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    // The server drops the connection before reading the request, so tracking fails with an I/O
    // error, while the picture gets a 404.
    val failed = MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
    val notification = receive(failed, MockResponse().setResponseCode(404)).single()
    assertNull(notification.extras.get(Notification.EXTRA_PICTURE))
  }
}
