/*
 * Observer that pushes an integer LiveData value into a fragment widget chosen by index: 0 sets a
 * SeekBar's progress, 1 writes the number as EditText text, and other indexes do nothing.
 */
package com.gartalor.view.selreNor

import android.widget.EditText
import android.widget.SeekBar
import androidx.lifecycle.Observer
import app.graphql.ResourceIds

class ProgressFieldUpdater(private val index: Int, private val fragment: SelreNorBasicInfoFragment) : Observer<Int?> {
    override fun onChanged(t: Int?) {
        when (index) {
            // A null value throws here.
            0 -> (fragment.getChildView(ResourceIds.certainty_bar) as SeekBar).progress = t!!
            1 -> { (fragment.getChildView(ResourceIds.house_number) as EditText).setText("${"$t"}") }
        }
    }
}
