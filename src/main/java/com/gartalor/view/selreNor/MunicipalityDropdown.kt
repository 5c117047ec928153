/*
 * Lists municipality names in a spinner that is its own selection listener, turning each selection
 * into a Municipality passed to a caller's callback. setItems replaces the adapter and the
 * callback together.
 */
package com.gartalor.view.selreNor

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import com.gartalor.R
import com.gartalor.model.Municipality

class MunicipalityDropdown : Spinner, AdapterView.OnItemSelectedListener {


    var onItemClicked: (Municipality) -> Unit = {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.spinnerStyle)

    init {
        // Gives the spinner an empty adapter so it has one before setItems is called.
        setAdapter(arrayOf<String>())
        onItemSelectedListener = this
    }

    fun setItems(listOfItems: Array<out String>, onItemClicked: (Municipality) -> Unit) {
        setAdapter(listOfItems)
        this.onItemClicked = onItemClicked
    }

    private fun setAdapter(array: Array<out String>) {
        adapter = ArrayAdapter<CharSequence>(context, R.layout.dropdown_item, array)
    }

    fun getSelectedMunicipality() = Municipality(selectedItem as String)

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The name comes from the row view's text, not the array; if the row view is not a
        // TextView, no callback fires.
        if (view is TextView) {
            onItemClicked(Municipality(view.text.toString()))
        }
    }
}
