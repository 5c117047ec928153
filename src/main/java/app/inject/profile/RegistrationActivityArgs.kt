/*
 * Holds the registration correction argument and rebuilds it from a Bundle; a missing key yields
 * NONE, the same as the constructor default.
 */
package app.inject.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartalor.model.args.RegistrationCorrection
import java.io.Serializable

data class RegistrationActivityArgs(val correction: RegistrationCorrection = RegistrationCorrection.NONE) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationActivityArgs {
            // Setting the class loader lets the bundle resolve RegistrationCorrection values when
            // it reads them back.
            bundle.classLoader = RegistrationActivityArgs::class.java.classLoader
            val __correction: RegistrationCorrection?
            if (bundle.containsKey("correction")) {
                // Throws unless the type is Parcelable or Serializable; Kotlin enums are
                // Serializable through java.lang.Enum, so an enum type passes this check.
                if (!Parcelable::class.java.isAssignableFrom(RegistrationCorrection::class.java) && !Serializable::class.java.isAssignableFrom(
                        RegistrationCorrection::class.java
                    )
                ) {
                    throw UnsupportedOperationException(RegistrationCorrection::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null raises IllegalArgumentException below, and a value of
                // another type raises ClassCastException from this cast.
                __correction = bundle["correction"] as RegistrationCorrection?
                if (__correction == null) {
                    throw IllegalArgumentException("Argument \"correction\" is marked as non-null but was passed a null value.")
                }
            } else {
                __correction = RegistrationCorrection.NONE
            }
            return RegistrationActivityArgs(__correction)
        }
    }
}
