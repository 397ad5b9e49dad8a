package webpage

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/** Text selection in the SDK's web view keeps the selection but shows no menu of its own. */
class SelectionActionMode : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.clear()
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false

    override fun onDestroyActionMode(mode: ActionMode) = Unit
}
