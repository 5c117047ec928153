/*
 * Shows a flex row of chips built from ChipItem values, each removable by tapping, with an
 * optional trailing add chip. updateItems discards all current chips and inflates one TextView per
 * item, styled from the item's text, colour, background and icon fields. A tap goes to
 * onChipClicked, which either removes the chip through the overridable removeChip or hands the
 * caller a removal action. Whether the add chip appears comes from the styled attribute read in
 * init.
 */
package com.gartalor.view.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chips.ChipItem
import com.google.android.flexbox.FlexboxLayout
import com.gartalor.R
import app.core.util.extensions.toggleErrorIcon

open class DeletableChipGroup @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attributeSet, defStyleAttr) {

    private var onAddItemClickListener: () -> Unit = {}
    var shouldShowAddItemChip = false

    init {
        // Index 0 is the first attribute of R.styleable.DeletableChipGroup; when it is unset
        // the add chip is hidden.
        val typedArray: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.DeletableChipGroup, 0, 0)
        shouldShowAddItemChip = typedArray.getBoolean(0, false)
        typedArray.recycle()
    }

    fun setOnAddItemClickListener(onAddItemButtonClicked: () -> Unit) {
        onAddItemClickListener = onAddItemButtonClicked
    }

    /**
     * Removes the view before notifying, so onItemDeleted already sees the chip gone; subclasses
     * can override this, as MunicipalitiesEditor does to refuse removing the last active entry.
     */
    open fun removeChip(chipView: TextView, item: ChipItem, onItemDeleted: (ChipItem) -> Unit) {
        removeView(chipView)
        onItemDeleted(item)
    }

    fun updateItems(
        items: List<ChipItem>,
        onItemDeleted: (ChipItem) -> Unit,
        onItemClicked: (ChipItem, () -> Unit) -> Unit = { _, _ -> }
    ) {
        removeAllViews()
        for (item in items) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.chip_deletable, this, false)
            val chip = view as TextView
            chip.text = item.text
            chip.setTextColor(ContextCompat.getColor(context, item.colorRes))
            chip.setBackgroundResource(item.backgroundRes)
            chip.toggleErrorIcon(item.hasAction, item.iconRes)
            chip.setOnClickListener { onChipClicked(it as TextView, item, onItemDeleted, onItemClicked) }
            addView(chip)
        }
        if (shouldShowAddItemChip) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.chip_add_item, this, false)
            // The listener property is read at tap time, so setOnAddItemClickListener may be
            // called before or after updateItems.
            view.setOnClickListener { onAddItemClickListener() }
            addView(view)
        }
    }

    // Deletable chips are removed directly; other chips let the caller decide and pass back a removal action
    private fun onChipClicked(
        chip: TextView,
        item: ChipItem,
        onItemDeleted: (ChipItem) -> Unit,
        onItemClicked: (ChipItem, () -> Unit) -> Unit
    ) {
        if (item.isDeletable) {
            removeChip(chip, item, onItemDeleted)
        } else {
            // This action removes the view itself and bypasses removeChip, so an override of
            // removeChip does not apply here.
            onItemClicked(item) {
                removeView(chip)
                onItemDeleted(item) }
        }
    }

}
