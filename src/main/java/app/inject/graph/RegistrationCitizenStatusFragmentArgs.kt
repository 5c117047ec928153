/*
 * Rebuilds the citizen status screen's arguments from a navigation Bundle, reversing
 * ActionRegistrationCitizenLoadingFragmentToRegistrationCitizenStatusFragment.getArguments.
 * fromBundle requires both keys with non-null values and throws IllegalArgumentException
 * otherwise.
 */
package app.inject.graph

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartalor.model.args.LoadingStatus
import java.io.Serializable

data class RegistrationCitizenStatusFragmentArgs(val loadingStatus: LoadingStatus, val message: String) : NavArgs {
    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationCitizenStatusFragmentArgs {
            // The class loader is set so that a Parcelable or Serializable LoadingStatus stored in
            // the Bundle can be unmarshalled with this app's classes.
            bundle.classLoader = RegistrationCitizenStatusFragmentArgs::class.java.classLoader
            val loadingStatus: LoadingStatus?
            val message: String?

            if (!bundle.containsKey("loadingStatus")) {
                throw IllegalArgumentException("Required argument \"loadingStatus\" is missing and does not have an android:defaultValue")
            }

            when {
                // Both branches read the value the same way; the type test only decides whether
                // LoadingStatus can be carried in a Bundle at all.
                Parcelable::class.java.isAssignableFrom(LoadingStatus::class.java) -> loadingStatus = bundle.get("loadingStatus") as LoadingStatus?
                Serializable::class.java.isAssignableFrom(LoadingStatus::class.java) -> loadingStatus = bundle.get("loadingStatus") as LoadingStatus?
                else -> throw UnsupportedOperationException(LoadingStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (loadingStatus == null) {
                throw IllegalArgumentException("Argument \"loadingStatus\" is marked as non-null but was passed a null value.")
            }

            // The checks run in order, so a Bundle missing both keys reports "loadingStatus"
            // first.
            if (!bundle.containsKey("message")) {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }

            // getString returns null both for a stored null and for a key mapped to a non-String
            // value, and either case ends in the exception below.
            message = bundle.getString("message")

            if (message == null) {
                throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
            } else {
                return RegistrationCitizenStatusFragmentArgs(loadingStatus, message)
            }
        }
    }
}
