package pagelisteners

import android.widget.PopupWindow
import pages.PagesController

/** The section menu closed: the page chosen in it takes effect. */
class PopupDismissListener(private val controller: PagesController) : PopupWindow.OnDismissListener {
    override fun onDismiss() = controller.commit()
}
