/*
 * Touch listener that returns true, so every event counts as handled and goes no further.
 */
package app.selrenor

import android.view.MotionEvent
import android.view.View

object ConsumeTouchListener : View.OnTouchListener {
  override fun onTouch(v: View?, event: MotionEvent?): Boolean {
    return true
  }
}
