/*
 * Shows a registration result screen whose icon, text, thanks label, theme and two buttons come
 * from subclass hooks. onViewCreated asks isSuccess once and hands that value to each hook. A back
 * press goes through BackPressCallback to refreshStatus, which asks isSuccess again and calls
 * showSuccess or showFailure. The host activity must implement NavigationControls, which onAttach
 * stores before the view is built; any other host throws IllegalArgumentException.
 */
package app.registration.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gartalor.R
import app.util.setVisible

/**
 * Fragment that shows a status icon, a status text and two buttons. By subclassing this fragment, it is possible
 * to specify the success and failure contents. This fragment decides which contents to show based on [isSuccess].
 */
abstract class LoadingStatusFragment : Fragment() {
    lateinit var backButtonTop: NavigationControls

    override fun onAttach(context: Context) {
        super.onAttach(context)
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
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_loading_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered with this fragment as its LifecycleOwner, so the dispatcher uses the callback
        // only while the fragment is started and drops it when the fragment is destroyed. Because
        // the callback is enabled, it takes the back press instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(
                this,
                true
            )
        )

        // Read once, so the icon, thanks label, theme and both buttons all reflect the same
        // result.
        val success = isSuccess()
        when (success) {
            true -> backButtonTop.showBackButton()
            else -> showInitialState()
        }

        requireView().findViewById<ImageView>(R.id.loading_status_icon)
            .setImageResource(getStatusIcon(success))

        requireView().findViewById<TextView>(R.id.loading_status_text).text = getStatusText()
        requireView().findViewById<TextView>(R.id.loading_status_thanks).setVisible(shouldShowThanks(success))

        applyStatusTheme(success)

        val primaryButton: Button = requireView().findViewById(R.id.primary_button)
        setupPrimaryButton(primaryButton, success)

        val secondaryButton: Button = requireView().findViewById(R.id.secondary_button)
        setupSecondaryButton(secondaryButton, success)
    }

    abstract fun isSuccess(): Boolean
    abstract fun getStatusIcon(success: Boolean): Int
    abstract fun getStatusText(): String
    /**
     * Defaults to false, so the thanks label stays hidden unless a subclass overrides this.
     */
    open fun shouldShowThanks(success: Boolean): Boolean = false
    abstract fun showInitialState()
    abstract fun applyStatusTheme(success: Boolean)
    abstract fun setupPrimaryButton(button: Button, success: Boolean)
    abstract fun setupSecondaryButton(button: Button, success: Boolean)
    abstract fun showFailure()
    abstract fun showSuccess()

    companion object {
        @JvmStatic
        fun refreshStatus(fragment: LoadingStatusFragment) {
            // Uses the current isSuccess value, which can differ from the one read in
            // onViewCreated.
            when (fragment.isSuccess()) {
                true -> fragment.showSuccess()
                else -> fragment.showFailure()
            }
        }
    }
}
