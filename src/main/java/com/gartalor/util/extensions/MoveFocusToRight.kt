/*
 * A View callback that ignores the view it is given and has no effect.
 */
package com.gartalor.util.extensions

import android.view.View

object MoveFocusToRight : (View) -> Unit {

    override fun invoke(v: View) {
        // Intentionally does nothing
    }

}
