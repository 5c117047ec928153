/*
 * Adapts a lambda to Runnable; each run invokes it once.
 */
package app.overlay

class HideRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
