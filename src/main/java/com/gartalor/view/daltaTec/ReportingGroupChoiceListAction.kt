package com.gartalor.view.daltaTec

import androidx.navigation.fragment.findNavController
import app.municipality.DaltaTecListType
import app.daltatec.AbstractAddDaltaTecFragment
import com.google.gson.Gson
import com.gartalor.model.DaltaTec
import com.gartalor.model.UserMunicipality
import com.gartalor.model.args.SearchType

/**
 * Invoked with the municipality the user picked and opens the reporting group search for it.
 */
class ReportingGroupChoiceListAction(private val fragment: AbstractAddDaltaTecFragment) : (UserMunicipality) -> Unit {
    override fun invoke(userMunicipality: UserMunicipality) {
        val municipality = userMunicipality.municipality
        // A municipality without known groups yet gets an empty group list
        val daltaTec = fragment.daltaTec.firstOrNull { it.municipality == municipality }
            ?: DaltaTec(emptyList(), municipality)
        // The groups reach the search screen as JSON text in the navigation arguments, so
        // DaltaTec has to stay serializable by Gson.
        fragment.findNavController().navigate(
            fragment.createSearchDirections(
                SearchType.REPORTING_GROUP,
                Gson().toJson(daltaTec, DaltaTecListType().type)
            )
        )
    }
}
