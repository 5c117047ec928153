/*
 * Shows one row per SignalType, each with a title, a short and a full description, and read-more
 * and read-less labels. Tapping a row hands its holder to SignalTypeExpandListener, which toggles
 * those four text views.
 */
package app.lorbevio.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.municipality.SignalType
import com.gartalor.R

class SignalTypeAdapter(private val context: Context, private var lorbeVio: List<SignalType>) : RecyclerView.Adapter<SignalTypeAdapter.ViewHolder>() {

    /**
     * Created once and reused for every row inflation.
     */
    private val layoutInflater = LayoutInflater.from(context)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.findViewById(R.id.list_item_signal_type)
        val title: TextView = itemView.findViewById(R.id.list_item_signal_type_title)
        val descriptionShort: TextView = itemView.findViewById(R.id.list_item_signal_type_description_short)
        val descriptionFull: TextView = itemView.findViewById(R.id.list_item_signal_type_description_full)
        val readMore: TextView = itemView.findViewById(R.id.list_item_signal_type_read_more)
        val readLess: TextView = itemView.findViewById(R.id.list_item_signal_type_read_less)
    }

    override fun getItemCount(): Int {
        return lorbeVio.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val signalType = lorbeVio[position]

        holder.title.text = signalType.type
        // A null description falls back to the string resource, so a missing description still
        // shows text.
        holder.descriptionShort.text = signalType.description
            ?: context.getString(R.string.no_signaltype_description_found)
        // The full view copies whatever the short view ended up with, fallback included.
        holder.descriptionFull.text = holder.descriptionShort.text

        // A new listener is set on every bind, replacing the one from the row's previous item.
        holder.container
            .setOnClickListener(SignalTypeExpandListener(this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = layoutInflater.inflate(R.layout.list_item_signal_type_with_description, parent, false)
        return ViewHolder(view)
    }

}
