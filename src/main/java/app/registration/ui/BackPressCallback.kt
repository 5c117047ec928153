/*
 * Back-press callback that, while enabled, replaces the default back handling with
 * LoadingStatusFragment.refreshStatus on its fragment.
 */
package app.registration.ui

import androidx.activity.OnBackPressedCallback

class BackPressCallback(
    private val fragment: LoadingStatusFragment,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        LoadingStatusFragment.refreshStatus(fragment)
    }
}
