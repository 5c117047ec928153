/*
 * Fills the overlay with a title, a message, an icon and up to two buttons, defaulting to generic
 * error resources. setPrimaryButton and setSecondaryButton only store text and callbacks. Views
 * are inflated and bound in onAttachedToWindow, so any change made after attaching does not show.
 * Each button hides the overlay before running its callback. A tap on the overlay outside the
 * buttons hides it while isCancelable is true.
 */
package com.gartalor.view.custom.overlay

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gartalor.R
import app.util.setTextAndClickAction

open class OverlayNotification(
  context: Context,
  private val title: String = context.resources.getString(R.string.error_title_default),
  private val message: String = context.resources.getString(R.string.unknown_error),
  private val icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_error_white)
) : Overlay(context) {
  var primaryButtonText = ""
  /**
   * The default callback only hides the overlay again.
   */
  var primaryButtonClick: () -> Unit = {this.hide()}

  var secondaryButtonText = ""
  var secondaryButtonClick: () -> Unit = {this.hide()}

  /**
   * Every notification starts with an "ok" primary button that just hides it; subclasses override
   * this in their own init blocks.
   */
  init{
    setPrimaryButton(context.getString(R.string.ok))
  }


  private fun initOverlayButton(button: Button, buttonText: String, onButtonClicked: () -> Unit) {
    // Empty text makes the button GONE, but a whitespace-only text still shows it.
    if (buttonText != "") {
      button.setTextAndClickAction(buttonText) {
        hide()
        onButtonClicked()
      }
      button.visibility = View.VISIBLE
    } else{
      button.visibility = View.GONE
    }
  }


  /**
   * Omitting the callback gives a button that only dismisses the overlay.
   */
  fun setPrimaryButton(buttonText: String, onButtonClicked: () -> Unit = {this.hide()}) {
    primaryButtonText = buttonText
    primaryButtonClick = onButtonClicked
  }


  fun setSecondaryButton(buttonText: String, onButtonClicked: () -> Unit = {this.hide()}) {
    secondaryButtonText = buttonText
    secondaryButtonClick = onButtonClicked
  }

  /**
   * Title, message, icon and button settings are read here, at attach time, not when they are set.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    LayoutInflater.from(context).inflate(R.layout.overlay_notification, this, true)

    val titleElem = findViewById<TextView>(R.id.overlay_title)
    titleElem.text = title

    val messageElem = findViewById<TextView>(R.id.overlay_message)
    messageElem.text = message

    val iconElem = findViewById<ImageView>(R.id.overlay_icon)
    iconElem.setImageDrawable(icon)

    val primaryButtonElem = findViewById<Button>(R.id.overlay_primary_button)
    initOverlayButton(primaryButtonElem, primaryButtonText, primaryButtonClick)

    val secondaryButtonElem = findViewById<Button>(R.id.overlay_secondary_button)
    initOverlayButton(secondaryButtonElem, secondaryButtonText, secondaryButtonClick)


    // isCancelable is read at tap time, so subclass overrides apply.
    setOnClickListener {
      if (isCancelable) {
        hide()
      }
    }
  }
}
