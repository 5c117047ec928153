package com.gartalor.view.selreNor

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.gartalor.R

/**
 * One of the two user type choices. Its children come from the layout that declares it; the
 * choose_user_type_overlay child covers the choice while it is not available.
 */
class ChooseUserTypeButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    fun setOnClick(onClick: () -> Unit) =
        setOnClickListener { onClick() }

    /**
     * True shows the choice as not available; the click action stays whatever setOnClick set.
     */
    fun setBackground(unavailable: Boolean) {
        findViewById<View>(R.id.choose_user_type_overlay).visibility =
            if (unavailable) View.VISIBLE else View.GONE
    }
}
