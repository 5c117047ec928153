/*
 * Lets the user pick a municipality and its reporting group during registration, then go on to
 * citizen finalization. onAttach requires the host activity to be a ResponseHandler, which shows
 * the overlay opened from the subtitle's right drawable. onViewCreated observes three LiveData of
 * the view model created in onCreate. The municipality list feeds the choice field's click
 * listener. chosenMunicipality fills both fields and gates the next button. Each inner LiveData
 * from daltaTecByMunicipality goes to a DaltaTecObserver.
 */
package com.gartalor.view.registration

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import app.di.factory.ProviderFactory
import app.registration.ui.ResponseHandler
import app.inject.profile.MunicipalityGroupClickListener
import app.inject.profile.DaltaTecObserver
import app.daltatec.DaltaTecViewModel
import com.gartalor.R
import com.gartalor.model.args.SearchType
import com.gartalor.view.custom.overlay.OverlayNotification
import app.util.setDrawableClickListeners
import java.io.Serializable

/**
 * Only the view model factory comes through the constructor; the overlay handler comes from the
 * host in onAttach.
 */
class RegistrationMunicipalityReportingGroupFragment(
        private val pilotGroupsVMF: ProviderFactory<DaltaTecViewModel>,
) : Fragment() {

    /**
     * onAttach runs before onCreate and before any view exists, so fullScreenOverlay is set before
     * the subtitle click can use it.
     */
    internal lateinit var pilotGroupsViewModel: DaltaTecViewModel
    private lateinit var fullScreenOverlay: ResponseHandler


    /**
     * Uses the same keys as the municipalities screen's search, but its action leads to the
     * registration search activity.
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
                R.id.action_registrationMunicipalityReportingGroup_to_registrationSearchActivity,
                bundle
        )
    }

    /**
     * Its only caller is the next button, which the chosenMunicipality observer enables only for a
     * valid reporting group.
     */
    private fun navigateToFinalization() {
        NavHostFragment.findNavController(this).navigate(
                R.id.action_registrationMunicipalityReportingGroup_to_registrationFinalizationCitizenActivity
        )
    }

    // This event is fired as soon as the fragment
    // is attached to its host activity. `context` passed as parameter is the activity
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that is not a ResponseHandler fails here at attach time, not later when the
        // overlay is first needed.
        if (context is ResponseHandler) {
            fullScreenOverlay = context
        } else {
            throw IllegalArgumentException("$context does not implement this interface")
        }
    }
    private fun showUnavailableOverlay() {
        // The notice carries a title, an info message and a person icon; its primary button gets
        // the skip label. The host displays it through fullScreenOverlay.
        val notification = OverlayNotification(
                requireContext(),
                getString(R.string.citizen_reports_unavailable_title),
                getString(R.string.citizen_reports_municipality_info_message),
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_person)
        )
        notification.setPrimaryButton(getString(R.string.skip))
        fullScreenOverlay.showOverlay(notification)
    }

    // This event is triggered early in the fragment lifecycle;
    // the view model is created here.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model survives configuration changes and the
        // factory only builds it once per scope.
        pilotGroupsViewModel = ViewModelProviders.of(
                this, pilotGroupsVMF
        ).get(DaltaTecViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned view; the view
        // from super.onCreateView is discarded.
        return inflater.inflate(
                R.layout.fragment_registration_municipalities_reporting_groups,
                container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Bound to viewLifecycleOwner, so observers go away with the view. Each emitted list
        // replaces the municipality field's click listener.
        pilotGroupsViewModel.municipalitiesWithDaltaTec.observe(
                viewLifecycleOwner,
                {
                    requireView().findViewById<EditText>(R.id.municipalities_choice)
                            .setOnClickListener(
                                    MunicipalityGroupClickListener(
                                            this, it
                                    )
                            )
                }
        )
        // A null emission leaves both fields and the next button as they were.
        pilotGroupsViewModel.chosenMunicipality.observe(
                viewLifecycleOwner, {
                    if (it != null) {
                        // When the field text differs from the municipality name, the name is
                        // written first. The reporting group and the next button follow every
                        // emission.
                        if (requireView().findViewById<EditText>(R.id.municipalities_choice)
                                        .text.toString() != it.municipality.name) {
                            requireView().findViewById<EditText>(R.id.municipalities_choice)
                                    .setText(it.municipality.name)
                        }
                        // A valid group shows its name and enables next.
                        // Otherwise the field is cleared and next is disabled, so finalization
                        // needs a valid group.
                        if (it.reportingGroup.isValid()) {
                            requireView().findViewById<EditText>(R.id.reporting_group_choice_list)
                                    .setText(it.reportingGroup.name)

                            requireView().findViewById<Button>(R.id.button_next)
                                    .isEnabled = true
                        } else {
                            requireView().findViewById<EditText>(R.id.reporting_group_choice_list)
                                    .setText("")

                            requireView().findViewById<Button>(R.id.button_next)
                                    .isEnabled = false
                        }
                    }
                }
        )

        pilotGroupsViewModel.daltaTecByMunicipality.observe(
                viewLifecycleOwner, Observer {
                // Each non-null inner LiveData that is emitted gets its own
                // DaltaTecObserver, bound to the view's lifecycle. Null emissions are
                // skipped.
                it?.observe(viewLifecycleOwner, DaltaTecObserver(this))
        })


        // The qualified this names the fragment inside the lambda passed as the right-drawable
        // handler.
        requireView().findViewById<TextView>(R.id.registration_subtitle).setDrawableClickListeners(
                onRightDrawableClickListener = {
                    this@RegistrationMunicipalityReportingGroupFragment.showUnavailableOverlay()
                }
        )


        requireView().findViewById<Button>(R.id.button_next)
                .setOnClickListener {
                    navigateToFinalization()
                }
    }




}
