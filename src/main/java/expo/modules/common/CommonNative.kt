/*
 * Exposes a native module named CommonNative to JavaScript with two calls, one that returns a
 * stored login token and one that starts the Intercom SDK. The token is read from an encrypted
 * shared-preferences file whose key is an AES-256-GCM master key. A user token is preferred over a
 * guest token. Both calls do nothing when the React context is absent.
 */
package expo.modules.common

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

import io.intercom.android.sdk.Intercom

import java.io.IOException
import java.security.GeneralSecurityException

import org.json.JSONObject

class CommonNative : Module() {

  private fun setupIntercom(apiKey: String, appId: String) {
    // With no React context, Intercom stays uninitialized and the call returns silently.
    appContext.reactContext?.let {
      val application = it.applicationContext as Application
      Intercom.initialize(application, apiKey, appId)
    }
  }

  private fun fetchUserData(): String? {
      return appContext.reactContext?.let {
          val sharedPrefs = getEncryptedSharedPreferences(it)
          val jwt = sharedPrefs.getString("jwt", null) // Try fetching user JWT
            ?: sharedPrefs.getString("guest_jwt", null) // If no user JWT, try fetching guest JWT

          val isGuest = sharedPrefs.getBoolean("is_guest_mode", false)

          // For example, jwt "a" with is_guest_mode true gives {"jwt":"a","isGuest":true}. The
          // isGuest value comes from the stored flag, not from which key supplied the token.
          return if (jwt != null) {
            // Create a JSON object to send back to React Native
            JSONObject().apply {
                put("jwt", jwt)
                put("isGuest", isGuest)
            }.toString()
          } else {
              // Return null if no JWT is found
              null
          }
      }
  }

  // Helper function to retrieve EncryptedSharedPreferences
  @Throws(IOException::class, GeneralSecurityException::class)
  private fun getEncryptedSharedPreferences(context: Context): SharedPreferences {
    val sharedPrefsFileName = "CS_KIT_ENCRYPTED_SHARED_PREFERENCES"
    // The file name and key alias must match those used when the values were written, or the
    // stored entries cannot be decrypted.
    val masterKey = MasterKey.Builder(context, "_androidx_security_master_key_")
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    // Key or file creation errors are not caught here and propagate out of fetchUserData.
    return EncryptedSharedPreferences.create(
        context,
        sharedPrefsFileName,
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
  }

  override fun definition() = ModuleDefinition {
    Name("CommonNative")

    // Resolves to the JSON string, or null when no token or context exists.
    AsyncFunction("fetchLegacyUserData") {
        fetchUserData()
    }

    Function("setupIntercom") { apiKey: String, appId: String ->
        setupIntercom(apiKey, appId)
    }

  }
}
