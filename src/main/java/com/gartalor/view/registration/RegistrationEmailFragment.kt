/*
 * Collects the user's email address during registration and submits it. onAttach sets up the host
 * ResponseHandler and onCreate sets up the view model. onViewCreated then wires the next button,
 * keeps its enabled state in step with whether the input has text, and mirrors the view model's
 * email back into the input. On next, the trimmed address is validated, stored in the editable
 * user repository and registered, and RegistrationEmailResponseObserver handles the response.
 */
package com.gartalor.view.registration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.di.factory.ProviderFactory
import app.registration.ui.ResponseHandler
import app.inject.profile.RegistrationEmailResponseObserver
import app.inject.profile.RegistrationEmailViewModel
import com.google.android.material.snackbar.Snackbar
import com.gartalor.R
import com.gartalor.model.Email
import app.util.addTextWatcher
import app.util.hasText

class RegistrationEmailFragment(private val viewModelFactory: ProviderFactory<RegistrationEmailViewModel>) :
    Fragment() {
    lateinit var fullScreenOverlay: ResponseHandler
    lateinit var emailViewModel: RegistrationEmailViewModel
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalArgumentException unless the host context implements ResponseHandler.
        fullScreenOverlay = context as? ResponseHandler ?: throw IllegalArgumentException(
            context.toString() + " does not implement this interface"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emailViewModel = ViewModelProviders.of(this, viewModelFactory).get(RegistrationEmailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.fragment_registration_email,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.button_next_email).setOnClickListener {
            onNextClicked(
                view
            )
        }
        with(requireView().findViewById<EditText>(R.id.email_input)) {
            // Every callback from addTextWatcher on the input re-evaluates whether the next button is
            // enabled.
            addTextWatcher {
                updateNextButtonState()
            }
        }
        // Each emitted Email overwrites the input with its address, for as long as the view
        // exists.
        emailViewModel.email.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<EditText>(R.id.email_input).setText(it.address)
        })
    }

    /**
     * The button is enabled exactly when the input has text; validity is checked only on click.
     */
    private fun updateNextButtonState() =
        with(requireView().findViewById<Button>(R.id.button_next_email)) {
            isEnabled = requireView().findViewById<EditText>(R.id.email_input).hasText()
        }

    private fun onNextClicked(view: View) {
        // The input is trimmed first, so surrounding spaces are neither validated nor sent.
        with(Email(requireView().findViewById<EditText>(R.id.email_input).text.toString().trim())) {
            if (!this.isValid()) {
                // An invalid address only shows a snackbar; nothing is stored or sent.
                Snackbar.make(view, R.string.input_invalid, Snackbar.LENGTH_LONG).show()
            } else {
                emailViewModel.editableUserRepo.getEmail().value = this
                // Registration is observed with the fragment as lifecycle owner, not with
                // viewLifecycleOwner.
                emailViewModel.userRepo.registerEmail(this)
                    .observe(this@RegistrationEmailFragment, RegistrationEmailResponseObserver(this@RegistrationEmailFragment))
            }
        }
    }
}
