/*
 * Hides the soft keyboard for the view that currently has focus in an activity.
 */
package app.device

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

class KeyboardHelper {
    fun getInputMethodManager(context: Context): InputMethodManager {
        // Uses the application context, so the manager does not hold on to an activity.
        return context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    fun hideKeyboard(activity: Activity) {
        // When no view has focus, nothing happens and the keyboard is left as it is.
        activity.currentFocus?.run {
            val manager = getInputMethodManager(context)
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user explicitly opened it.
            manager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
