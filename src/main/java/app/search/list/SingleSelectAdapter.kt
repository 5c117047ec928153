/*
 * Plain text rows for picking one item: binding only sets the label, and clicks use the base
 * selectItem, so tapping a real item reports it to the callback.
 */
package app.search.list

import android.content.Context
import android.view.View
import android.widget.TextView
import com.gartalor.R

class SingleSelectAdapter(
    context: Context,
    allSearchItems: List<String>,
    itemClickCallback: SearchListAdapter.ItemClickCallback
) : SearchListAdapter(context, allSearchItems, itemClickCallback) {

    override fun View.bindView(currentItem: String) {
        val searchListItem: TextView = this as TextView
        searchListItem.text = currentItem
    }

    override fun getLayoutResId(): Int {
        return R.layout.list_item_search_single
    }
}
