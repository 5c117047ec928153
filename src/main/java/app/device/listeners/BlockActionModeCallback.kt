package app.device.listeners

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Refuses the text selection action mode, so no cut, copy or paste menu is shown.
 */
class BlockActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {
    }
}
