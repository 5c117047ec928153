/*
 * Overlay for the not-activated state that a background tap cannot dismiss; its primary button
 * runs the caller's callback, then hides.
 */
package com.gartalor.view.custom.overlay

import android.annotation.SuppressLint
import android.content.Context
import com.gartalor.R

@SuppressLint("ViewConstructor")
class OverlayNotificationNotActivated(context: Context, onPrimaryButtonClicked: () -> Unit) : OverlayNotification(
  context,
  message = context.getString(R.string.not_activated_message)
) {
  
  /**
   * Taps outside the buttons never dismiss it.
   */
  override var isCancelable = false

  init {
    val primaryButtonText = context.resources.getString(R.string.back_to_home)
    setPrimaryButton(primaryButtonText) {
      onPrimaryButtonClicked()
      hide()
    }
  }
}
