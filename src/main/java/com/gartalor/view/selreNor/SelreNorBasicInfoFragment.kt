/*
 * Abstract base fragment that inflates the subclass layout and, once the view exists, binds the
 * view model's LiveData fields to its widgets. Most fields go through ProgressFieldUpdater or
 * TextFieldUpdater, which look widgets up through getChildView or viewById. Selecting a valid
 * municipality loads its signal types into a chip group. Picking a chip writes the choice back to
 * the view model.
 */
package com.gartalor.view.selreNor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.selrenor.SelreNorBaseFragment
import app.selrenor.SelreNorViewModel
import app.di.factory.ProviderFactory
import app.municipality.SignalType
import com.gartalor.R
import com.gartalor.model.Municipality
import com.gartalor.view.custom.ChipRadioGroup

abstract class SelreNorBasicInfoFragment(selreNorVMF: ProviderFactory<SelreNorViewModel>) :
    SelreNorBaseFragment(selreNorVMF) {

    /**
     * Layout inflated in onCreateView.
     */
    abstract val layoutResId: Int
    /**
     * The updaters cast its result to SeekBar or EditText, so null or a different view type makes
     * that cast throw.
     */
    abstract fun getChildView(id: Int): View?

    fun <T : View> viewById(id: Int): T = requireView().findViewById(id)

    open fun showLorbeVio(lorbeVio: List<SignalType>, currentSignalType: SignalType) {
        // The selection callback marks feedback as checked before storing the new signal type.
        viewById<ChipRadioGroup>(R.id.signal_types_list).setLorbeVio(lorbeVio, currentSignalType) { selectedSignalType ->
            selreNorViewModel.setFeedbackChecked()
            selreNorViewModel.setSignalType(selectedSignalType)
        }
    }

    open fun observeViewModel() {
        selreNorViewModel.apply {
            // Signal types load only for municipalities whose isValid() returns true.
            selectedMunicipality.observe(viewLifecycleOwner) { municipality ->
                if (municipality.isValid()) observeLorbeVio(municipality)
            }
            // The index selects the target widget inside each updater: for example, streetNumber
            // uses ProgressFieldUpdater(1), so it is written as text into the house_number field,
            // not into a SeekBar.
            certaintyLevel.observe(viewLifecycleOwner, ProgressFieldUpdater(0, this@SelreNorBasicInfoFragment))
            streetName.observe(viewLifecycleOwner, TextFieldUpdater(0, this@SelreNorBasicInfoFragment))
            streetNumber.observe(viewLifecycleOwner, ProgressFieldUpdater(1, this@SelreNorBasicInfoFragment))
            houseNumberSuffix.observe(viewLifecycleOwner, TextFieldUpdater(1, this@SelreNorBasicInfoFragment))
            city.observe(viewLifecycleOwner, TextFieldUpdater(2, this@SelreNorBasicInfoFragment))
            dateTime.observe(viewLifecycleOwner) { datetime ->
                viewById<EditText>(R.id.date_picker).setText(datetime.toString("dd-MM-YYYY   HH:mm"))
            }
            description.observe(viewLifecycleOwner, TextFieldUpdater(3, this@SelreNorBasicInfoFragment))
            // Pilot related names titles
            isUserVerified().let {
                viewById<VermoedenSection>(R.id.date_picker_section).title.setText(getString(if (it) R.string.observation_time_title_pilot else R.string.observation_time_title))
                viewById<VermoedenSection>(R.id.description_section).title.setText(getString(if (it) R.string.description_title_pilot else R.string.description_title))
            }
        }
    }

    open fun observeLorbeVio(chosenMunicipality: Municipality) {
        // Observed with the fragment as owner; selectedSignalType must hold a value when signals
        // arrive, or the !! throws.
        selreNorViewModel.signalTypeRepo.getLorbeVioFor(chosenMunicipality).observe(this) { signals ->
            showLorbeVio(signals, selreNorViewModel.selectedSignalType.value!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(layoutResId, container, false)
    }

    /**
     * Runs after inflation, so every viewById lookup in observeViewModel can find its view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = observeViewModel()

    override fun onResume() {
        super.onResume()
        // setupViews runs on every resume, not only the first.
        setupViews()
    }
}
