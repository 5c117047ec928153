/*
 * Shows a loading page with a message while a subclass loads data, then navigates on with
 * directions built from the result. Each new view records a start time and calls loadData. The
 * subclass reports back through finishLoading, which delays navigation so the page stays up for at
 * least two animation lengths. The status and message it reached are kept, so onResume navigates
 * again when the fragment comes back to the front. Back navigation and the toolbar back button are
 * turned off while the page is shown.
 */
package com.gartalor.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.registration.ui.ContentCallbacks
import app.registration.ui.NavigationControls
import com.gartalor.R
import com.gartalor.model.args.LoadingStatus
import kotlin.math.max

abstract class LoadingFragment(
    private val messageRes: Int
) : Fragment() {

    abstract fun loadData()
    open fun stopLoading() {}
    abstract fun createDirections(status: LoadingStatus, message: String): NavDirections

    /**
     * Both fields stay null until a delayed navigation has run, and onResume needs both before it
     * navigates.
     */
    private var loadingStatus: LoadingStatus? = null
    private var message: String? = null
    private var startTime: Long = 0
    private val handler = Handler()

    private lateinit var backNavigator: ContentCallbacks
    private lateinit var backButtonTop: NavigationControls

    /**
     * The host activity must implement both ContentCallbacks and NavigationControls; otherwise
     * attaching throws IllegalArgumentException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is ContentCallbacks) {
            backNavigator = context
        } else {
            throw IllegalArgumentException("$context does not implement this interface")
        }
        if(context is NavigationControls) {
            backButtonTop = context
        } else {
            throw IllegalArgumentException("$context does not implement this interface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backNavigator.disableBackNavigation(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The button is hidden here as well because a fragment restored during the activity's
        // super.onCreate asks before the toolbar exists.
        backButtonTop.hideBackButton()
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_loading_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<ImageView>(R.id.loading_status_icon)
            .clearAnimation()
        stopLoading()
        // A navigation still pending would run on a fragment without a view.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.loading_status_text)
            .setText(messageRes)
        // onDestroyView stopped any earlier load, so each new view starts it, also when the
        // fragment is rebuilt from saved state.
        startTime = System.currentTimeMillis()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        loadingStatus?.takeIf { message != null }?.apply {
            findNavController().navigate(
                createDirections(this, message!!)
            )
        }
    }

    /**
     * With a 500 ms animation, minDuration is 1000. A load that finishes after 300 ms waits 700
     * ms, while one that finishes after 1200 ms navigates at once, because max clamps the delay to
     * zero.
     */
    fun finishLoading(loadingStatus: LoadingStatus, message: String) {
        val minDuration = 2L * resources.getInteger(R.integer.loading_animation_duration)
        val doNavigate: () -> Unit = {
            this.loadingStatus = loadingStatus
            this.message = message
            findNavController().navigate(createDirections(loadingStatus, message))
        }
        val duration = System.currentTimeMillis() - startTime
        val delay = max(0L, minDuration - duration)
        handler.postDelayed(doNavigate, delay)
    }

    /**
     * Starts the fade animation only when none is set or the set one has not started, so repeated
     * calls do not restart it.
     */
    fun startStatusAnimation() {
        with(requireView().findViewById<ImageView>(R.id.loading_status_icon)) {
            if(animation == null || !animation.hasStarted()) {
                startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in_out))
            }
        }
    }

}
