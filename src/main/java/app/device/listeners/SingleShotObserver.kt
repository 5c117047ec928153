/*
 * Delivers only the first value from a LiveData to the wrapped observer and then stops observing.
 */
package app.device.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class SingleShotObserver<T>(private val data: LiveData<T>, private val observer: Observer<in T>) : Observer<T> {
    override fun onChanged(item: T) {
        // Removes itself before forwarding, so a value emitted during the callback does not reach
        // it. Only works if registered on the same data given here.
        data.removeObserver(this)
        observer.onChanged(item)
    }
}
