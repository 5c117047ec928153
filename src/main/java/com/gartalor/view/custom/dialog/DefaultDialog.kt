/*
 * Shows a modal dialog with a fixed title and body text and up to two buttons, each of which
 * cancels the dialog and then runs its own callback. Button texts and callbacks are plain
 * properties read in onCreate, which runs when the dialog is first created, normally on the first
 * show(), so they must be set before that.
 */
package com.gartalor.view.custom.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.gartalor.R
import app.util.setTextAndClickAction

class DefaultDialog(activity: Activity, private val title: String, private val text: String) : Dialog(activity) {
    /**
     * A blank text keeps this button at the visibility the layout gives it; it is not bound.
     */
    var positiveButtonText = ""
    var negativeButtonText = ""
    var onPositiveButtonClick: () -> Unit = {}
    var onNegativeButtonClick: () -> Unit = {}

    private fun initButton(button: Button, buttonText: String, onButtonClicked: () -> Unit) {
        // Only non-blank text binds the button; whitespace-only text counts as blank here.
        if (!buttonText.isBlank()) {
            button.setTextAndClickAction(buttonText) {
                // The dialog is cancelled before the callback runs, so the callback can open
                // another dialog without this one staying on top.
                cancel()
                onButtonClicked()
            }
            button.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_default)

        val dialogTitle = findViewById<TextView>(R.id.dialog_title)
        dialogTitle.text = title
        val dialogText = findViewById<TextView>(R.id.dialog_text)
        dialogText.text = text
        val positiveButton = findViewById<Button>(R.id.dialog_positive_button)
        initButton(positiveButton, positiveButtonText, onPositiveButtonClick)
        val negativeButton = findViewById<Button>(R.id.dialog_negative_button)
        initButton(negativeButton, negativeButtonText, onNegativeButtonClick)

        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
