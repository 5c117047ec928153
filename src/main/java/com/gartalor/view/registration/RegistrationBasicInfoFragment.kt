/*
 * Shows the registration step that collects a name and a phone number and decides which step comes
 * next. onCreate gets the view model through the injected provider factory. onViewCreated then
 * wires the views: it binds the name and phone LiveData to the inputs and the title, and
 * re-evaluates the Next button on every edit or commit. Pressing Next validates both values again
 * and writes them into the view model's repository. It then navigates to the police step when the
 * stored e-mail is an agency address, and otherwise to the municipalities step.
 */
package com.gartalor.view.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.device.listeners.CursorToEndOnFocusListener
import app.di.factory.ProviderFactory
import app.inject.profile.ContactDetailsViewModel
import com.google.android.material.snackbar.Snackbar
import com.gartalor.R
import com.gartalor.model.PhoneNumber
import app.core.util.extensions.onCommit
import app.util.addTextWatcher
import app.util.hasText

/**
 * Registration step that asks for the user's name and phone number.
 */
class RegistrationBasicInfoFragment(
    private val basicUserInfoVMF: ProviderFactory<ContactDetailsViewModel>
) : Fragment() {
    /**
     * Set in onCreate and used from onViewCreated on, so it is ready before any view callback
     * runs.
     */
    private lateinit var basicUserInfoViewModel: ContactDetailsViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so each instance of the step gets its own view model, created
        // through the injected factory.
        basicUserInfoViewModel = ViewModelProvider(
            this,
            basicUserInfoVMF
        ).get(ContactDetailsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.fragment_registration_basic_info, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets the first enabled state before any listener or observer exists, so the button
        // matches the inputs as they are inflated.
        updateNextButton()
        requireView().findViewById<Button>(R.id.button_next)
            .setOnClickListener {
                onNextClicked(view)
            }
        requireView().findViewById<EditText>(R.id.name_input).onCommit {
            updateNextButton()
        }
        requireView().findViewById<EditText>(R.id.phone_input).apply {
            // Move the cursor to the end when the field receives focus
            onFocusChangeListener = CursorToEndOnFocusListener(this)
        }
        requireView().findViewById<EditText>(R.id.name_input).addTextWatcher {
            updateNextButton()
        }
        requireView().findViewById<EditText>(R.id.phone_input).addTextWatcher {
            updateNextButton()
        }
        // Each emission overwrites the name field and updates the title; setText also fires the
        // text watcher above, which recomputes the Next button.
        basicUserInfoViewModel.name.observe(
            viewLifecycleOwner,
            { name ->
                requireView().findViewById<TextView>(
                    R.id.registration_title_basic_info
                ).apply {
                    // A blank name, for example three spaces, shows the plain title; a name such
                    // as Anna is filled into the with-name format string instead.
                    text = if (name.isBlank())
                        getString(R.string.registration_basic_info_title)
                    else getString(
                        R.string.registration_basic_info_title_with_name
                    ).format(name)
                }
                requireView().findViewById<EditText>(
                    R.id.name_input
                ).run {
                    setText(name)
                }
            }
        )

        // Replaces the phone field with the number held by each emitted PhoneNumber; as with the
        // name, the watcher then rechecks the button.
        basicUserInfoViewModel.phoneNumber.observe(
            viewLifecycleOwner,
            {
                requireView().findViewById<EditText>(
                    R.id.phone_input
                ).run {
                    setText(it.number)
                }
            }
        )
    }

    /**
     * Called from onViewCreated and from every watcher and commit callback, so it relies on the
     * view already existing.
     */
    private fun updateNextButton() {
        requireView().findViewById<Button>(
            R.id.button_next
        ).apply {
            // The button is enabled only when the hasText check passes for both fields. The phone
            // field is checked only if the name field passes.
            isEnabled = if (requireView().findViewById<EditText>(R.id.name_input).hasText())
                requireView().findViewById<EditText>(R.id.phone_input).hasText()
            else false
        }
    }

    /**
     * Validates the name and phone number inputs, stores them and navigates
     * to the next registration step.
     */
    private fun onNextClicked(view: View) {
        // The name is kept as typed, while the phone text is trimmed before validation, so spaces
        // around the number do not make the check fail.
        val name = requireView().findViewById<EditText>(R.id.name_input).text.toString()
        val phone = requireView().findViewById<EditText>(R.id.phone_input).text.toString().trim()

        // Validate the name and the phone number
        val phoneNumber = PhoneNumber(phone)
        // A blank name or an invalid number stops here: nothing is stored and the step does not
        // change.
        if (name.isBlank() || !phoneNumber.isValid(false)) {
            Snackbar.make(view, R.string.input_invalid, Snackbar.LENGTH_LONG).show()
            return
        }

        // Both values are written only after validation passes, and before navigating, so the next
        // step finds them already set.
        basicUserInfoViewModel.repo.getName().value = name
        basicUserInfoViewModel.repo.getPhoneNumber().value = phoneNumber
        findNavController().navigate(
            when {
                // A null e-mail value counts as false, so when no e-mail is known the flow goes to
                // the municipalities step.
                basicUserInfoViewModel.email.value?.isAgencyAddress ?: false ->
                    R.id.action_registrationBasicInfoFragment_to_registrationPoliceFragment
                else ->
                    R.id.action_registrationBasicInfoFragment_to_registrationMunicipalitiesFragment
            }
        )
    }
}
