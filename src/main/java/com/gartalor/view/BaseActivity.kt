/*
 * Base screen for the app. onCreate wraps the subclass layout in a shared frame that has a toolbar
 * back button and a full-screen overlay container. Loading, notification and error overlays all go
 * through showOverlay, which empties the container first, so getCurrentOverlay reads its first
 * child as the active overlay. Back presses are checked against that overlay before they reach the
 * back dispatcher, and every activity start or finish plays a slide transition. Response handlers
 * build their error overlays through ErrorOverlayFactory or through the same checks written
 * inline.
 */
package com.gartalor.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.registration.ui.BackPressClickListener
import app.registration.ui.ContentCallbacks
import app.registration.ui.NavigationControls
import app.registration.ui.ResponseHandler
import app.overlay.LoadingOverlay
import com.gartalor.R
import com.gartalor.http.errors.NoInternetConnection
import com.gartalor.http.errors.Unauthorized
import com.gartalor.http.response.Response
import com.gartalor.util.ErrorOverlayFactory
import com.gartalor.view.custom.overlay.Overlay
import com.gartalor.view.custom.overlay.OverlayNotification
import com.gartalor.view.custom.overlay.OverlayNotificationInternet
import com.gartalor.view.custom.overlay.OverlayNotificationNotActivated
import app.common.android.view.general.extensions.navigateToHome

abstract class BaseActivity : AppCompatActivity(), ResponseHandler, ContentCallbacks,
    NavigationControls {

    abstract fun getLayoutId(): Int

    /**
     * Returns null when the container is empty. A child that is not an Overlay makes the cast
     * throw ClassCastException.
     */
    open fun getCurrentOverlay(): Overlay? =
        findViewById<FrameLayout>(R.id.full_screen_overlay_container).getChildAt(0) as Overlay?

    open fun applyBackTransition() {
        overridePendingTransition(
            R.anim.nav_enter_from_left,
            R.anim.nav_exit_to_right
        )
    }

    open fun applyForwardTransition() {
        overridePendingTransition(
            R.anim.nav_enter_from_right,
            R.anim.nav_exit_to_left
        )
    }

    /**
     * The transition is applied after super.finish, so every close, including the one in
     * restartApp, slides out to the right.
     */
    override fun finish() {
        super.finish()
        applyBackTransition()
    }

    /**
     * Starts the launcher activity with CLEAR_TOP and CLEAR_TASK so the task's existing activities
     * are cleared, then closes this one.
     */
    fun restartApp() {
        val packageManager = baseContext.packageManager
        val intent = packageManager.getLaunchIntentForPackage(baseContext.packageName)!!
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        // Calling super.startActivity skips this class's forward transition, and the back
        // transition is applied instead.
        super.startActivity(intent)
        applyBackTransition()
        finish()
    }

    /**
     * A visible overlay captures back: a cancelable one closes, any other swallows the press. With
     * no overlay, or a hidden one, the press goes to the dispatcher, where callbacks registered by
     * disableBackNavigation can take it.
     */
    override fun onBackPressed() {
        if(getCurrentOverlay()?.visibility == View.VISIBLE) {
            // Cancelable overlays can be dismissed, others not
            if(getCurrentOverlay()?.isCancelable == true) {
                hideOverlay()
            }
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun <T> handleResponseMessage(response: Response<T>, contextualMessage: String) =
        showOverlay(
            ErrorOverlayFactory().createOverlay(response, contextualMessage, this)
        )

    /**
     * Makes the same choice as ErrorOverlayFactory.getErrorOverlay, with the caller's overlay as
     * the fallback.
     */
    override fun <T> handleNotification(
        response: Response<T>,
        defaultOverlay: OverlayNotification
    ) = showOverlay(
        if(response.failedWith(NoInternetConnection::class)) {
            OverlayNotificationInternet(
                this,
                getString(R.string.error_message_no_internet_connection)
            )
        } else if(response.failedWith(Unauthorized::class)) {
            OverlayNotificationNotActivated(this) {
                navigateToHome()
            }
        } else {
            defaultOverlay
        }
    )

    override fun <T> handleResponseCode(response: Response<T>, contextualMessageRes: Int) =
        showOverlay(
            ErrorOverlayFactory().createOverlay(response, getString(contextualMessageRes), this)
        )

    override fun showProgress() =
        showOverlay(LoadingOverlay(this))

    /**
     * Clearing first keeps the container to a single overlay, so getCurrentOverlay sees the one
     * just added.
     */
    override fun showOverlay(overlay: Overlay) {
        hideOverlay()
        findViewById<FrameLayout>(R.id.full_screen_overlay_container).addView(overlay)
    }

    override fun navigateBack() {
        onBackPressed()
    }

    /**
     * Only a LoadingOverlay is removed. A visible one stays another 400 ms, and the type check
     * runs again when the delay ends. An overlay shown in the meantime, such as an error from
     * handleResponseMessage, is therefore left in place.
     */
    override fun hideLoading() {
        with(getCurrentOverlay()) {
            if(this is LoadingOverlay) {
                val doHide: () -> Unit = {
                    if(getCurrentOverlay() is LoadingOverlay) hideOverlay()
                }
                if(this.visibility == View.VISIBLE) {
                    Handler().postDelayed(doHide, 400L)
                } else {
                    doHide()
                }
            }
        }
    }

    override fun hideOverlay() {
        findViewById<FrameLayout>(R.id.full_screen_overlay_container).removeAllViews()
    }

    // A fragment restored in super.onCreate asks before the toolbar exists; it hides the button
    // again once its view is created.
    override fun hideBackButton() {
        findViewById<TextView>(R.id.back_button_top)?.run {
            visibility = View.GONE
        }
    }

    override fun showBackButton() =
        findViewById<TextView>(R.id.back_button_top).run {
            visibility = View.VISIBLE
        }

    /**
     * Called where a load has ended; it ends the loading overlay as hideLoading does.
     */
    override fun showRetry() = hideLoading()

    override fun hideProgress() = hideOverlay()

    override fun showLoading() = showProgress()

    override fun showContent(contentState: LifecycleOwner) = hideLoading()

    /**
     * Sets the label and shows the button. The given listener is wrapped in a
     * BackPressClickListener together with this activity.
     */
    override fun setToolbarAction(backButtonText: Int, listener: View.OnClickListener?) =
        findViewById<TextView>(R.id.back_button_top).run {
            text = getString(backButtonText)
            visibility = View.VISIBLE
            setOnClickListener(
                BackPressClickListener(this@BaseActivity, listener)
            )
        }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        applyForwardTransition()
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        super.startActivity(intent, options)
        applyForwardTransition()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        applyForwardTransition()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
        applyForwardTransition()
    }

    /**
     * The subclass layout is inflated into activity_container after the base layout is set, so
     * findViewById finds views from both. The default toolbar action sends the back button to
     * onBackPressed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        LayoutInflater.from(this).inflate(getLayoutId(), findViewById<FrameLayout>(R.id.activity_container), true)
        setToolbarAction(R.string.back) {
            onBackPressed()
        }
    }

    /**
     * The callback is tied to lifecycleOwner, so it consumes presses only while that owner is
     * started, and it is removed when the owner is destroyed.
     */
    override fun disableBackNavigation(lifecycleOwner: LifecycleOwner) {
        hideBackButton()
        onBackPressedDispatcher.addCallback(lifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are swallowed while the owner is active
            }
        })
    }

}
