/*
 * Internet error overlay whose primary button opens the system Wi-Fi settings with the navigation
 * animation and then hides it.
 */
package com.gartalor.view.custom.overlay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.gartalor.R

@SuppressLint("ViewConstructor")
class OverlayNotificationInternet(activity: Activity, message: String) : OverlayNotification(activity, message = message) {
  init {
    // Replaces the "ok" button set by the parent's init block.
    setPrimaryButton(activity.getString(R.string.connect_again)) {
      activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
      activity.overridePendingTransition(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim)
      hide()
    }
  }
}
