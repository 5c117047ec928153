/*
 * For each selected municipality, asks the signal type repository for that municipality's types
 * and observes the result with LorbeVioObserver, tied to the fragment's lifecycle. A null
 * municipality throws.
 */
package app.selrenor

import androidx.lifecycle.Observer
import com.gartalor.model.Municipality
import com.gartalor.view.selreNor.SelreNorBasicInfoEditFragment

class MunicipalityObserver(internal val owner: SelreNorBasicInfoEditFragment) : Observer<Municipality> {
  override fun onChanged(t: Municipality?) {
    owner.selreNorViewModel
      .signalTypeRepo
      .getLorbeVioFor(t!!)
      .observe(
        owner,
        LorbeVioObserver(
          this
        )
      )
  }
}
