/*
 * Listener handed to CreatePageSetContextView; it holds the popup that created the view and
 * declares no methods of its own.
 */
package articlemenu;

import com.evsanor.pressreader.android.view.CreatePageSetContextView;

public final class CreatePageSetCallback implements CreatePageSetContextView.Listener {
    public final ArticleActionsPopup popup;

    public CreatePageSetCallback(ArticleActionsPopup popup) {
        this.popup = popup;
    }
}
