package app.common.android.view.general.extensions

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.registration.ui.ResponseHandler
import com.gartalor.R
import com.gartalor.http.response.Response
import com.gartalor.view.home.HomeActivity
import dagger.android.AndroidInjection

/**
 * Injects the activity's @Inject members from the application's injector.
 */
fun Activity.inject() = AndroidInjection.inject(this)

/**
 * Opens the home screen and closes the screens above it.
 */
fun Activity.navigateToHome() {
    startActivity(Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    finish()
}

fun Fragment.navigateToHome() = requireActivity().navigateToHome()

/**
 * Shows the error overlay for a failed response, with the given message above the response's own.
 */
fun <T> ResponseHandler.showError(response: Response<T>, messageRes: Int = R.string.unknown_error) =
    handleResponseCode(response, messageRes)
