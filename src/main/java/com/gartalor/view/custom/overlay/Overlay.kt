/*
 * A view that hides itself by becoming GONE and then runs the onOverlayHidden callback.
 */
package com.gartalor.view.custom.overlay

import android.content.Context
import android.widget.FrameLayout

abstract class Overlay(context: Context) : FrameLayout(context) {
    open var isCancelable = true
    var onOverlayHidden = {}
    fun hide() {
        visibility = GONE
        onOverlayHidden()
    }
}
