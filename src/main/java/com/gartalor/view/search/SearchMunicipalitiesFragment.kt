package com.gartalor.view.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.gartalor.R
import app.di.factory.ProviderFactory
import com.gartalor.model.Municipality
import com.gartalor.model.UserMunicipality
import app.municipality.DEFAULT_REPORTING_GROUP
import app.municipality.municipalityNames
import app.search.list.SearchListAdapter
import app.search.list.MultiSelectAdapter
import app.inject.user.MunicipalitySearchViewModel

import app.municipality.names

import type.ActivationType

class SearchMunicipalitiesFragment(hint: String,
                                   municipalitiesVMF: ProviderFactory<MunicipalitySearchViewModel>)
    : SearchMunicipalityFragment(hint, municipalitiesVMF) {

    /*
        This Fragment shows a list of the Municipalities available to search from.
        Meanwhile it pre-selects the Municipalities the user already joined.
        On confirm or close, the selection is saved as UserMunicipality records.
     */

    override fun createAdapter(context: Context, callback: SearchListAdapter.ItemClickCallback): SearchListAdapter =
        MultiSelectAdapter(context, emptyList(), callback)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Once the data are available, pre-select all currently joined Municipalities:
        municipalitiesViewModel.joinedMunicipalities.observe(this, Observer { municipalities ->
            val adapter = adapter as MultiSelectAdapter
            // Adds to the current selection rather than replacing it, so items the user picked
            // before this emission stay selected.
            adapter.selectedItems.addAll(municipalities.names())
            adapter.notifyDataSetChanged()
        })
    }

    /**
     * Closing saves the selection too, the same as the confirm button does.
     */
    override fun onCloseRequested() {
        saveSelectedMunicipalities()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.list_choice_explanation).apply {
            setText(R.string.hint_secondary_municipalities)
            visibility = View.VISIBLE
        }

        view.findViewById<FloatingActionButton>(R.id.fab_confirm).show()
        view.findViewById<FloatingActionButton>(R.id.fab_confirm).setOnClickListener {
            saveSelectedMunicipalities()
        }
    }

    override fun onItemChosen(chosenListItem: String) {
        // Nothing to do here: the selection is confirmed via the FAB.
    }

    /**
     * Builds the full list for update(). Existing records that are still selected keep their
     * current activation state. Newly selected names get a PENDING record. Deselected records are
     * left out of the payload.
     */
    private fun saveSelectedMunicipalities() {
        val adapter = adapter as MultiSelectAdapter
        val selectedMunicipalities = adapter.selectedItems
            .map(::Municipality)

        // Populate the update Payload by collecting existing records and adding new ones:
        municipalitiesViewModel.userMunicipalities.value?.let { existingUserMunicipalities ->
            val payload = existingUserMunicipalities.filter { it.municipality in selectedMunicipalities }.toMutableList()
            // Matching by name against existing records keeps an already joined municipality from
            // being added a second time.
            selectedMunicipalities.filterNot { it.name in existingUserMunicipalities.municipalityNames() }
                .map { municipality -> UserMunicipality(municipality, ActivationType.PENDING, "districtAppUser", DEFAULT_REPORTING_GROUP) }
                .let(payload::addAll)

            municipalitiesViewModel.userMunicipalities.value = payload
        }

        finishActivity()
    }
}
