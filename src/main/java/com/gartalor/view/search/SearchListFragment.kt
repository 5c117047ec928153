/*
 * Base for list-picking search screens. Subclasses supply the item names and handle the chosen
 * one. This class builds the adapter in onCreate, wires the list and search field in
 * onViewCreated, and closes the activity after a pick. Typing filters items by case-insensitive
 * prefix, the right drawable clears the field, and the left one requests closing.
 */
package com.gartalor.view.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.graphql.ResourceIds
import app.search.list.SearchListAdapter
import app.search.list.SingleSelectAdapter
import com.gartalor.R
import app.core.util.extensions.toggleErrorIcon
import app.util.addTextWatcher
import app.util.setDrawableClickListeners

abstract class SearchListFragment(private val hint: String, private val autoFocus: Boolean = true) : Fragment(),
    SearchListAdapter.ItemClickCallback {

    /**
     * Set in onCreate, which the fragment lifecycle runs before onViewCreated reads it.
     */
    lateinit var adapter: SearchListAdapter

    open fun createAdapter(context: Context, callback: SearchListAdapter.ItemClickCallback): SearchListAdapter {
        // Called from onCreate, so any subclass state that getItemNames reads must already be set
        // when the fragment is constructed.
        return SingleSelectAdapter(context, getItemNames(), callback)
    }

    abstract fun getItemNames(): List<String>

    fun finishActivity() {
        requireActivity().finish()
    }

    /**
     * Open so that subclasses can react differently to the close icon; by default the whole
     * activity finishes.
     */
    open fun onCloseRequested() {
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        adapter = createAdapter(context, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_search_list, container, false)
    }

    /**
     * The choice is handed to the subclass before the activity finishes, so it is stored before
     * the screen closes.
     */
    override fun onItemClick(selectedItem: String) {
        onItemChosen(selectedItem)
        finishActivity()
    }

    abstract fun onItemChosen(chosenListItem: String)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(ResourceIds.search_listview).apply {
            adapter = this@SearchListFragment.adapter
            layoutManager = LinearLayoutManager(this@SearchListFragment.context)
            addItemDecoration(DividerItemDecoration(this@SearchListFragment.context, DividerItemDecoration.VERTICAL))
        }

        // Filters the items on the typed prefix and shows the clear icon while there is text
        requireView().findViewById<EditText>(ResourceIds.list_choice)
            .addTextWatcher {
                // Each change filters adapter.searchItems afresh and passes the typed text along;
                // for example, with items Oslo and Bergen, typing "os" leaves only Oslo.
                adapter.filter(adapter.searchItems.filter { listItem ->
                    listItem.startsWith(
                        prefix = it,
                        ignoreCase = true
                    )
                }, it)
                // The clear icon shows only for non-blank text, so a field holding only spaces
                // hides the icon yet still filters on that prefix.
                requireView().findViewById<EditText>(ResourceIds.list_choice).toggleErrorIcon(
                    it.isNotBlank(),
                    R.drawable.ic_clear_search_input
                )
            }
        // Clearing the text fires the watcher above with an empty string, which every item starts
        // with, so the full list returns and the clear icon hides.
        requireView().findViewById<EditText>(ResourceIds.list_choice).setDrawableClickListeners(
            onLeftDrawableClickListener = { onCloseRequested() },
            onRightDrawableClickListener = {
                requireView().findViewById<EditText>(ResourceIds.list_choice).setText("")
            }
        )

        requireView().findViewById<EditText>(ResourceIds.list_choice).hint = hint

        // autoFocus defaults to true, so the field takes focus unless a subclass passes false.
        if (autoFocus) {
            requireView().findViewById<EditText>(ResourceIds.list_choice).requestFocus()
        }
    }
}
