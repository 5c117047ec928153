package app.lorbevio.ui

import android.view.View
import d.e.a.b.g.a.n3

class SignalTypeExpandListener(
    private val adapter: SignalTypeAdapter,
    private val holder: SignalTypeAdapter.ViewHolder
) : View.OnClickListener {
    /**
     * Applies n3.m1 to all four text views of the row on each tap.
     */
    override fun onClick(view: View) {
        n3.m1(holder.descriptionShort)
        n3.m1(holder.descriptionFull)
        n3.m1(holder.readMore)
        n3.m1(holder.readLess)
    }
}
