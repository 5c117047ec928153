/*
 * Reads the code entry screen's one optional flag, registerWithPostalCode, from a navigation
 * Bundle.
 */
package app.inject.graph

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegistrationCodeCitizenFragmentArgs(val registerWithPostalCode: Boolean = false) : NavArgs {

    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationCodeCitizenFragmentArgs {
            bundle.classLoader = RegistrationCodeCitizenFragmentArgs::class.java.classLoader
            val result = RegistrationCodeCitizenFragmentArgs(
                if (bundle.containsKey("registerWithPostalCode")) {
                    bundle.getBoolean("registerWithPostalCode")
                } else false
            )
            return result
        }
    }
}
