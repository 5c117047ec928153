/*
 * Reads the daltaTec argument from a Bundle under the key "reporting_groups". A missing key yields
 * "[]", while a key present with a null value throws IllegalArgumentException.
 */
package app.editUser

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditUserDaltaTecFragmentArgs(
  val daltaTec: String = "[]"
) : NavArgs {

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): EditUserDaltaTecFragmentArgs {
      // Set before reading so values in the bundle resolve with this class's loader.
      bundle.classLoader = EditUserDaltaTecFragmentArgs::class.java.classLoader
      val __daltaTec : String?
      if (bundle.containsKey("reporting_groups")) {
        __daltaTec = bundle.getString("reporting_groups")
        if (__daltaTec == null) {
          throw IllegalArgumentException("Argument \"reporting_groups\" is marked as non-null but was passed a null value.")
        }
      } else {
        __daltaTec = "[]"
      }
      return EditUserDaltaTecFragmentArgs(__daltaTec)
    }
  }
}
