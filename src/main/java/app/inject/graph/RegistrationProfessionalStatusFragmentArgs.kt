/*
 * Reads a fragment's two navigation arguments out of a Bundle into an immutable data class.
 * fromBundle resolves each key in turn. The loading status falls back to FAILED when its key is
 * absent. The message has no fallback, so a missing or null message fails the whole read before
 * any object is built.
 */
package app.inject.graph

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartalor.model.args.LoadingStatus
import java.io.Serializable

data class RegistrationProfessionalStatusFragmentArgs(
  val loadingStatus: LoadingStatus,
  val message: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegistrationProfessionalStatusFragmentArgs {
      // Sets the class loader so that Parcelable or Serializable values in the bundle unmarshal
      // with this app's classes.
      bundle.classLoader = RegistrationProfessionalStatusFragmentArgs::class.java.classLoader
      val __loadingStatus : LoadingStatus
      if (bundle.containsKey("loadingStatus")) {
        // Java enums are always Serializable, so an enum LoadingStatus passes this check and is
        // read with a plain get and cast.
        if (Parcelable::class.java.isAssignableFrom(LoadingStatus::class.java) ||
        Serializable::class.java.isAssignableFrom(LoadingStatus::class.java)) {
          // A key that is present but holds null is rejected, not defaulted.
          __loadingStatus = bundle.get("loadingStatus") as LoadingStatus? ?:
              throw IllegalArgumentException("Argument \"loadingStatus\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(LoadingStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The default applies only when the key is absent altogether.
        __loadingStatus = LoadingStatus.FAILED
      }
      val __message : String
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message") ?:
            throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
      } else {
        // Unlike loadingStatus, message has no default, so its absence is an error.
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      return RegistrationProfessionalStatusFragmentArgs(__loadingStatus,
          __message)
    }
  }
}
