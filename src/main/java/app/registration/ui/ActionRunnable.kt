/*
 * Adapts a Kotlin lambda to Runnable; every call to run invokes the lambda again.
 */
package app.registration.ui

class ActionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
