/*
 * Shows the group names of one DaltaTec as a searchable list. When the user picks one, it stores
 * that group as the reporting group for the DaltaTec's municipality through the user repository.
 * The explanation text under the search field names that municipality.
 */
package com.gartalor.view.daltaTec

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.graphql.ResourceIds
import app.di2.UserRepository
import com.gartalor.R
import com.gartalor.model.DaltaTec
import com.gartalor.view.search.SearchListFragment

open class ChooseReportingGroupFragment(
    private val editableUserRepo: UserRepository,
    private val daltaTec: DaltaTec,
    hint: String
) : SearchListFragment(hint) {

    private val municipality = daltaTec.municipality

    override fun getItemNames() = daltaTec.groups.map { it.name }

    override fun onItemChosen(chosenListItem: String) {
        // Names are matched exactly and the first group with that name wins; first throws if no
        // group matches.
        val reportingGroup = daltaTec.groups.first { it.name == chosenListItem }
        editableUserRepo.setReportingGroupForMunicipality(reportingGroup, municipality)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(ResourceIds.list_choice_explanation).text =
            String.format(getString(R.string.for_municipality), municipality.name)
        requireView().findViewById<TextView>(ResourceIds.list_choice_explanation).visibility = View.VISIBLE
    }
}
