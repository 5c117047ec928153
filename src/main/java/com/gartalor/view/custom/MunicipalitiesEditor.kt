/*
 * Edits a user's municipality list as deletable chips on top of DeletableChipGroup.
 * updateShownMunicipalities stores a copy of the list in shownMunicipalities and renders it; each
 * removal goes through RemovedItemHandler, which drops the entry and reports the shorter list to
 * onUpdated. removeChip reads shownMunicipalities, so the handler must keep it current for the
 * last-active check to see earlier removals.
 */
package com.gartalor.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.municipality.filterActiveOnly
import app.chips.ChipItem
import com.gartalor.model.UserMunicipality
import type.ActivationType

class MunicipalitiesEditor(context: Context, attributeSet: AttributeSet?) :
    DeletableChipGroup(context, attributeSet, 0) {

    var onRemoveLastActivemunicipalityAttempt: () -> Unit = {}
    var shownMunicipalities = ArrayList<UserMunicipality>()

    // The last active municipality cannot be removed
    override fun removeChip(chipView: TextView, item: ChipItem, onItemDeleted: (ChipItem) -> Unit) {
        // Example: with active A and B shown, removing A passes (2 > 1); the handler leaves [B],
        // so a later tap on B calls the last-active callback and the chip stays.
        if (shownMunicipalities.filterActiveOnly().size > 1) {
            removeView(chipView)
            onItemDeleted(item)
        } else onRemoveLastActivemunicipalityAttempt()
    }

    /**
     * Shows one chip per municipality: active ones can be removed (the last one excepted),
     * pending and deactivated ones hand their chip to onItemClicked.
     */
    fun updateShownMunicipalities(
        municipalities: List<UserMunicipality>,
        onUpdated: (List<UserMunicipality>) -> Unit,
        onRemoveLastActive: () -> Unit,
        onItemClicked: (ChipItem, () -> Unit) -> Unit
    ) {
        shownMunicipalities = ArrayList(municipalities)
        onRemoveLastActivemunicipalityAttempt = onRemoveLastActive
        updateItems(municipalities.map {
            val isActive = it.activationStatus == ActivationType.ACTIVE
            ChipItem(it.municipality.name, isActive, isActive, it.activationStatus == ActivationType.PENDING)
        }, RemovedItemHandler(this, onUpdated), onItemClicked)
    }

    class RemovedItemHandler(
        private val editor: MunicipalitiesEditor,
        private val onUpdated: (List<UserMunicipality>) -> Unit
    ) : (ChipItem) -> Unit {

        override fun invoke(removedItem: ChipItem) {
            val result = ArrayList<UserMunicipality>()
            for (municipality in editor.shownMunicipalities) {
                // Matching is by name, so every entry sharing the removed chip's text is dropped.
                if (removedItem.text != municipality.municipality.name) result.add(municipality)
            }
            editor.shownMunicipalities = ArrayList(result)
            onUpdated(result)
        }
    }

}
