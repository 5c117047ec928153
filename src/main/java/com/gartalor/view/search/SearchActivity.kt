/*
 * Hosts one search screen whose kind comes from the searchType navigation argument. onCreate
 * injects dependencies and resolves the hint for that type. It then installs a fragment factory
 * that builds each search fragment with the hint, view model providers and, where needed, data
 * parsed from the JSON argument. Only then does it call super.onCreate, inflate the search graph
 * and set its start destination to the fragment for the search type.
 */
package com.gartalor.view.search

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.device.KeyboardHelper
import app.di.factory.ProviderFactory
import app.di.factory.RegisteredFragmentFactory
import app.di2.UserRepository
import app.inject.user.MunicipalityListType
import app.inject.user.MunicipalitySearchViewModel
import app.inject.user.DaltaTecType
import app.inject.user.SearchArgs
import app.inject.user.UserNameViewModel
import com.google.gson.Gson
import com.gartalor.R
import com.gartalor.model.args.SearchType
import com.gartalor.view.BaseActivity
import com.gartalor.view.daltaTec.ChooseReportingGroupFragment
import app.common.android.view.general.extensions.inject
import javax.inject.Inject

class SearchActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_search

    @Inject
    lateinit var policeOfficeVMF: ProviderFactory<UserNameViewModel>
    @Inject
    lateinit var municipalitiesVMF: ProviderFactory<MunicipalitySearchViewModel>
    @Inject
    lateinit var editableUserRepo: UserRepository

    val args by navArgs<SearchArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the factory blocks below read the lateinit fields, which
        // throw if they are read before being set.
        this.inject()

        // The when is an expression, so it must cover every SearchType; a new value will not
        // compile until it gets a hint here and a start destination below.
        val hint = getString(
            when (args.searchType) {
                SearchType.POLICE_OFFICE -> R.string.hint_search_police
                SearchType.MUNICIPALITIES -> R.string.hint_search_municipalities
                SearchType.SINGLE_MUNICIPALITY -> R.string.hint_search_municipality
                SearchType.PRIMARY_MUNICIPALITY -> R.string.hint_search_municipality_primary
                SearchType.REPORTING_GROUP -> R.string.hint_search_reporting_group
                SearchType.PILOT_GROUP -> R.string.hint_search_location
            }
        )

        // The registered blocks are lambdas, so parseNavArgsData is only called when a block is
        // invoked, not while the factory is being set up.
        supportFragmentManager.fragmentFactory = RegisteredFragmentFactory().apply {
            registerFragment(SearchPoliceOfficeFragment::class) {
                SearchPoliceOfficeFragment(hint, policeOfficeVMF)
            }
            registerFragment(SearchMunicipalitiesFragment::class) {
                SearchMunicipalitiesFragment(hint, municipalitiesVMF)
            }
            registerFragment(SearchSingleMunicipalityFragment::class) {
                // T is inferred from this constructor's parameter, and for both municipality
                // search types the JSON is parsed with MunicipalityListType.
                SearchSingleMunicipalityFragment(hint, municipalitiesVMF, parseNavArgsData())
            }
            registerFragment(ChooseReportingGroupFragment::class) {
                // T is inferred as DaltaTec here, matching the DaltaTecType used for
                // REPORTING_GROUP and PILOT_GROUP.
                ChooseReportingGroupFragment(editableUserRepo, parseNavArgsData(), hint)
            }
        }

        // The factory must be set before super.onCreate, because the fragment manager may recreate
        // saved fragments during that call and needs the factory to build them.
        super.onCreate(savedInstanceState)

        val hostFragment = supportFragmentManager.findFragmentById(R.id.main_content) as NavHostFragment?
        val navController = hostFragment!!.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.search_navigation_graph)
        // Both municipality types share one screen, and PILOT_GROUP reuses the reporting group
        // screen. The data type chosen in parseNavArgsData must match the fragment picked here.
        graph.setStartDestination(
            when (args.searchType) {
                SearchType.POLICE_OFFICE -> R.id.searchPoliceOfficeFragment
                SearchType.MUNICIPALITIES -> R.id.searchMunicipalitiesFragment
                SearchType.SINGLE_MUNICIPALITY -> R.id.searchSingleMunicipalityFragment
                SearchType.PRIMARY_MUNICIPALITY -> R.id.searchSingleMunicipalityFragment
                SearchType.REPORTING_GROUP -> R.id.chooseReportingGroupFragment
                SearchType.PILOT_GROUP -> R.id.chooseReportingGroupFragment
            }
        )
        // No start arguments are passed because each fragment receives its data through its
        // constructor from the factory.
        navController.setGraph(graph, null)
        showBackButton()
    }

    override fun applyBackTransition() {
        overridePendingTransition(R.anim.nav_enter_from_left, R.anim.nav_exit_to_right)
        overridePendingTransition(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim)
        // Hides the soft keyboard, which may still be open from typing in the search field.
        KeyboardHelper().hideKeyboard(this)
    }

    // Deserializes the JSON passed in the navigation arguments into the type the search type expects
    private fun <T> parseNavArgsData(): T = Gson().fromJson(
        args.data,
        when (args.searchType) {
            // POLICE_OFFICE and MUNICIPALITIES fall to the else branch and throw, and their
            // factory blocks never call this function.
            SearchType.SINGLE_MUNICIPALITY -> MunicipalityListType().type
            SearchType.PRIMARY_MUNICIPALITY -> MunicipalityListType().type
            SearchType.REPORTING_GROUP -> DaltaTecType().type
            SearchType.PILOT_GROUP -> DaltaTecType().type
            else -> throw IllegalArgumentException("Data type not set for searchType ${args.searchType}")
        }
    )
}
