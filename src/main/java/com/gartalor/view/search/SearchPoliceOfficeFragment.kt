/*
 * Offers police office names from a string array resource as a searchable list. The chosen name is
 * written into the name LiveData of a UserNameViewModel built by the injected factory.
 */
package com.gartalor.view.search

import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.gartalor.R
import app.di.factory.ProviderFactory
import app.inject.user.UserNameViewModel

class SearchPoliceOfficeFragment(hint: String,
                                 private val policeOfficeVMF: ProviderFactory<UserNameViewModel>)
    : SearchListFragment(hint) {

    /**
     * Assigned in onCreate, so onItemChosen must not run before it.
     */
    private lateinit var policeOfficeViewModel: UserNameViewModel

    /**
     * Reads the resource array on each call, and the list keeps the resource's order.
     */
    override fun getItemNames(): List<String> =
        requireContext().resources.getStringArray(R.array.police_offices).toList()

    /**
     * Stores the chosen office name through the view model's name.
     */
    override fun onItemChosen(chosenListItem: String) {
        policeOfficeViewModel.name.value = chosenListItem
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        policeOfficeViewModel =
            if ((this as Any) is FragmentActivity)
                ViewModelProviders.of((this as Any) as FragmentActivity, policeOfficeVMF)
                    .get(UserNameViewModel::class.java)
            else
                ViewModelProviders.of(this, policeOfficeVMF)
                    .get(UserNameViewModel::class.java)
    }
}
