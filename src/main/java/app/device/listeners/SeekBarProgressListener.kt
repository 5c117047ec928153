/*
 * Adapts a lambda to SeekBar.OnSeekBarChangeListener and forwards only progress changes.
 */
package app.device.listeners

import android.widget.SeekBar

class SeekBarProgressListener(private val progressListener: (SeekBar, Int, Boolean) -> Unit) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // fromUser is passed through, so callers can tell drags apart from progress set in code.
        progressListener(seekBar, progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) { // do nothing
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) { // do nothing
    }
}
