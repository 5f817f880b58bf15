// Stand-in for React Native's ReactActivityDelegate: with no JavaScript runtime, the root view that it
// puts in the activity's window shows the name of the component it loaded.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ReactActivityDelegate {
  private final Activity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  public String getMainComponentName() {
    return mainComponentName;
  }

  public void onCreate(Bundle savedInstanceState) {
    loadApp(getMainComponentName());
  }

  protected void loadApp(String appKey) {
    TextView rootView = new TextView(activity);
    rootView.setText(appKey);
    activity.getWindow().setContentView(rootView);
  }
}
