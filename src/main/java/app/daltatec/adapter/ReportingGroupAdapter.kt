/*
 * Shows one row per user municipality in a RecyclerView, inflated from the caller's layout id.
 * Each row has a subtitle naming the municipality and a field holding its reporting group. On
 * bind, the field gets a ChoiceClickListener, so a tap calls onChoice with that row's
 * municipality.
 */
package app.daltatec.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartalor.R
import com.gartalor.model.UserMunicipality

class ReportingGroupAdapter(
    private val context: Context,
    private val layoutId: Int,
    private val municipalities: List<UserMunicipality>,
    val onChoice: (UserMunicipality) -> Unit
) : RecyclerView.Adapter<ReportingGroupAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = municipalities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val municipality = municipalities[position]
        val subtitle = context.getString(R.string.registration_reporting_group_subtitle)
        // The resource string is used as a format pattern, and the municipality's name fills it.
        holder.subtitle.text = String.format(subtitle, municipality.municipality.name)
        holder.choice.setText(municipality.reportingGroup.name)
        // A new listener is set on every bind, replacing the one left from the row's previous
        // position, so recycled views report the municipality they now show.
        holder.choice.setOnClickListener(ChoiceClickListener(this, municipality))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subtitle: TextView = itemView.findViewById(R.id.reporting_group_subtitle)
        val choice: EditText = itemView.findViewById(R.id.reporting_group_choice)
    }
}
