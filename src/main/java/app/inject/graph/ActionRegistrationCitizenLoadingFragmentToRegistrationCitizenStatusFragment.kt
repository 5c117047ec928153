/*
 * Packs the arguments for the navigation action from the citizen registration loading screen to
 * its status screen. getArguments writes loadingStatus and message into a Bundle under the keys
 * that RegistrationCitizenStatusFragmentArgs.fromBundle reads back. getActionId names the action,
 * and equals and hashCode compare both fields.
 */
package app.inject.graph

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartalor.R
import com.gartalor.model.args.LoadingStatus
import java.io.Serializable

class ActionRegistrationCitizenLoadingFragmentToRegistrationCitizenStatusFragment(
    val loadingStatus: LoadingStatus,
    val message: String
) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the declared LoadingStatus class, not on the value, so every instance
        // takes the same branch. Parcelable is tried first, so a type implementing both interfaces
        // is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LoadingStatus::class.java)) {
            result.putParcelable("loadingStatus", this.loadingStatus as Parcelable)
        } else {
            // An enum passes here because Java enums are Serializable; any other type implementing
            // neither interface throws.
            if (!Serializable::class.java.isAssignableFrom(LoadingStatus::class.java)) {
                throw UnsupportedOperationException(LoadingStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable("loadingStatus", this.loadingStatus as Serializable)
        }

        result.putString("message", this.message)
        return result
    }

    override fun getActionId(): Int {
        return R.id.action_registrationCitizenLoadingFragment_to_registrationCitizenStatusFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionRegistrationCitizenLoadingFragmentToRegistrationCitizenStatusFragment

        return loadingStatus == other.loadingStatus && message == other.message
    }

    override fun hashCode(): Int {
        var result: Int = loadingStatus.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionRegistrationCitizenLoadingFragmentToRegistrationCitizenStatusFragment(loadingStatus=$loadingStatus, message=$message)"
    }
}
