/*
 * Finds the launcher activity from the manifest rather than by name, then runs it through
 * creation, start and resume.
 */
package com.MisaTro.android

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Starts the app as Android does, from the package's launch intent: mvn -q test -Dtest=Launch
@RunWith(RobolectricTestRunner::class)
class Launch {
  @Test
  fun start() {
    val app = RuntimeEnvironment.getApplication()
    // A null here fails the test and means the manifest declares no launcher activity.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    // The React delegate sets this TextView as the window content, and its text is the name of the
    // loaded component.
    val rootView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
    println("Started ${activity.javaClass.name}; it loaded the component '${rootView.text}'")
  }
}
