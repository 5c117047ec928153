/*
 * Shows search items as checkboxes and keeps the checked labels in selectedItems. On each bind the
 * listener is detached, the box's state is restored from that list, and the adapter is attached
 * again, so recycled rows keep their selections. The no-results row always shows unchecked and
 * gets no listener.
 */
package app.search.list

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.gartalor.R

class MultiSelectAdapter(
    context: Context,
    allSearchItems: List<String>,
    itemClickCallback: SearchListAdapter.ItemClickCallback
) : SearchListAdapter(context, allSearchItems, itemClickCallback), CompoundButton.OnCheckedChangeListener {

    val selectedItems = ArrayList<String>(emptyList())

    override fun View.bindView(currentItem: String) {
        val searchListItem = this as CheckBox
        searchListItem.text = currentItem
        searchListItem.setOnCheckedChangeListener(null) // Detach first so setting the checked state doesn't trigger the listener.
        if (currentItem == noResultsText) {
            searchListItem.isChecked = false
        } else {
            searchListItem.isChecked = currentItem in selectedItems
            searchListItem.setOnCheckedChangeListener(this@MultiSelectAdapter)
        }
    }

    /**
     * The checkbox label is the stored item; unchecking removes only the first matching entry.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val selectedText = buttonView!!.text.toString()
        if (isChecked) {
            selectedItems.add(selectedText)
        } else {
            selectedItems.remove(selectedText)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.list_item_search_multiple
    }

    /**
     * Returning false means row clicks never reach the base callback here.
     */
    override fun selectItem(selectedValue: String): Boolean {
        return false // clicks are handled by the checkboxes
    }
}
