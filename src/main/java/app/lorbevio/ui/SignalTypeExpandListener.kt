package app.lorbevio.ui

import android.view.View
import app.core.util.extensions.toggle

class SignalTypeExpandListener(
    private val adapter: SignalTypeAdapter,
    private val holder: SignalTypeAdapter.ViewHolder
) : View.OnClickListener {
    /**
     * Flips the visibility of all four text views of the row on each tap.
     */
    override fun onClick(view: View) {
        holder.descriptionShort.toggle()
        holder.descriptionFull.toggle()
        holder.readMore.toggle()
        holder.readLess.toggle()
    }
}
