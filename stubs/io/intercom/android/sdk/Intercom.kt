// Stand-in for Intercom's SDK, whose work is Intercom's hosted service: initialize keeps what it was given.
package io.intercom.android.sdk

import android.app.Application

object Intercom {
  var application: Application? = null
  var apiKey: String? = null
  var appId: String? = null

  fun initialize(application: Application, apiKey: String, appId: String) {
    this.application = application
    this.apiKey = apiKey
    this.appId = appId
  }
}
