/*
 * Shows the stored user's profile in an edit form, checks the edits on the device and sends them
 * through the user repository. onAttach requires the host activity to be both a BaseActivity and
 * NavigationControls, and onCreate gets the EditUserViewModel. onViewCreated then wires listeners,
 * text watchers that push input into the view model, and observers that write view-model values
 * back into the fields. On submit, an updated user is built from the form, the municipality and
 * completeness checks run in a fixed order, and the user is either posted to userRepo or a
 * snackbar explains the failure. Municipalities without DaltaTec data trigger loadDaltaTec, whose
 * choices come back through showDaltaTec and open a picker screen.
 */
package com.gartalor.view.editUser

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.chips.ChipItem
import app.chips.dialog.InfoDialog
import app.di.factory.ProviderFactory
import app.municipality.decideFavoriteMunicipality
import app.municipality.filterActiveOnly
import app.municipality.filterInvalidDaltaTec
import app.municipality.hasInvalidDaltaTec
import app.municipality.toJson
import app.municipality.toMunicipalities
import app.registration.ui.NavigationControls
import app.daltatec.AbstractDaltaTecFragment
import app.daltatec.UserDaltaTecViewModel
import app.util.addTextWatcher
import app.util.setClickAction
import app.util.setVisible
import app.util.toJsonString
import app.validation.EditUserValidation
import app.validation.UserMunicipalitiesValidation
import app.editUser.EditUserResponseObserver
import app.editUser.EditUserViewModel
import com.google.android.material.snackbar.Snackbar
import com.gartalor.R
import com.gartalor.http.errors.Unauthorized
import com.gartalor.http.response.Response
import com.gartalor.model.Email
import com.gartalor.model.PhoneNumber
import com.gartalor.model.DaltaTec
import com.gartalor.model.User
import com.gartalor.model.UserMunicipality
import com.gartalor.model.args.SearchType
import com.gartalor.validation.EditUserValidationError
import com.gartalor.validation.UserMunicipalitiesValidationError
import com.gartalor.view.BaseActivity
import com.gartalor.view.custom.MunicipalitiesEditor
import com.gartalor.view.custom.dialog.DefaultDialog
import com.gartalor.view.custom.overlay.OverlayNotification
import com.gartalor.view.custom.overlay.OverlayNotificationNotActivated

/**
 * The EditUserViewModel factory is kept for onCreate, while the DaltaTec factory goes straight to
 * the superclass.
 */
class EditUserFragment(
        private val editUserVMF: ProviderFactory<EditUserViewModel>,
        daltaTecVMF: ProviderFactory<UserDaltaTecViewModel>
) : AbstractDaltaTecFragment(daltaTecVMF) {

    /**
     * Assigned in onCreate; every handler below reads it, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var editUserViewModel: EditUserViewModel
    /**
     * Taken from the host context in onAttach and used only to restart the app after the account
     * is deleted.
     */
    private lateinit var baseActivity: BaseActivity
    /**
     * Host navigation controls from onAttach, used in onCreateView to set the toolbar action.
     */
    private lateinit var backButtonTopListener: NavigationControls

    /**
     * Shows a full-screen confirmation; the secondary button only closes it, and the primary
     * button wipes the stored user.
     */
    private fun showDeleteAccountDialog() {
        val notification = OverlayNotification(
                context = requireContext(),
                title = getString(R.string.watch_out),
                message = getString(R.string.dialog_confirm_delete_account_text)
        ).apply {
            primaryButtonText = getString(R.string.edit_user_delete_account)
            // Both the stored user and the editable copy are cleared before restartApp is called,
            // so the restart comes after both are gone.
            primaryButtonClick = {
                editUserViewModel.userRepo.clearUser()
                editUserViewModel.editableUserRepo.clearInstance()
                baseActivity.restartApp()
            }
            setSecondaryButton(getString(R.string.cancel))
        }

        fullScreenOverlay.showOverlay(notification)
    }

    private fun submitUserData() {
        val name = requireView().findViewById<EditText>(R.id.edit_user_name).text.toString()
        val phone = PhoneNumber(requireView().findViewById<EditText>(R.id.edit_user_phone).text.toString())

        // The isPolice observer hides this field for non-police users, so in that case the
        // submitted police office is null rather than stale text.
        val policeOfficeEmail = requireView().findViewById<EditText>(R.id.edit_user_police_office).let { et ->
            if (et.visibility == View.VISIBLE) {
                et.text.toString()
            } else {
                null
            }
        }

        // The municipalities come from what the editor currently shows, not from the view model's
        // LiveData.
        val userMunicipalities: List<UserMunicipality> = requireView().findViewById<MunicipalitiesEditor>(R.id.edit_user_municipalities_editor).shownMunicipalities

        // The !! throws if no favorite is set; setMunicipalities assigns one whenever it shows a
        // changed list.
        val favMunicipality = editUserViewModel.municipality.value!!

        val user = editUserViewModel.editableUserRepo.updateUser(name, phone, policeOfficeEmail, userMunicipalities, favMunicipality)

        val municipalitiesToValidate = user.municipalities
        // The checks run in order and the first match wins. For example, a list where no
        // municipality lacks DaltaTec data but none is active gives NO_ACTIVE_MUNICIPALITIES, even
        // if some entries are also invalid.
        val municipalitiesValidation = if (municipalitiesToValidate.hasInvalidDaltaTec) {
            // The offending entries are stored on the error constant, so handleValidationError can
            // read them back through cause.
            with(UserMunicipalitiesValidationError.MISSING_REPORTING_GROUPS) {
                invalidUserMunicipalities = municipalitiesToValidate.filterInvalidDaltaTec()
                UserMunicipalitiesValidation(this)
            }
        } else if (municipalitiesToValidate.filterActiveOnly().isEmpty()) {
            UserMunicipalitiesValidation(UserMunicipalitiesValidationError.NO_ACTIVE_MUNICIPALITIES)
        } else if (municipalitiesToValidate.any { !it.isValid() }) {
            with(UserMunicipalitiesValidationError.ANY_INVALID) {
                invalidUserMunicipalities = municipalitiesToValidate.filterNot { it.isValid() }
                UserMunicipalitiesValidation(this)
            }
        } else {
            UserMunicipalitiesValidation()
        }

        // Municipality errors win over an incomplete user, and the municipality error is attached
        // as cause so the handler can choose the exact message.
        val validation = if (!municipalitiesValidation.isValid()) {
            with(EditUserValidationError.INVALID_USER_MUNICIPALITIES) {
                cause = municipalitiesValidation.error
                EditUserValidation(this)
            }
        } else if (!user.isComplete()) {
            EditUserValidation(EditUserValidationError.INVALID_REGISTERED_USER)
        } else {
            EditUserValidation()
        }

        // Only a locally valid user reaches the repository, and the response LiveData is observed
        // with EditUserResponseObserver.
        if (validation.isValid()) {
            editUserViewModel.userRepo.updateUser(user)
                    .observe(this, EditUserResponseObserver(this))
        } else {
            handleValidationError(validation)
        }
    }

    private fun handleValidationError(validation: EditUserValidation) {
        // The error is cast back to EditUserValidationError, and for municipality failures the
        // cause is then cast to UserMunicipalitiesValidationError.
        val error = validation.error as EditUserValidationError
        when (error) {
            EditUserValidationError.INVALID_USER_MUNICIPALITIES -> {
                val cause = error.cause as UserMunicipalitiesValidationError
                when (cause) {
                    UserMunicipalitiesValidationError.NO_ACTIVE_MUNICIPALITIES -> Snackbar.make(requireView(), R.string.error_last_active_municipality_cannot_be_removed, Snackbar.LENGTH_LONG).show()
                    UserMunicipalitiesValidationError.MISSING_REPORTING_GROUPS -> {
                        Snackbar.make(requireView(), R.string.error_reporting_group_missing, Snackbar.LENGTH_LONG).show()
                        // Besides warning the user, it reloads DaltaTec for just the
                        // municipalities that lack it, so showDaltaTec can offer a choice.
                        loadDaltaTec(cause.invalidUserMunicipalities.toMunicipalities())
                    }
                    UserMunicipalitiesValidationError.ANY_INVALID -> {
                        Snackbar.make(requireView(), R.string.input_invalid, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
            EditUserValidationError.INVALID_REGISTERED_USER -> {
                Snackbar.make(requireView(), R.string.input_invalid, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Internal rather than private, so code elsewhere in the module can call it. An Unauthorized
     * failure shows the not-activated overlay, which finishes the activity; any other failure goes
     * to the overlay's response-code handling, with edit_user_failed as the message resource.
     */
    internal fun handleResponseError(response: Response<*>) {
        if (response.failedWith(Unauthorized::class)) {
            fullScreenOverlay.showOverlay(OverlayNotificationNotActivated(requireContext()) { requireActivity().finish() })
        } else {
            fullScreenOverlay.handleResponseCode(response, R.string.edit_user_failed)
        }
    }

    /**
     * Refills the form from a saved user; the email goes in as a hint, as in setEmailHint, so the
     * field itself stays empty.
     */
    internal fun showUser(user: User) {
        requireView().findViewById<EditText>(R.id.edit_user_name).setText(user.name)
        requireView().findViewById<EditText>(R.id.edit_user_email).hint = user.email.address
        requireView().findViewById<EditText>(R.id.edit_user_phone).setText(user.phoneNumber.number)
        requireView().findViewById<EditText>(R.id.edit_user_police_office).setText(user.policeOffice)

        setMunicipalities(user.municipalities)

        // The retry state is restored before the short success snackbar is shown.
        fullScreenOverlay.showRetry()
        Snackbar.make(requireView(), R.string.edit_user_success, Snackbar.LENGTH_SHORT).show()
    }

    private fun showDeactivatedMunicipalityDialog(item: ChipItem, onChipDeleted: () -> Unit) {
        // Pending and deactivated chips get different titles and messages, and the chip text is
        // put into the message through String.format.
        val title = getString(if (item.isPending) R.string.dialog_title_pending_municipality else R.string.dialog_title_deactivated_municipality)
        val message = String.format(getString(if (item.isPending) R.string.dialog_message_pending_municipality else R.string.dialog_message_deactivated_municipality), item.text)
        DefaultDialog(requireActivity(), title = title, text = message).apply {
            positiveButtonText = getString(R.string.ok)
            // Only a pending municipality gets a cancel-pending button, which runs onChipDeleted;
            // a deactivated one just gets OK.
            if (item.isPending) {
                negativeButtonText = getString(R.string.cancel_pending)
                onNegativeButtonClick = { onChipDeleted.invoke() }
            }
        }.show()
    }

    private fun showLastActiveMunicipalityError() {
        Snackbar.make(requireView(), R.string.error_last_active_municipality_cannot_be_removed, Snackbar.LENGTH_LONG).show()
    }

    private fun showEditEmailInfo() {
        InfoDialog(requireActivity(), R.string.dialog_title_info_edit_email, R.string.dialog_message_info_edit_email).show()
    }

    /**
     * Returns early when the list equals what the editor already shows. The editor's change
     * callback writes back into userMunicipalities, whose observer calls this method again with
     * the same list, and this check stops that from repeating the work.
     */
    private fun setMunicipalities(municipalities: List<UserMunicipality>) {
        if (municipalities == requireView().findViewById<MunicipalitiesEditor>(R.id.edit_user_municipalities_editor).shownMunicipalities) {
            return
        }

        // Pick a new favorite municipality when the current one is missing, invalid or no longer in the list
        if (editUserViewModel.municipality.value?.isValid() == true) {
            // Example: if the favorite is A but the new list holds only B and C, A is no longer
            // present, so decideFavoriteMunicipality picks a new one.
            if (editUserViewModel.municipality.value?.let { !municipalities.toMunicipalities().contains(it) } == true) {
                editUserViewModel.municipality.value = municipalities.decideFavoriteMunicipality()
            }
        } else {
            editUserViewModel.municipality.value = municipalities.decideFavoriteMunicipality()
        }

        // The callbacks store edits in the view model, report an attempt to remove the last active
        // municipality, and open the dialog for a tapped pending or deactivated chip.
        requireView().findViewById<MunicipalitiesEditor>(R.id.edit_user_municipalities_editor).updateShownMunicipalities(
                municipalities,
                { editUserViewModel.userMunicipalities.value = it },
                { showLastActiveMunicipalityError() },
                { item, onChipDeleted -> showDeactivatedMunicipalityDialog(item, onChipDeleted) }
        )

        // Only active municipalities can become the favorite. With one active entry the field is
        // hidden because there is nothing to choose, while two or more show it.
        val active = municipalities.filterActiveOnly()
        requireView().findViewById<EditText>(R.id.edit_user_favorite_municipality).setOnClickListener {
            openFavoriteMunicipalitySearch(active)
        }
        requireView().findViewById<EditText>(R.id.edit_user_favorite_municipality).setVisible(active.size > 1)

        // DaltaTec data missing on any municipality is requested as soon as the list is shown, not
        // only on submit.
        if (municipalities.hasInvalidDaltaTec) {
            loadDaltaTec(municipalities.filterInvalidDaltaTec().toMunicipalities())
        }
    }

    private fun openFavoriteMunicipalitySearch(userMunicipalities: List<UserMunicipality>) {
        // The search screen gets the active municipalities as a JSON string to choose the favorite
        // from.
        openSearch(SearchType.PRIMARY_MUNICIPALITY, userMunicipalities.toMunicipalities().toJsonString())
    }

    private fun setEmailHint(email: Email) {
        requireView().findViewById<EditText>(R.id.edit_user_email).hint = email.address
    }

    private fun setPhoneNumber(phoneNumber: PhoneNumber) {
        requireView().findViewById<EditText>(R.id.edit_user_phone).setText(phoneNumber.number)
    }

    private fun setPoliceOffice(police: String) {
        requireView().findViewById<EditText>(R.id.edit_user_police_office).setText(police)
    }

    private fun setName(name: String) {
        requireView().findViewById<EditText>(R.id.edit_user_name).setText(name)
    }

    /**
     * data defaults to an empty string for searches that need no list, such as police office and
     * municipalities.
     */
    private fun openSearch(searchType: SearchType, data: String = "") {
        findNavController().navigate(
                R.id.action_editUserFragment_to_searchActivity,
                bundleOf(
                        "searchType" to searchType,
                        "data" to data
                )
        )
    }

    /**
     * Navigates only when there is something to choose; the options travel as JSON under the
     * reporting_groups key.
     */
    override fun showDaltaTec(daltaTecToChooseFrom: List<DaltaTec>) {
        if (daltaTecToChooseFrom.isNotEmpty()) {
            findNavController()
                    .navigate(
                            R.id.action_editUserFragment_to_editUserDaltaTecFragment,
                            Bundle().apply {
                                putString(
                                        "reporting_groups",
                                        daltaTecToChooseFrom.toJson()
                                )
                            }
                    )
        }
    }

    // Views are looked up on demand, so none are held.
    override fun clearViewReferences() {}

    override fun onDaltaTecReady() {
        // Shows the back navigator's loading state.
        backNavigator.showLoading()
    }

    /**
     * Attaching to a host that is not both a BaseActivity and NavigationControls throws
     * IllegalArgumentException at once, before any later code can use either field.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        baseActivity = if (context is BaseActivity) {
            context
        } else {
            throw IllegalArgumentException("$context does not implement this interface")
        }

        backButtonTopListener = if (context is NavigationControls) {
            context
        } else {
            throw IllegalArgumentException("$context does not implement this interface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment and built through the injected factory.
        this.editUserViewModel = ViewModelProviders.of(this, editUserVMF).get(EditUserViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The host's toolbar action is set each time the view is created, before the layout is
        // inflated.
        backButtonTopListener.setToolbarAction()

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_edit_user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without complete user data, an error overlay is shown that finishes the activity when
        // hidden. The return skips all wiring below, so no listeners or observers are registered.
        if (!editUserViewModel.user.isComplete()) {
            OverlayNotification(requireContext(), getString(R.string.error_title_default), getString(R.string.no_user_data_found)).apply {
                onOverlayHidden = { requireActivity().finish() }
            }.also {
                fullScreenOverlay.showOverlay(it)
            }
            return
        }

        // The email cannot be edited here; tapping the icon only opens an info dialog.
        requireView().findViewById<EditText>(R.id.edit_user_email).setClickAction(
                onIconClick = { showEditEmailInfo() }
        )


        // The police office is chosen through the search screen rather than typed.
        requireView().findViewById<EditText>(R.id.edit_user_police_office).setOnClickListener {
            openSearch(SearchType.POLICE_OFFICE)
        }

        requireView().findViewById<MunicipalitiesEditor>(R.id.edit_user_municipalities_editor).setOnAddItemClickListener {
            openSearch(SearchType.MUNICIPALITIES)
        }

        requireView().findViewById<Button>(R.id.button_edit_data).setOnClickListener {
            submitUserData()
        }

        requireView().findViewById<Button>(R.id.button_delete_account).setOnClickListener {
            showDeleteAccountDialog()
        }

        // The observers use viewLifecycleOwner, so they stop when the view is destroyed even if
        // the fragment lives on.
        editUserViewModel.name.observe(viewLifecycleOwner, Observer { setName(it) })
        editUserViewModel.email.observe(viewLifecycleOwner, Observer { setEmailHint(it) })
        editUserViewModel.phoneNumber.observe(viewLifecycleOwner, Observer { setPhoneNumber(it) })
        editUserViewModel.policeOffice.observe(viewLifecycleOwner, Observer { setPoliceOffice(it) })
        editUserViewModel.userMunicipalities.observe(viewLifecycleOwner, Observer { setMunicipalities(it) })
        // The favorite municipality's name is shown as a formatted hint, not as field text.
        editUserViewModel.municipality.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<EditText>(R.id.edit_user_favorite_municipality).hint = String.format(getString(R.string.hint_favorite_municipality_edit), it.name)
        })

        editUserViewModel.isPolice.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<EditText>(R.id.edit_user_police_office).setVisible(it)
        })

        // Name and phone edits go into the view model as the user types; the other fields change
        // only through search or the editor.
        requireView().findViewById<EditText>(R.id.edit_user_name).addTextWatcher { text ->
            editUserViewModel.name.value = text
        }

        requireView().findViewById<EditText>(R.id.edit_user_phone).addTextWatcher { text ->
            editUserViewModel.phoneNumber.value = PhoneNumber(text)
        }

        requireView().findViewById<TextView>(R.id.version_name_label).apply {
            // The label is formatted from the version_prefix string with a fixed version text.
            text = String.format(getString(R.string.version_prefix), "3.8.0")
        }
    }
}
