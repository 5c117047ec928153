/*
 * Final step of the municipality lookup: each new list of signal types is shown in a
 * SignalTypeInfoOverlay on the owning fragment's full-screen overlay. A null list throws at t!!.
 */
package app.selrenor

import androidx.lifecycle.Observer
import app.municipality.SignalType
import app.overlay.SignalTypeInfoOverlay

class LorbeVioObserver(private val municipalityObserver: MunicipalityObserver) : Observer<List<SignalType>> {
  override fun onChanged(t: List<SignalType>?) {
    // observe list of LorbeVio
    // use SignalTypeInfo overlay
    municipalityObserver.owner
      .fullScreenOverlay
      .showOverlay(
        SignalTypeInfoOverlay(
          municipalityObserver.owner.requireContext(),
          t!!
        )
      )
  }
}
