/*
 * Derives a chip's background, text color, icon and tap behaviour from three flags. Active takes
 * precedence over deletable, so isActive=true with isDeletable=true picks the active background.
 */
package app.chips

import com.gartalor.R

data class ChipItem(val text:String,
                    val isActive: Boolean,
                    val isDeletable: Boolean,
                    val isPending: Boolean) {

    var backgroundRes: Int = when {
        isActive -> R.drawable.chip_deletable_background_states
        isDeletable -> R.drawable.chip_deletable_inactive_background_states
        else -> R.drawable.chip_deletable_inactive_background
    }
    var colorRes: Int = if (isActive || isDeletable) R.color.white else R.color.grey_lighter1

    var iconRes: Int = when {
        // Pending wins over deletable; when neither is set, the icon is 0.
        isPending -> R.drawable.ic_pending_white
        isDeletable -> R.drawable.ic_close_white
        else -> 0
    }

    var hasAction: Boolean = isActive || isDeletable
}
