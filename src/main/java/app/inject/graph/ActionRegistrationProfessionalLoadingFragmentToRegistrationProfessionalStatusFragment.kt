/*
 * Packs the arguments for the navigation action from the professional registration loading screen
 * to its status screen. loadingStatus and message go into a Bundle, getActionId names the action,
 * and equals, hashCode and toString cover both fields.
 */
package app.inject.graph

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartalor.R
import com.gartalor.model.args.LoadingStatus
import java.io.Serializable

class ActionRegistrationProfessionalLoadingFragmentToRegistrationProfessionalStatusFragment(
    val loadingStatus: LoadingStatus,
    val message: String
) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Only the first matching branch runs, so a LoadingStatus that is both Parcelable and
        // Serializable is stored as Parcelable. When neither matches, no "loadingStatus" entry is
        // written and the Bundle holds only "message".
        when {
            Parcelable::class.java.isAssignableFrom(LoadingStatus::class.java) -> result.putParcelable(
                "loadingStatus",
                this.loadingStatus as Parcelable
            )
            Serializable::class.java.isAssignableFrom(LoadingStatus::class.java) -> result.putSerializable(
                "loadingStatus",
                this.loadingStatus as Serializable
            )
        }
        result.putString("message", this.message)
        return result
    }

    override fun getActionId(): Int {
        return R.id.action_registrationProfessionalLoadingFragment_to_registrationProfessionalStatusFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionRegistrationProfessionalLoadingFragmentToRegistrationProfessionalStatusFragment

        return loadingStatus == other.loadingStatus && message == other.message
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination, so equal loadingStatus and message values give
        // equal hashes, matching equals.
        var result: Int = loadingStatus.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionRegistrationProfessionalLoadingFragmentToRegistrationProfessionalStatusFragment(loadingStatus=$loadingStatus, message=$message)"
    }
}
