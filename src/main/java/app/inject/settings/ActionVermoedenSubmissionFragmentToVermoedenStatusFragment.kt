/*
 * Navigation directions that pass a loading status and a message to the status screen through the
 * submission-to-status action.
 */
package app.inject.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartalor.R
import com.gartalor.model.args.LoadingStatus
import java.io.Serializable

data class ActionVermoedenSubmissionFragmentToVermoedenStatusFragment(val loadingStatus: LoadingStatus, val message: String) : NavDirections {
    override fun getActionId(): Int {
        return R.id.action_vermoedenSubmissionFragment_to_vermoedenStatusFragment
    }

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        // Stored as Parcelable if the type allows it, otherwise as Serializable; if the type is
        // neither, the key is left out and only the message is sent.
        if (Parcelable::class.java.isAssignableFrom(LoadingStatus::class.java)) {
            bundle.putParcelable("loadingStatus", loadingStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoadingStatus::class.java)) {
            bundle.putSerializable("loadingStatus", loadingStatus as Serializable)
        }
        bundle.putString("message", message)
        return bundle
    }
}
