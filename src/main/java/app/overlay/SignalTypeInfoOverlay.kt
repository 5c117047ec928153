/*
 * Lists the given signal types in a vertical RecyclerView inside an overlay that closes when its
 * primary button is tapped; isCancelable is set false.
 */
package app.overlay

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.municipality.SignalType
import app.lorbevio.ui.SignalTypeAdapter
import com.gartalor.R
import com.gartalor.view.custom.overlay.Overlay

@SuppressLint("ViewConstructor")
class SignalTypeInfoOverlay(context: Context, lorbeVio: List<SignalType>) : Overlay(context){

    override var isCancelable: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.overlay_signal_type_info, this, true)

        // The adapter gets the list once; this class does not update it afterwards.
        findViewById<RecyclerView>(R.id.signal_types_list).apply {
            adapter = SignalTypeAdapter(context, lorbeVio)
            // Vertical and not reversed, so the first signal type appears at the top.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        findViewById<Button>(R.id.signal_type_overlay_primary_button).apply {
            setOnClickListener {
                hide()
            }
        }
    }

}
