/*
 * Runs the registration step where the user picks municipalities. onCreate creates two view
 * models. onViewCreated binds their LiveData to the choice fields, the deletable chip group and
 * the next button. The joinedMunicipalities observer keeps selectedMunicipality pointing into the
 * current list, and the selectedMunicipality observer copies that choice into the favorite field.
 * Next hands the user's municipalities to loadDaltaTec. The showDaltaTec override either opens the
 * DaltaTec choice screen or, for an empty list, registers the user at once.
 */
package com.gartalor.view.registration

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import app.di.factory.ProviderFactory
import app.chips.ChipItem
import app.inject.profile.MunicipalitiesResponseObserver
import app.inject.profile.PrimaryMunicipalityClickListener
import app.inject.profile.SearchableMunicipalityClickListener
import app.inject.profile.UserReportingViewModel
import app.daltatec.AbstractDaltaTecFragment
import app.daltatec.UserDaltaTecViewModel
import app.inject.user.MunicipalitySearchViewModel
import app.municipality.toJson
import app.municipality.toMunicipalities
import com.gartalor.R
import com.gartalor.model.Municipality
import com.gartalor.model.DaltaTec
import com.gartalor.model.args.SearchType
import com.gartalor.view.custom.DeletableChipGroup
import app.util.setVisible
import java.io.Serializable

/**
 * Only daltaTecVMF goes straight to AbstractDaltaTecFragment. The other two factories are kept for
 * onCreate.
 */
class RegistrationMunicipalitiesFragment(
        private val municipalitiesVMF: ProviderFactory<MunicipalitySearchViewModel>,
        daltaTecVMF: ProviderFactory<UserDaltaTecViewModel>,
        private val registrationVMF: ProviderFactory<UserReportingViewModel>,
) : AbstractDaltaTecFragment(daltaTecVMF) {

    /**
     * Both are lateinit and assigned in onCreate, so they are set before onViewCreated and its
     * observers read them.
     */
    internal lateinit var municipalitiesViewModel: MunicipalitySearchViewModel
    internal lateinit var registrationViewModel: UserReportingViewModel


    /**
     * Calls showRetry on the base fragment's fullScreenOverlay before leaving for the finalization
     * activity.
     */
    internal fun navigateToFinalization() {
        fullScreenOverlay.showRetry()
        NavHostFragment.findNavController(this).navigate(R.id.action_registrationMunicipalitiesFragment_to_registrationFinalizationActivity)
    }

    /**
     * If SearchType implements neither interface, no searchType entry is written and the bundle
     * holds only data.
     */
    internal fun navigateToSearch(searchType: SearchType, data: String) {
        val navController = NavHostFragment.findNavController(this)
        val bundle = Bundle()
        // The search type is stored as whichever of Parcelable or Serializable it implements
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
            bundle.putParcelable("searchType", searchType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
            bundle.putSerializable("searchType", searchType as Serializable)
        }
        bundle.putString("data", data)
        navController.navigate(
                R.id.action_registrationMunicipalitiesFragment_to_searchActivity,
                bundle
        )
    }


    /**
     * A non-empty list is serialized with toJson under "reporting_groups". An empty list registers
     * the user built by editableUserRepo. The result is observed with the fragment, not
     * viewLifecycleOwner, as owner, so it follows the fragment's lifecycle rather than the view's.
     */
    override fun showDaltaTec(
            daltaTecToChooseFrom: List<DaltaTec>) {
        if (daltaTecToChooseFrom.isNotEmpty()) {
            NavHostFragment.findNavController(this).navigate(
                    R.id.action_registrationMunicipalitiesFragment_to_registrationDaltaTecFragment,
                    bundleOf("reporting_groups" to daltaTecToChooseFrom.toJson())
            )
        } else {
            registrationViewModel.userRepo.registerUser(
                    registrationViewModel.editableUserRepo.buildUser()
            ).observe(this, MunicipalitiesResponseObserver(this))
        }
    }

    // This event is triggered early in the fragment lifecycle;
    // the view models are created here.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProviders.of(this, ...) scopes each view model to this fragment, so a
        // configuration change returns the same instances and the factory only runs when none
        // exists.
        municipalitiesViewModel = ViewModelProviders.of(
                this, municipalitiesVMF
        ).get(MunicipalitySearchViewModel::class.java)
        registrationViewModel = ViewModelProviders.of(
                this, registrationVMF
        ).get(UserReportingViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view from super.onCreateView is discarded. attachToRoot is false because the
        // fragment manager adds the returned view to the container.
        return inflater.inflate(
                R.layout.fragment_registration_municipalities,
                container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Views are looked up each time, so there are no references to clear.
    override fun clearViewReferences() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Observers use viewLifecycleOwner, so they are removed with the view and are not stacked
        // when onViewCreated runs again. Each new list replaces the choice field's click listener.
        municipalitiesViewModel.municipalities.observe(
                viewLifecycleOwner,
                {
                    requireView().findViewById<EditText>(R.id.municipalities_choice)
                            .setOnClickListener(
                                    SearchableMunicipalityClickListener(this, it)
                            )
                }
        )

        municipalitiesViewModel.joinedMunicipalities.observe(
                viewLifecycleOwner, {
                    // The selection is reset when it is null, invalid or absent from the new list.
                    // It becomes the first joined municipality, or an empty Municipality() when
                    // the list is empty. Example: joined [A, B] with B selected keeps B; joined
                    // [A] with B selected switches to A.
                    if (municipalitiesViewModel.selectedMunicipality.value.run { this == null || !isValid() } ||
                            municipalitiesViewModel.selectedMunicipality.value?.let { municipality ->
                                    it.contains(municipality)
                                } == false) {
                        // ensures it contains a reference of the corresponding data object
                        municipalitiesViewModel.selectMunicipality(
                                it.firstOrNull() ?: Municipality()
                        )
                    }

                    // Deleting a chip writes back userMunicipalities without every entry whose
                    // municipality name equals the chip text. A null list is left untouched.
                    requireView().findViewById<DeletableChipGroup>(R.id.secondary_municipalities_chips)
                            .updateItems(it.map { joinedMunicipality ->
                                ChipItem(
                                        joinedMunicipality.name,
                                        true,
                                        true,
                                        false
                                )
                            }, { chip ->
                                val remainingMunicipalities = municipalitiesViewModel
                                        .userMunicipalities.value?.filter { joined ->
                                            joined.municipality.name != chip.text
                                        }
                                if (remainingMunicipalities != null)
                                    municipalitiesViewModel.userMunicipalities.value =
                                            remainingMunicipalities
                            })


                    // With one joined municipality the favorite picker is hidden; with two or more
                    // it is shown.
                    requireView()
                                    .findViewById<LinearLayout>(R.id.favorite_municipality_choice_container).setVisible(
                            it.size > 1
                    )

                    requireView().findViewById<EditText>(R.id.favorite_municipality_choice)
                            .setOnClickListener(PrimaryMunicipalityClickListener(this, it))

                    requireView().findViewById<Button>(R.id.button_next)
                            .isEnabled = it.isNotEmpty()
                }
        )

        municipalitiesViewModel.selectedMunicipality.observe(
                viewLifecycleOwner, {
                    requireView().findViewById<EditText>(R.id.favorite_municipality_choice)
                            .setText(it.name)
                }
        )



        // userMunicipalities is read with !!, so it has to be set by the time next is pressed.
        requireView().findViewById<Button>(R.id.button_next).setOnClickListener {
            loadDaltaTec(reportingsGroupViewModel.userMunicipalities.value!!.toMunicipalities())
        }

    }


}
