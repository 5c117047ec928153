package com.gartalor.view.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.di.factory.ProviderFactory
import app.inject.user.MunicipalitySearchViewModel
import com.gartalor.model.Municipality

open class SearchSingleMunicipalityFragment(
    hint: String,
    municipalitiesVMF: ProviderFactory<MunicipalitySearchViewModel>,
    private val municipalities: List<Municipality>)
    : SearchMunicipalityFragment(hint, municipalitiesVMF) {

    /* Displays the given Municipalities, in which the User can search
       for a single Municipality to select.
    */

    override fun onItemChosen(chosenListItem: String) {
        // Only the chosen name is wrapped, so each choice selects exactly one municipality.
        municipalitiesViewModel.selectMunicipality(Municipality(chosenListItem))
    }

    /**
     * Wraps the constructor list in LiveData that already holds a value. An empty list still makes
     * the parent show the retry overlay.
     */
    override fun municipalityLiveData(): LiveData<List<Municipality>> = MutableLiveData(municipalities)
}
