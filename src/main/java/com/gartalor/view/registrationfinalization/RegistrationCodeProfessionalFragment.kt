/*
 * Collects a six-field professional activation code and sends it to the professional loading
 * screen under the activationCode key. It also offers a resend button. The hosting context must
 * implement CloseListener: onAttach checks this and stores the context. resendCode clears the
 * inputs and then calls close on that listener.
 */
package com.gartalor.view.registrationfinalization

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.graphql.ResourceIds
import app.inject.graph.CloseListener
import app.inject.graph.CodeEntryFragment
import com.gartalor.R

class RegistrationCodeProfessionalFragment : CodeEntryFragment() {

    private lateinit var emailSender: CloseListener

    /**
     * Six fields here, against four on the citizen screen. The views are looked up on each call,
     * so this needs the created view.
     */
    override fun getInputFields() = listOf<EditText>(
        requireView().findViewById(ResourceIds.codeInput1),
        requireView().findViewById(ResourceIds.codeInput2),
        requireView().findViewById(ResourceIds.codeInput3),
        requireView().findViewById(ResourceIds.codeInput4),
        requireView().findViewById(ResourceIds.codeInput5),
        requireView().findViewById(ResourceIds.codeInput6)
    )

    override fun getSubmitButton() = requireView().findViewById<Button>(ResourceIds.button_validate_code)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An unsuitable host fails at attach time with IllegalArgumentException. Without this
        // check, the failure would come later, when resendCode reads the uninitialised lateinit
        // field.
        require(context is CloseListener) { "$context does not implement this interface" }
        emailSender = context
    }

    override fun submitCode() {
        findNavController().navigate(
            R.id.action_registrationCodeProfessionalFragment_to_registrationProfessionalLoadingFragment,
            bundleOf("activationCode" to getCode())
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_registration_code_professional, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(ResourceIds.button_email_resend).setOnClickListener { resendCode() }
    }

    private fun resendCode() {
        // The inputs are cleared before the listener runs, so any partly entered code is discarded
        // whatever close does.
        clearInputs()
        emailSender.close()
    }

}
