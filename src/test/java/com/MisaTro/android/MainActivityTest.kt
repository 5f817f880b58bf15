/*
 * Builds MainActivity through full start-up. The tests check the splash-screen registration, the
 * component it loads, that saved state is not restored, and how back behaves on two API levels.
 */
package com.MisaTro.android

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import expo.modules.splashscreen.SplashScreenManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  /**
   * Captured before any test changes it, so restoreSdk can put it back; otherwise the static field
   * would stay at API 30 for later tests.
   */
  private val sdk = Build.VERSION.SDK_INT

  @After
  fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

  @Test
  fun launchRegistersSplashScreenAndLoadsMain() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    assertSame(activity, SplashScreenManager.activity)
    val rootView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
    // The delegate's root view shows the component it loaded, so MainActivity must name its
    // component main.
    assertEquals("main", rootView.text)
  }

  @Test
  fun savedStateIsDropped() {
    val first = Robolectric.buildActivity(MainActivity::class.java).setup()
    // commitNow adds the fragment at once, so the bundle saved next includes it.
    first.get().supportFragmentManager.beginTransaction().add(Fragment(), "kept").commitNow()
    val state = Bundle()
    first.saveInstanceState(state)
    val second = Robolectric.buildActivity(MainActivity::class.java).setup(state).get()
    // Had the saved state reached the fragment manager, the fragment would be back under its tag.
    assertNull(second.supportFragmentManager.findFragmentByTag("kept"))
  }

  @Test
  fun backFinishesOnApi35() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
    assertFalse(shadowOf(activity).isTaskMovedToBack)
  }

  @Test
  fun backMovesTaskToBackOnApi30() {
    // Set before building, so the check holds whether MainActivity reads the level at creation or
    // at the back press.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.onBackPressed()
    assertTrue(shadowOf(activity).isTaskMovedToBack)
    assertFalse(activity.isFinishing)
  }
}
