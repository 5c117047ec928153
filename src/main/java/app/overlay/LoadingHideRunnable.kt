package app.overlay

import d.e.a.b.g.a.n3

class LoadingHideRunnable(private val loadingOverlay: LoadingOverlay) : Runnable {
    override fun run() {
        // Passes the loading overlay to n3.R0 when run.
        n3.R0(loadingOverlay)
    }
}
