/*
 * Shows municipalities from a LiveData in the searchable list. onAttach requires the host context
 * to be a ResponseHandler, onCreate gets the view model from the injected factory, and
 * onViewCreated observes municipalityLiveData, so both lateinit fields are set before the observer
 * runs. A non-empty list fills the adapter, and an empty one raises a full-screen overlay with a
 * retry button.
 */
package com.gartalor.view.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.gartalor.R
import app.di.factory.ProviderFactory
import app.inject.user.MunicipalitySearchViewModel
import app.inject.user.SyncStatusObserver
import com.gartalor.model.Municipality
import app.registration.ui.ResponseHandler
import com.gartalor.view.custom.overlay.OverlayNotification

import app.municipality.names

/** [SearchListFragment], but for municipalities. */
abstract class SearchMunicipalityFragment(
    hint: String,
    private val municipalitiesVMF: ProviderFactory<MunicipalitySearchViewModel>
) : SearchListFragment(hint, false) {

    /**
     * Set in onCreate. Subclasses read it to record the user's choices.
     */
    lateinit var municipalitiesViewModel: MunicipalitySearchViewModel
    /**
     * Set in onAttach from the host. It is only used when the municipality list arrives empty.
     */
    lateinit var fullScreenOverlay: ResponseHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        municipalitiesViewModel =
            if ((this as Any) is FragmentActivity)
                ViewModelProviders.of((this as Any) as FragmentActivity, municipalitiesVMF)
                    .get(MunicipalitySearchViewModel::class.java)
            else
                ViewModelProviders.of(this, municipalitiesVMF)
                    .get(MunicipalitySearchViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that is not a ResponseHandler makes attaching throw.
        if (context is ResponseHandler)
            fullScreenOverlay = context
        else
            throw IllegalArgumentException("$context does not implement this interface")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment is the lifecycle owner, and each emitted list replaces the adapter's items.
        municipalityLiveData().observe(this, Observer { municipalities ->
            if (municipalities.isNotEmpty()) {
                val items = adapter
                val sourceList = municipalities.names()
                items.searchItems = sourceList
                // An empty query makes the filter show the whole source list.
                items.filter(sourceList, "")
                this.view!!.findViewById<EditText>(R.id.list_choice).requestFocus()
            } else {
                // An empty list is treated as a failed load.
                val notification = createSyncOverlay()
                fullScreenOverlay.showOverlay(notification)
            }
        })
    }

    fun createSyncOverlay(): OverlayNotification {
        val notification = OverlayNotification(
            requireContext(),
            getString(R.string.error_title_default),
            getString(R.string.error_message_loading_municipalities)
        )
        // Each retry click registers another SyncStatusObserver on the repository's reports.
        notification.setPrimaryButton(getString(R.string.button_retry)) {
            municipalitiesViewModel.municipalitiesRepo.reports.observe(this, SyncStatusObserver(this))
        }
        return notification
    }

    /**
     * Items come from municipalityLiveData, not from here.
     */
    override fun getItemNames(): List<String> = emptyList()

    /**
     * Open so a subclass can supply its own list, such as a fixed MutableLiveData.
     */
    open fun municipalityLiveData(): LiveData<List<Municipality>> = municipalitiesViewModel.municipalities
}
