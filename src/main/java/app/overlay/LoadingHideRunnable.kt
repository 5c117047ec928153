package app.overlay

import app.util.show

class LoadingHideRunnable(private val loadingOverlay: LoadingOverlay) : Runnable {
    override fun run() {
        // Shows the loading overlay when run.
        loadingOverlay.show()
    }
}
