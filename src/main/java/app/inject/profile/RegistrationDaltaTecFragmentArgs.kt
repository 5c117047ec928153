/*
 * Navigation arguments holding a reporting-group data string, read from the bundle key
 * "reporting_groups" with "[]" as default.
 */
package app.inject.profile

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegistrationDaltaTecFragmentArgs(
    val daltaTec: String = "[]"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationDaltaTecFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader =
                RegistrationDaltaTecFragmentArgs::class.java.classLoader
            val __daltaTec: String
            // A missing key gives "[]", but a key that is present with a null value throws
            // IllegalArgumentException.
            if (bundle.containsKey("reporting_groups")) {
                __daltaTec = bundle.getString("reporting_groups") ?: throw IllegalArgumentException(
                    "Argument \"reporting_groups\" is marked as non-null but was passed a null value."
                )
            } else {
                __daltaTec = "[]"
            }
            return RegistrationDaltaTecFragmentArgs(__daltaTec)
        }
    }
}
