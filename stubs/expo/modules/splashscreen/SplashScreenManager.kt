// Stand-in for Expo's splash screen, which shows until JavaScript hides it: this one keeps the
// activity that it was registered on.
package expo.modules.splashscreen

import android.app.Activity

object SplashScreenManager {
  var activity: Activity? = null

  fun registerOnActivity(activity: Activity) {
    this.activity = activity
  }
}
