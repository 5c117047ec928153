/*
 * Lays out radio-style chips in a flex row. Every child added through addView, and any Checkable
 * nested in an added ViewGroup, is tracked in checkables, and a click on one leaves only that one
 * checked. setLorbeVio rebuilds the chips from SignalType values and reports each newly checked
 * one through onChecked.
 */
package com.gartalor.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.RadioButton
import app.municipality.SignalType
import com.google.android.flexbox.FlexboxLayout
import com.gartalor.R

class ChipRadioGroup(context: Context, attributeSet: AttributeSet?) : FlexboxLayout(context, attributeSet, 0) {

    private val checkables = ArrayList<View>()

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        registerCheckable(child)
    }

    fun setLorbeVio(
        lorbeVio: List<SignalType>,
        initialSelectedSignalType: SignalType,
        onChecked: (SignalType) -> Unit
    ) {
        removeAllViews()
        // removeAllViews does not touch this list, so without clearing it, clicks would also
        // toggle the discarded chips.
        checkables.clear()
        for (signalType in lorbeVio) {
            val view = LayoutInflater.from(context).inflate(R.layout.chip_signal_type, this, false) as RadioButton
            view.text = signalType.type
            view.isChecked = initialSelectedSignalType.type == signalType.type
            // Only a change to checked reports: re-clicking the checked chip, or the chips a click
            // unchecks, call nothing.
            view.setOnCheckedChangeListener { _, isChecked -> if (isChecked) onChecked(signalType) }
            addView(view)
        }
    }

    // Makes every Checkable in the (nested) child views behave as part of one radio group
    private fun registerCheckable(view: View) {
        if (view is Checkable) {
            checkables.add(view)
            view.setOnClickListener {
                checkables.forEach {
                    (it as Checkable).isChecked = it == view
                }
            }
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                registerCheckable(view.getChildAt(i))
            }
        }
    }
}
