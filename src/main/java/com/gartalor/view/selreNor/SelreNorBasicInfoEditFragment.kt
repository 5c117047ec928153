/*
 * Builds the screen for editing a report's basic details: a municipality dropdown, signal type,
 * address, description, certainty, date, frequency and the user's own contact fields. Views are
 * fetched through getChildView, which caches findViewById results by id; setupViews (run from
 * onStart) and onDestroyView clear that cache. onViewCreated stops early with a closing overlay if
 * the user's data is incomplete or the account is not activated. Otherwise it attaches listeners
 * and shows or hides sections by isUserVerified. The next button runs ordered checks and only the
 * first failure reaches showValidationError; on success the input is written into the view model's
 * repository.
 */
package com.gartalor.view.selreNor

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import app.core.BuildConfig
import app.di.factory.ProviderFactory
import app.municipality.SignalType
import app.municipality.SignalTypeValidationResult
import app.municipality.filterActiveOnly
import app.municipality.names
import app.municipality.toMunicipalities
import app.selrenor.SelreNorDateSetListener
import app.selrenor.SelreNorViewModel
import app.selrenor.MunicipalityObserver
import app.device.KeyboardHelper
import app.device.listeners.ParentInterceptTouchListener
import app.device.listeners.SeekBarProgressListener
import app.device.listeners.SingleShotObserver
import app.core.util.extensions.onCommit
import app.core.util.extensions.toggle
import app.core.util.extensions.toggleErrorIcon
import app.core.validation.VermoedenValidationResult

import androidx.core.content.ContextCompat
import com.crashlytics.android.Crashlytics

import com.google.android.material.snackbar.Snackbar
import com.gartalor.R
import com.gartalor.model.Frequency
import com.gartalor.model.Municipality
import com.gartalor.model.SignalTypeValidationError
import com.gartalor.validation.VermoedenValidationError
import com.gartalor.view.custom.overlay.Overlay
import com.gartalor.view.custom.overlay.OverlayNotification
import com.gartalor.view.custom.overlay.OverlayNotificationNotActivated
import com.gartalor.model.AppUserStatus
import com.gartalor.model.Email
import com.gartalor.model.PhoneNumber

import org.joda.time.DateTime

/**
 * The view-model provider factory is handed unchanged to SelreNorBasicInfoFragment, whose
 * selreNorViewModel is used throughout.
 */
class SelreNorBasicInfoEditFragment(selreNorVMF: ProviderFactory<SelreNorViewModel>) :
    SelreNorBasicInfoFragment(selreNorVMF) {

    /**
     * Filled by the observer registered in onCreate and read when the date field is clicked; a
     * click before the LiveData has emitted finds it uninitialized and throws.
     */
    lateinit var dateTime: DateTime
    /**
     * Maps a view id to the view found for it; created lazily by the first getChildView call.
     */
    var viewCache: MutableMap<Int, View?>? = null

    /**
     * Returns the cached view for targetId, or looks it up in the fragment's root view and caches
     * the result, so repeated casts in listeners do not repeat findViewById.
     */
    override fun getChildView(targetId: Int): View? {
        var res: View?
        if (viewCache == null) viewCache = HashMap()
        // check cache
        res = viewCache!![targetId]

        // look up and cache otherwise
        if (res == null) {
            // With no view (before it is created or after it is destroyed) this returns null
            // without touching the cache.
            val rootView = view ?: return null
            res = rootView.findViewById(targetId)
            // A failed lookup stores null, which the next call treats as a miss again, so an
            // unknown id is searched every time.
            viewCache!![targetId] = res
        }
        return res
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The dropdown is read through the cache, so observeViewModel needs the view to exist;
        // onViewCreated calls it first.
        val municipalityDropdown = getChildView(R.id.municipality_dropdown) as MunicipalityDropdown
        // Only active municipalities are listed, by name.
        val municipalitiesList =
            selreNorViewModel.user.municipalities.filterActiveOnly().toMunicipalities().names()
        // The callback ignores a pick equal to the current selection. Otherwise it sets the
        // feedback flag if the old selection was valid, stores the new municipality and resets the
        // signal type to the empty SignalType, which the next button then reports as IS_DEFAULT.
        // The !! means selectedMunicipality must already hold a value.
        municipalityDropdown.setItems(municipalitiesList.toTypedArray()) { municipality ->
            if (municipality != selreNorViewModel.selectedMunicipality.value!!) {
                if (selreNorViewModel.selectedMunicipality.value!!.isValid()) {
                    selreNorViewModel.setFeedbackChecked()
                }
                selreNorViewModel.selreNorRepo.municipality.value = municipality
                selreNorViewModel.setSignalType(
                    SignalType("", "", "")
                )
            }
        }

        // set favorite municipality as initial item
        (getChildView(R.id.municipality_dropdown) as MunicipalityDropdown).let { spinner ->
            val favoriteMunicipality = selreNorViewModel.user.effectiveMunicipality
            val adapter: ArrayAdapter<String> = spinner.adapter as ArrayAdapter<String>
            // The position is looked up by display name, so the favorite's name must match a list
            // entry exactly.
            val spinnerPosition: Int = adapter.getPosition(favoriteMunicipality.name)
            spinner.setSelection(spinnerPosition)
        }
    }

    override fun observeLorbeVio(chosenMunicipality: Municipality) {
        super.observeLorbeVio(chosenMunicipality)

        // Verified users see the chosen municipality as the section title, and the dropdown is
        // hidden so it cannot be changed.
        if (selreNorViewModel.isUserVerified()) {
            val section = getChildView(R.id.report_dropdown_section) as VermoedenSection
            section.title.text = chosenMunicipality.name
            (getChildView(R.id.municipality_dropdown) as MunicipalityDropdown).visibility = View.GONE
        }

        val reportingGroup = getChildView(R.id.reporting_group) as TextView
        reportingGroup.text = selreNorViewModel.getMunicipalityName(chosenMunicipality, requireContext())

        // Capabilities are fetched by municipality name, and the observer is tied to the
        // fragment's lifecycle, not the view's.
        selreNorViewModel.municipalityRepo.getReportById(chosenMunicipality.name)
            .observe(this) { municipalityCapabilities ->
                val capabilities = municipalityCapabilities.capabilities
                // Show the my-info checkbox only if the municipality offers it for the
                // user's status.
                val enabled = when {
                    // Verified users get the citizens' anonymous flag, everyone else the
                    // professionals' flag, and that flag shows or hides the my-info checkbox.
                    selreNorViewModel.isUserVerified() -> capabilities.citizens.anonymous
                    else -> capabilities.professionals.anonymous
                }
                (getChildView(R.id.my_info_section_checkbox) as CheckBox).toggle(enabled)
            }
    }

    /**
     * Shows a snackbar for every failure, then marks the one field named by result.error.
     * MUNICIPALITY and CERTAINTY_RANGE have no field branch, so they fall to the else branch and
     * are only logged.
     */
    fun showValidationError(result: VermoedenValidationResult) {

        // The enum constant serves both as a when branch and as the holder of the cause that the
        // next button stored on it before building the result.
        val SIGNAL_TYPE = VermoedenValidationError.SIGNAL_TYPE

        // Uses the result's message when one is set (only DATE_TIME_FUTURE passes one), else the
        // generic invalid-input string.
        Snackbar.make(requireView(), result.message ?: getString(R.string.input_invalid), Snackbar.LENGTH_LONG).show()

        val component = result.error
        when (component) {
            SIGNAL_TYPE -> {
                // A default signal type means the user didn't select one; any other cause is
                // reported.
                val cause = SIGNAL_TYPE.cause
                // Only IS_DEFAULT, meaning nothing was picked, is shown to the user, on the
                // section subtitle; ID_EMPTY and TYPE_EMPTY are sent to Crashlytics instead.
                if (cause == SignalTypeValidationError.IS_DEFAULT) {
                    showFieldError(view = (getChildView(R.id.signal_types_section) as VermoedenSection).subtitle)
                } else {
                    Crashlytics.logException(Exception("Vermoeden SignalType invalid: " + (cause as? SignalTypeValidationError)?.toString()))
                }
            }
            VermoedenValidationError.STREET_NAME_EMPTY -> showFieldError(view = (getChildView(R.id.address) as EditText))
            VermoedenValidationError.HOUSE_NUMBER_EMPTY -> showFieldError(view = (getChildView(R.id.house_number) as EditText))
            VermoedenValidationError.CITY_EMPTY -> showFieldError(view = (getChildView(R.id.city) as EditText))
            VermoedenValidationError.DESCRIPTION_EMPTY -> showFieldError(view = (getChildView(R.id.description) as EditText))
            VermoedenValidationError.DATE_TIME_FUTURE -> showFieldError(view = getChildView(R.id.date_picker) as EditText)
            VermoedenValidationError.FREQUENCY_EMPTY -> showFieldError(view = getChildView(R.id.frequency_checkbox) as CheckBox)
            VermoedenValidationError.EMAIL_INVALID -> showFieldError(view = (getChildView(R.id.email) as EditText))
            VermoedenValidationError.NAME_INVALID -> showFieldError(view = (getChildView(R.id.name) as EditText))
            VermoedenValidationError.PHONE_INVALID -> showFieldError(view = (getChildView(R.id.phone) as EditText))
            else -> {
                Crashlytics.logException(Exception("Vermoeden invalid: " + result.error?.toString()))
            }
        }
    }

    /**
     * show defaults to true; the next button calls this with false on every field before
     * validating, so stale icons are removed.
     */
    fun showFieldError(show: Boolean = true, view: TextView) {
        view.toggleErrorIcon(show, R.drawable.ic_error)
    }

    /**
     * Reused by onCreate for verified users and by the my-info section's info icon.
     */
    fun showAnonymousOverlay() {
        val notification = OverlayNotification(
            requireContext(),
            getString(R.string.report_anonymous),
            getString(R.string.report_anonymous_subtitle),
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_person_anonymous
            )
        )

        // button click
        notification.primaryButtonText = getString(R.string.skip)
        // The skip button only calls hideProgress on the shared overlay.
        notification.primaryButtonClick = { fullScreenOverlay.hideProgress() }

        fullScreenOverlay.showOverlay(notification)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps dateTime in step with the view model for the date picker dialog.
        selreNorViewModel.dateTime.observe(this) { time -> dateTime = time }

        // Verified users see the anonymous-report overlay as soon as the fragment is created.
        if (selreNorViewModel.isUserVerified()) {
            showAnonymousOverlay()
        }
    }

    override val layoutResId = R.layout.fragment_create_vermoeden_basic_info_edit

    /**
     * Each start clears the view cache via setupViews, so lookups resolve against the current view
     * hierarchy.
     */
    override fun onStart() {
        super.onStart()
        setupViews()
    }

    /**
     * This override only clears the cache and does not call the base setupViews.
     */
    override fun setupViews() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view must not be wired through the views of this one.
        viewCache?.clear()
    }

    override fun onPause() {
        super.onPause()

        // Hides the soft keyboard whenever the screen is paused.
        KeyboardHelper().hideKeyboard(requireActivity())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Fills the dropdown before the early returns below, so it is populated even when an
        // overlay then closes the screen.
        observeViewModel()
        // Every new view resets the stored certainty to 50, inside the 0..100 range the next
        // button checks.
        selreNorViewModel.selreNorRepo.certaintyLevel.value = 50

        // This return and the one for NOT_ACTIVATED skip every listener set up below.
        if (!selreNorViewModel.user.isComplete()) {
            // Warn user and close the screen.
            var userSetupNotification: Overlay = OverlayNotification(
                requireContext(),
                getString(R.string.error_title_default),
                getString(R.string.no_user_data_found)
            )
            // Dismissing the overlay finishes the hosting activity.
            userSetupNotification.onOverlayHidden = {
                requireActivity().finish()
            }
            fullScreenOverlay.showOverlay(userSetupNotification)
            return
        }

        // A NOT_ACTIVATED account gets its own overlay, whose callback closes the activity as
        // well.
        if (selreNorViewModel.user.status == AppUserStatus.NOT_ACTIVATED) {
            // Warn user and close the screen.
            fullScreenOverlay.showOverlay(
                OverlayNotificationNotActivated(
                    requireContext()
                ) {
                    requireActivity().finish()
                }
            )
            return
        }

        (getChildView(R.id.signal_types_section) as VermoedenSection).onInfoIconClicked = {
            selreNorViewModel.selectedMunicipality.observe(viewLifecycleOwner, SingleShotObserver(selreNorViewModel.selectedMunicipality, MunicipalityObserver(this)))
        }

        (getChildView(R.id.frequency_checkbox) as CheckBox).setOnCheckedChangeListener { _, isChecked ->
            selreNorViewModel.setFeedbackChecked()
            // Checking shows the radio group. Unchecking hides it, clears the choice and sets
            // Frequency.UNKNOWN; clearCheck also calls the radio listener below with -1.
            when (isChecked) {
                true -> (getChildView(R.id.radio_group) as RadioGroup).visibility = View.VISIBLE
                else -> {
                    (getChildView(R.id.radio_group) as RadioGroup).visibility = View.GONE
                    (getChildView(R.id.radio_group) as RadioGroup).clearCheck()
                    selreNorViewModel.setFrequency(Frequency.UNKNOWN)
                }
            }
        }

        (getChildView(R.id.radio_group) as RadioGroup).setOnCheckedChangeListener { _, checkedId ->
            selreNorViewModel.setFeedbackChecked()

            // -1 (from clearCheck) and any other id match no frequency, so nothing is set here.
            when (checkedId) {
                R.id.daily -> selreNorViewModel.setFrequency(Frequency.DAILY)
                R.id.not_sure -> selreNorViewModel.setFrequency(Frequency.NOT_SURE)
                R.id.weekly -> selreNorViewModel.setFrequency(Frequency.WEEKLY)
                else -> {}
            }
        }

        (getChildView(R.id.description_section) as VermoedenSection).onInfoIconClicked = {
            fullScreenOverlay.showOverlay(
                OverlayNotification(
                    requireContext(),
                    getString(R.string.report_anonymous),
                    getString(R.string.report_description_subtitle),
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_person_anonymous
                    )
                ).apply {
                    primaryButtonText = getString(R.string.skip)
                    // Same skip behaviour as showAnonymousOverlay, but with the description
                    // subtitle.
                    primaryButtonClick = { fullScreenOverlay.hideProgress() }
                }
            )
        }

        (getChildView(R.id.my_info_section_checkbox) as CheckBox).setOnCheckedChangeListener { _, isChecked ->
            selreNorViewModel.setFeedbackChecked()
            (getChildView(R.id.my_info_container) as View).toggle(!isChecked)
        }

        (getChildView(R.id.my_info_section) as VermoedenSection).onInfoIconClicked = { showAnonymousOverlay() }

        (getChildView(R.id.certainty_bar) as SeekBar).setOnSeekBarChangeListener(
            SeekBarProgressListener { _, progress, isUser ->
                if (isUser) {
                    // Only changes made by the user count as feedback; progress set from code
                    // still updates the stored certainty below.
                    selreNorViewModel.setFeedbackChecked()
                }
                selreNorViewModel.selreNorRepo.certaintyLevel.value = progress
            }
        )

        // Verification status decides the address checkbox, the address subtitle, the frequency
        // checkbox, the description info icon and the my-info section container.
        val isIdentifyingCitizen = selreNorViewModel.isUserVerified()

        // address checkbox
        (getChildView(R.id.address_checkbox) as CheckBox).toggle(isIdentifyingCitizen)

        // address section subtitle
        (getChildView(R.id.address_section) as VermoedenSection).subtitle.toggle(isIdentifyingCitizen)

        // frequency_checkbox
        (getChildView(R.id.frequency_checkbox) as CheckBox).toggle(isIdentifyingCitizen)

        // description info icon
        (getChildView(R.id.description_section) as VermoedenSection).setInfoIconEnabled(isIdentifyingCitizen)

        // own info checkbox, container
        (getChildView(R.id.my_info_section_container) as LinearLayout).toggle(isIdentifyingCitizen)

        // own info fields
        (getChildView(R.id.name) as EditText).setText(selreNorViewModel.user.name)
        (getChildView(R.id.email) as EditText).setText(selreNorViewModel.user.email.address)
        (getChildView(R.id.phone) as EditText).setText(selreNorViewModel.user.phoneNumber.number)

        // update own info checkbox
        (getChildView(R.id.save_my_info_checkbox) as CheckBox).apply {
            // The box starts checked only if the stored name is not blank and both the stored
            // email and phone are valid. An account with a blank name starts unchecked even if
            // email and phone are valid.
            val newChecked = !selreNorViewModel.user.name.isBlank() &&
                    selreNorViewModel.user.email.isValid() &&
                    selreNorViewModel.user.phoneNumber.isValid()
            if (isChecked != newChecked) {
                isChecked = newChecked
            }
            // Skips the check animation so the box appears in its final state at once.
            jumpDrawablesToCurrentState()
        }

        // on next button click
        (getChildView(R.id.next_create_vermoeden) as Button).setOnClickListener {

            // Checks run in order: equal to the all-empty SignalType gives IS_DEFAULT, a blank id
            // gives ID_EMPTY, a blank type gives TYPE_EMPTY, and anything else gives a null cause.
            // An all-empty signal type therefore reports IS_DEFAULT, never ID_EMPTY.
            fun signalTypeValidationResult(): SignalTypeValidationResult {
                // selectedSignalType must hold a value, or the !! throws on the click.
                val signalType = selreNorViewModel.selectedSignalType.value!!

                if (signalType == SignalType("", "", "")) {
                    return SignalTypeValidationResult(
                        SignalTypeValidationError.IS_DEFAULT
                    )
                } else if (signalType.id.isBlank()) {
                    return SignalTypeValidationResult(
                        SignalTypeValidationError.ID_EMPTY
                    )
                } else if (signalType.type.isBlank()) {
                    return SignalTypeValidationResult(
                        SignalTypeValidationError.TYPE_EMPTY
                    )
                }
                return SignalTypeValidationResult(null)
            }

            // read out fields
            val streetName = (getChildView(R.id.address) as EditText).text.toString()
            val houseNumber = (getChildView(R.id.house_number) as EditText).text.toString()
            val houseAddition = (getChildView(R.id.house_addition) as EditText).text.toString()
            val city = (getChildView(R.id.city) as EditText).text.toString()
            val description = (getChildView(R.id.description) as EditText).text.toString()
            val consent = (getChildView(R.id.address_checkbox) as CheckBox).isChecked
            val frequencyChecked = (getChildView(R.id.frequency_checkbox) as CheckBox).isChecked
            // RadioGroup reports -1 when no button is checked.
            val frequencyRadioGroupSelected: Boolean = (getChildView(R.id.radio_group) as RadioGroup).checkedRadioButtonId != -1
            val saveUserInfo = (getChildView(R.id.my_info_section_checkbox) as CheckBox).isChecked
            val email = Email((getChildView(R.id.email) as EditText).text.toString())
            val name = (getChildView(R.id.name) as EditText).text.toString()
            val phone = PhoneNumber((getChildView(R.id.phone) as EditText).text.toString())

            // clear errors on current user input
            with((getChildView(R.id.signal_types_section) as VermoedenSection)) {
                // Every error icon is cleared first, so after this press only the field of the
                // current failure is marked.
                showFieldError(false, subtitle)
            }
            showFieldError(false, getChildView(R.id.address) as EditText)
            showFieldError(false, getChildView(R.id.house_number) as EditText)
            showFieldError(false, getChildView(R.id.city) as EditText)
            showFieldError(false, getChildView(R.id.description) as EditText)
            showFieldError(false, getChildView(R.id.date_picker) as EditText)
            showFieldError(false, getChildView(R.id.frequency_checkbox) as CheckBox)
            showFieldError(false, getChildView(R.id.email) as EditText)
            showFieldError(false, getChildView(R.id.name) as EditText)
            showFieldError(false, getChildView(R.id.phone) as EditText)

            // validate
            val context: Context = requireContext()
            // The when returns the first failing check in this order: municipality, signal type,
            // street, house number, city, description, certainty, date, frequency. A blank street
            // and a blank city give only STREET_NAME_EMPTY.
            val validationResult = run {
                val chosenMunicipality: Municipality = selreNorViewModel.selectedMunicipality.value!!
                val signalTypeValidation = signalTypeValidationResult()
                // certaintyLevel and dateTime are read with !!, so both must have been set, as
                // onViewCreated and onCreate arrange.
                val certainty = selreNorViewModel.certaintyLevel.value!!
                val dateTime = selreNorViewModel.dateTime.value!!

                when {
                    !chosenMunicipality.isValid() ->
                        VermoedenValidationResult(
                            VermoedenValidationError.MUNICIPALITY
                        )
                    !signalTypeValidation.isValid() -> {
                        // The cause is stored on the shared enum constant, from where
                        // showValidationError reads it back.
                        VermoedenValidationError.SIGNAL_TYPE.cause = signalTypeValidation.cause
                        VermoedenValidationResult(
                            VermoedenValidationError.SIGNAL_TYPE
                        )
                    }
                    streetName.isBlank() -> VermoedenValidationResult(VermoedenValidationError.STREET_NAME_EMPTY)
                    // The house number must parse as an Int: "12a" fails with HOUSE_NUMBER_EMPTY
                    // although it is not empty, while "0042" passes as 42.
                    houseNumber.toIntOrNull() == null -> VermoedenValidationResult(VermoedenValidationError.HOUSE_NUMBER_EMPTY)
                    city.isBlank() -> VermoedenValidationResult(VermoedenValidationError.CITY_EMPTY)
                    description.isBlank() -> VermoedenValidationResult(VermoedenValidationError.DESCRIPTION_EMPTY)
                    // The range is inclusive at both ends, so 0 and 100 pass and 101 fails.
                    !(0..100).contains(certainty) -> VermoedenValidationResult(
                        VermoedenValidationError.CERTAINTY_RANGE
                    )
                    // A date later than the current time fails and carries its own message for the
                    // snackbar.
                    dateTime.isAfterNow ->
                        VermoedenValidationResult(
                            VermoedenValidationError.DATE_TIME_FUTURE,
                            context.getString(R.string.invalid_date_future)
                        )
                    // A frequency choice is required only while the frequency checkbox is ticked.
                    frequencyChecked && !frequencyRadioGroupSelected -> {
                        VermoedenValidationResult(
                            VermoedenValidationError.FREQUENCY_EMPTY
                        )
                    }
                    else -> VermoedenValidationResult(null)
                }
            }

            // use input or warn user
            when {
                validationResult.isValid() -> {
                    // store general data
                    selreNorViewModel.selreNorRepo.streetName.value = streetName
                    // Validation above only lets through a house number that is a decimal Int.
                    selreNorViewModel.selreNorRepo.streetNumber.value = houseNumber.toInt()
                    // The general data here is stored before the contact check below, so it stays
                    // in the repository even when that check fails.
                    selreNorViewModel.selreNorRepo.houseNumberSuffix.value = houseAddition
                    selreNorViewModel.selreNorRepo.city.value = city
                    selreNorViewModel.selreNorRepo.description.value = description
                    // The address checkbox value is saved as feedbackEnabled, and the my-info
                    // section checkbox goes to setPushEnabled.
                    selreNorViewModel.feedbackEnabled.value = consent
                    selreNorViewModel.setPushEnabled(saveUserInfo)
                    // store extended data
                    if (selreNorViewModel.isUserVerified()) {
                        // validate name, e-mail and phone as well
                        var emailValid = true
                        var nameValid = true
                        var phoneValid = true
                        // Contact fields are checked only when the my-info section checkbox is
                        // unchecked, the state in which its container is shown; when it is checked
                        // all three count as valid.
                        if (!saveUserInfo) {
                            emailValid = email.isValid()
                            nameValid = name.isNotBlank()
                            phoneValid = phone.isValid(true)
                        }

                        // The first failure wins, in the order email, name, phone.
                        val userInfoValidationError: VermoedenValidationError? = when {
                            (!emailValid) -> VermoedenValidationError.EMAIL_INVALID
                            (!nameValid) -> VermoedenValidationError.NAME_INVALID
                            (!phoneValid) -> VermoedenValidationError.PHONE_INVALID
                            else -> null
                        }

                        val contactValidationResult = VermoedenValidationResult(userInfoValidationError)

                        // On success the contact values are stored and the flow moves on; on
                        // failure the error is shown and the screen stays.
                        if (contactValidationResult.isValid()) {
                            selreNorViewModel.selreNorRepo.email.value = email
                            selreNorViewModel.selreNorRepo.name.value = name
                            selreNorViewModel.selreNorRepo.phoneNumber.value = phone
                            // rememberCitizen is taken from the save-my-info checkbox, not from the
                            // my-info section checkbox.
                            selreNorViewModel.rememberCitizen.value = (getChildView(R.id.save_my_info_checkbox) as CheckBox).isChecked
                            // Both the verified path, after contact checks, and the unverified
                            // path end in resetViewPager.
                            resetViewPager()
                        } else {
                            showValidationError(contactValidationResult)
                        }
                    } else {
                        resetViewPager()
                    }
                }
                else -> showValidationError(validationResult)
            }
        }

        // datepicker
        (getChildView(R.id.date_picker) as EditText).apply {
            setOnClickListener {
                selreNorViewModel.setFeedbackChecked()
                // Joda months run 1–12 and the dialog's run 0–11, so March (3) opens the dialog at
                // 2.
                DatePickerDialog(
                    requireContext(),
                    SelreNorDateSetListener(
                        this@SelreNorBasicInfoEditFragment
                    ),
                    dateTime.year,
                    dateTime.monthOfYear - 1 /* month is 0 = January */,
                    dateTime.dayOfMonth
                ).show()
            }
        }

        // description input
        (getChildView(R.id.description) as EditText).apply {
            setOnTouchListener(ParentInterceptTouchListener)

            // done action on the keyboard
            imeOptions = EditorInfo.IME_ACTION_DONE
            // The raw input type is set without a multi-line flag, so the keyboard keeps offering
            // the Done action set above.
            setRawInputType(InputType.TYPE_CLASS_TEXT)
        }

        // typing in any of these fields notifies the view model
        (getChildView(R.id.description) as EditText).apply {
            // These onCommit handlers attach the feedback flag to each text field in turn, from
            // description through city.
            onCommit { selreNorViewModel.setFeedbackChecked() }
        }

        (getChildView(R.id.email) as EditText).apply {
            onCommit { selreNorViewModel.setFeedbackChecked() }
        }

        (getChildView(R.id.name) as EditText).apply {
            onCommit { selreNorViewModel.setFeedbackChecked() }
        }

        (getChildView(R.id.phone) as EditText).apply {
            onCommit { selreNorViewModel.setFeedbackChecked() }
        }

        (getChildView(R.id.address) as EditText).apply {
            onCommit { selreNorViewModel.setFeedbackChecked() }
        }

        (getChildView(R.id.house_number) as EditText).apply {
            onCommit { selreNorViewModel.setFeedbackChecked() }
        }

        (getChildView(R.id.house_addition) as EditText).apply {
            onCommit { selreNorViewModel.setFeedbackChecked() }
        }

        (getChildView(R.id.city) as EditText).apply {
            onCommit { selreNorViewModel.setFeedbackChecked() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Debug builds with mocks fill the fields with input that passes the checks, for example
        // house number "42" parses. Progress 69 is set from code, not by the user, so the seek-bar
        // listener does not set the feedback flag for it.
        if (BuildConfig.MOCKS_ENABLED) {
            (getChildView(R.id.address) as EditText).setText("address")
            (getChildView(R.id.house_number) as EditText).setText("42")
            (getChildView(R.id.city) as EditText).setText("TestCity")
            (getChildView(R.id.description) as EditText).setText("Some description")
            (getChildView(R.id.certainty_bar) as SeekBar).progress = 69
        }
    }
}
