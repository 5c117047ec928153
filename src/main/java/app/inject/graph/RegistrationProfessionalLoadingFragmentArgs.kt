/*
 * Rebuilds the professional loading screen's arguments from a navigation Bundle, in which
 * activationCode is required.
 */
package app.inject.graph

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegistrationProfessionalLoadingFragmentArgs(val activationCode: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationProfessionalLoadingFragmentArgs {
            bundle.classLoader = RegistrationProfessionalLoadingFragmentArgs::class.java.classLoader
            // A missing key and a stored null both throw IllegalArgumentException, with different
            // messages. Only a non-null String produces the arguments object.
            if (bundle.containsKey("activationCode")) {
                val activationCode: String?
                activationCode = bundle.getString("activationCode")

                return if (activationCode == null) {
                    throw IllegalArgumentException("Argument \"activationCode\" is marked as non-null but was passed a null value.")
                } else {
                    RegistrationProfessionalLoadingFragmentArgs(activationCode)
                }
            } else {
                throw IllegalArgumentException("Required argument \"activationCode\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
