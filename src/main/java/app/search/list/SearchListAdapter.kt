/*
 * Base RecyclerView adapter for a searchable string list. It shows filteredItems, which starts as
 * a copy of the given items and is replaced by filter(). Subclasses supply the row layout and the
 * binding. A row click goes through ItemClickListener to selectItem, which passes real items to
 * the callback and ignores the no-results placeholder.
 */
package app.search.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartalor.R

abstract class SearchListAdapter(
    context: Context,
    allSearchItems: List<String>,
    itemClickCallback: ItemClickCallback
) : RecyclerView.Adapter<SearchListAdapter.SearchItemHolder>() {
    var searchItems = allSearchItems
    val clickCallback = itemClickCallback
    val noResultsText: String = context.getString(R.string.no_results)
    val inflater: LayoutInflater = LayoutInflater.from(context)

    var filteredItems = mutableListOf<String>().apply {
        addAll(searchItems)
    }

    override fun onBindViewHolder(holder: SearchItemHolder, position: Int) {
        val currentItem = (filteredItems[position])
        // A new listener is set on every bind, so a recycled view reports the item it shows now,
        // not its earlier one.
        holder.listItemView.setOnClickListener(ItemClickListener(this, currentItem))
        holder.listItemView.bindView(currentItem)
    }

    abstract fun View.bindView(currentItem: String)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemHolder =
        SearchItemHolder(inflater.inflate(getLayoutResId(), parent, false))

    abstract fun getLayoutResId(): Int

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    /**
     * Returns whether the value was passed to the callback.
     */
    open fun selectItem(selectedValue: String): Boolean {
        if (selectedValue == noResultsText) {
            return false
        }
        clickCallback.onItemClick(selectedValue)
        return true
    }

    fun filter(list: List<String>, query: String) {
        // An empty list is shown as a single no-results row.
        val listCopy: List<String> = if (list.isNotEmpty()) list
        else listOf(noResultsText)

        // Items matching the query come first, followed by all other items.
        val (containsSearchTerm, otherItems) = listCopy.partition {
            // The match is a case-insensitive substring test, and an empty query matches all
            // items. partition keeps the input order within each group, e.g. query "ap" on [Pear,
            // Apple, Grape] gives [Apple, Grape, Pear].
            it.toLowerCase().contains(query.toLowerCase())
        }
        val items: MutableList<String> = containsSearchTerm.toMutableList()
        items.addAll(otherItems)
        filteredItems = items
        notifyDataSetChanged()
    }

    interface ItemClickCallback {
        fun onItemClick(item: String)
    }

    inner class SearchItemHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val listItemView: View = itemView.findViewById(R.id.list_item_search)
    }
}
