/*
 * Checks that CommonNative reads legacy tokens from encrypted preferences and passes Intercom's
 * keys on. Each test writes entries through store, then calls the module through the host as
 * JavaScript would.
 */
package expo.modules.common

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
import androidx.security.crypto.MasterKey
import expo.modules.kotlin.AppContext
import io.intercom.android.sdk.Intercom
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonNativeTest {
  private val app = RuntimeEnvironment.getApplication()
  private val host = AppContext(app)

  init {
    // Runs once per test instance; removing the previous provider first keeps only one registered,
    // while generated keys stay in its companion map.
    AndroidKeyStoreProvider.install()
  }

  // Written as the app's earlier native version wrote them.
  private fun store(vararg entries: Pair<String, Any>) {
    // Uses the same preference file and master-key alias the module must read; build creates the
    // AES key through the installed provider if it is absent.
    val masterKey = MasterKey.Builder(app, "_androidx_security_master_key_")
      .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
    val editor = EncryptedSharedPreferences.create(app, "CS_KIT_ENCRYPTED_SHARED_PREFERENCES", masterKey, AES256_SIV, AES256_GCM).edit()
    // Only Boolean and String values fit; anything else fails the String cast.
    for ((key, value) in entries) if (value is Boolean) editor.putBoolean(key, value) else editor.putString(key, value as String)
    editor.commit()
  }

  private fun fetch(host: AppContext) = host.callFunction("CommonNative", "fetchLegacyUserData")

  @Test
  fun userTokenComesBeforeGuestToken() {
    store("jwt" to "user-token", "guest_jwt" to "guest-token")
    // With both tokens and no is_guest_mode entry, the user token wins and isGuest is false; the
    // JSON is compared as an exact string.
    assertEquals("""{"jwt":"user-token","isGuest":false}""", fetch(host))
  }

  @Test
  fun guestTokenWithGuestMode() {
    store("guest_jwt" to "guest-token", "is_guest_mode" to true)
    assertEquals("""{"jwt":"guest-token","isGuest":true}""", fetch(host))
  }

  @Test
  fun noTokenOrNoContextGivesNull() {
    store("is_guest_mode" to true)
    assertNull(fetch(host))
    // A host without a context gives null too.
    assertNull(fetch(AppContext(null)))
  }

  @Test
  fun setupIntercomInitializesIntercom() {
    // Arguments go in order: API key, then app id.
    host.callFunction("CommonNative", "setupIntercom", "key", "app")
    assertSame(app, Intercom.application)
    assertEquals("key", Intercom.apiKey)
    assertEquals("app", Intercom.appId)
  }
}
