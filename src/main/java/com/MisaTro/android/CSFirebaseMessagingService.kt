/*
 * Handles incoming push messages. If the message carries a delivery-tracking URL, it requests that
 * URL first, then builds and posts a notification from the message's data map. Tapping the
 * notification opens MainActivity with every data entry copied in as string extras. An image URL
 * in the data is loaded through Glide and shown as a big picture. The tracking request and the
 * image load are both synchronous, so they block the thread that calls onMessageReceived.
 */
package com.MisaTro.android

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import okhttp3.OkHttpClient
import okhttp3.Request

class CSFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
      // Tracking runs before the permission check, so delivery is reported even when no
      // notification is shown.
      remoteMessage.data["trackDelivered"]?.let {
        val client = OkHttpClient()
        val request = Request.Builder().url(it).build()
        try {
          // The response is only closed to release the connection, and its body is never read.
          client.newCall(request).execute().close()
        } catch (e: Exception) {
          // Delivery tracking failures are ignored
        }
      }
      
      displayNotification(this, remoteMessage)
    }

    private fun displayNotification(context: Context, remoteMessage: RemoteMessage) {
        // Check if permissions are granted
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
          // Without notification permission the message is dropped and nothing is queued.
          return
        }
      
        val dataBundle = Bundle()
        // Every key, including title, message and imageUrl, becomes an extra, so MainActivity
        // receives the same map as strings.
        for ((key, value) in remoteMessage.data) {
            dataBundle.putString(key, value)
        }
      
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtras(dataBundle)
        // FLAG_IMMUTABLE keeps the extras from being changed by whoever fires the intent; a request
        // code of its own keeps a later push from reusing this pending intent and its extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
      
        val notificationManager = NotificationManagerCompat.from(context)
        val notification = NotificationCompat.Builder(context, "default")
            .setAutoCancel(true)
            .setContentTitle(remoteMessage.data["title"])
            .setCategory("Notifications")
            .setContentText(remoteMessage.data["message"])
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_statusbar)
            .setWhen(System.currentTimeMillis())
            .setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(remoteMessage.data["imageUrl"]?.let { getBitmapFromURL(it, context) })
                    .setSummaryText(remoteMessage.data["message"])
            )
            .build()
        // The id is the current time in milliseconds cut to Int, so each push gets its own entry
        // instead of replacing the last one.
        notificationManager.notify(System.currentTimeMillis().toInt(), notification)
    }

    private fun getBitmapFromURL(imageUrl: String, context: Context): Bitmap? {
        return try {
            // submit().get() waits on this thread until the bitmap is decoded, and any failure
            // yields null.
            Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .submit()
                .get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
