/*
 * Observer that writes a string into one of four EditTexts chosen by index. Indexes 0 to 2 look up
 * views through getChildView with ResourceIds, 3 uses viewById with R.id.description, and others
 * are ignored.
 */
package com.gartalor.view.selreNor

import android.widget.EditText
import androidx.lifecycle.Observer
import app.graphql.ResourceIds
import com.gartalor.R

class TextFieldUpdater(private val index: Int, private val fragment: SelreNorBasicInfoFragment) : Observer<String> {
    override fun onChanged(t: String) {
        when (index) {
            // A null or non-EditText view makes this cast throw.
            0 -> (fragment.getChildView(ResourceIds.address) as EditText).setText(t)
            1 -> (fragment.getChildView(ResourceIds.house_addition) as EditText).setText(t)
            2 -> (fragment.getChildView(ResourceIds.city) as EditText).setText(t)
            3 -> fragment.viewById<EditText>(R.id.description).setText(t)
        }
    }
}
