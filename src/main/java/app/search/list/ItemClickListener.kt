/*
 * Forwards a row click to the adapter's selectItem with that row's item string.
 */
package app.search.list

import android.view.View

class ItemClickListener(
    private val adapter: SearchListAdapter,
    private val item: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.selectItem(item)
    }
}
