/*
 * Drives a code entry screen with one EditText per character; subclasses supply the fields, the
 * submit button and the submit action. The fragment is the TextWatcher of every field. Each change
 * moves focus onward from the focused field when that field has text, and it enables the submit
 * button only when the joined code is as long as the field count. onAttach must run before
 * onCreateView, because onCreateView uses the host's NavigationControls stored there.
 */
package app.inject.graph

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.device.listeners.BackspaceFocusListener
import app.device.listeners.BlockActionModeCallback
import app.device.listeners.FocusLeftIfEmptyListener
import app.device.listeners.ImeActionListener
import app.registration.ui.NavigationControls
import com.gartalor.R
import com.gartalor.util.extensions.moveFocusToRight
import app.common.platform.ui.view.extensions.setOnClickAction
import app.util.textString

/**
 * Fragment that can be used to enter a fixed length code by providing an input field for every
 * character.
 */
abstract class CodeEntryFragment : Fragment(), TextWatcher {
    /**
     * Set in onAttach from the host context; reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backButtonTop: NavigationControls

    abstract fun getInputFields(): List<EditText>
    abstract fun getSubmitButton(): Button
    abstract fun submitCode()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement NavigationControls, otherwise attaching throws
        // IllegalArgumentException.
        when (context) {
            is NavigationControls -> backButtonTop = context
            else -> throw IllegalArgumentException("$context does not implement this interface")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        backButtonTop.setToolbarAction(R.string.step_back)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each setText("") fires this fragment's TextWatcher, so afterTextChanged runs once per
        // field and leaves the submit button disabled.
        clearInputs()
    }

    fun clearInputs() {
        getInputFields().forEach { it.setText("") }
    }

    fun getCode(): String {
        // Joins the fields' text from left to right: with fields "4", "7" and "" the result is
        // "47".
        return getInputFields().fold(StringBuilder(), { stringBuilder, editText ->
            stringBuilder.append(editText.textString)
        }).toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val submitButton: Button = requireView().findViewById(R.id.button_validate_code)

        // A click submits only when isCodeComplete holds and otherwise does nothing. The button
        // starts disabled until afterTextChanged reports a complete code.
        submitButton.setOnClickAction { enableSubmitIfComplete(this) }
        submitButton.isEnabled = false

        getInputFields().forEach { editText ->
            editText.addTextChangedListener(this)
            editText.setOnKeyListener(BackspaceFocusListener)
            editText.onFocusChangeListener = FocusLeftIfEmptyListener(
                editText,
                { focusedEditText -> focusAndShowKeyboard(this, focusedEditText) },
                { focusedEditText -> focusAndShowKeyboard(this, focusedEditText) }
            )
            editText.customSelectionActionModeCallback = BlockActionModeCallback()
        }

        // Wires the last field's IME action to the submit button. last() throws
        // NoSuchElementException if getInputFields returns an empty list.
        getInputFields().last().setOnEditorActionListener(ImeActionListener(getSubmitButton()))
    }

    fun isCodeComplete(): Boolean {
        val code = getCode()
        // Completeness is judged by total length: with six fields holding five characters, 5 ≠ 6
        // and the code is incomplete.
        return code.length == getInputFields().size
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Do nothing
    }

    override fun afterTextChanged(p0: Editable?) {
        getSubmitButton().isEnabled = isCodeComplete()
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Focus on the EditText to the right of this one
        requireActivity().currentFocus?.let { inputField ->
            val editText = inputField as? EditText ?: return@let
            // Focus moves only when the focused field has text, so clearing a field to empty
            // leaves focus where it is.
            if (editText.length() > 0) {
                editText.moveFocusToRight()
            }
        }
    }

    companion object {

        @JvmStatic
        fun focusAndShowKeyboard(fragment: CodeEntryFragment, viewInFocus: View) {
            viewInFocus.requestFocus()
            val imm: InputMethodManager =
                viewInFocus.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(viewInFocus, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        fun enableSubmitIfComplete(fragment: CodeEntryFragment) {
            if (fragment.isCodeComplete()) {
                fragment.submitCode()
            }
        }
    }
}
