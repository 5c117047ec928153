package unnamed

import app.daltatec.AbstractDaltaTecFragment
import com.gartalor.model.Municipality
import com.gartalor.view.custom.overlay.OverlayNotification

/**
 * One click action for the buttons of the reporting-group load error: action 0 retries the load
 * for the municipalities in arg, action 1 hides the notification in arg.
 */
class OverlayButtonListener(
    private val action: Int,
    private val fragment: AbstractDaltaTecFragment,
    private val arg: Any
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (action) {
            0 -> fragment.loadDaltaTec(arg as List<Municipality>)
            else -> (arg as OverlayNotification).hide()
        }
    }
}
