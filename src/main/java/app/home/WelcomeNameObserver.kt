/*
 * Writes the welcome format string into the welcome text view each time the user name LiveData
 * emits.
 */
package app.home

import android.widget.TextView
import androidx.lifecycle.Observer
import app.graphql.ResourceIds
import com.gartalor.R

class WelcomeNameObserver(private val homeObserver: WelcomeMessageObserver): Observer<String> {
    override fun onChanged(username: String) {
        val welcomeTextView = homeObserver.fragment.requireView().findViewById<TextView>(ResourceIds.welcome_textview)
        // A blank name gives an empty suffix, while any other name gets one leading space, so the
        // text never has a stray space.
        val nameSuffix = if (username.isBlank()) "" else " $username"
        welcomeTextView.text = String.format(homeObserver.fragment.getString(R.string.welcome), nameSuffix)
    }
}
