package com.gartalor.util.extensions

import android.view.View

/**
 * Moves the focus to the next focusable view on the right, if there is one.
 */
fun View.moveFocusToRight() {
    focusSearch(View.FOCUS_RIGHT)?.requestFocus()
}
