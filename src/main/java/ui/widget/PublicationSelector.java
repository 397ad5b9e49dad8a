/*
 * Shows the selection state of publication cells through a listener. updateSelection asks the
 * listener whether the publication is selected and sets the cell's selected flag accordingly. With
 * no listener, every cell is shown unselected. The listener type also extends the preview
 * renderer, so one object can both answer for selection and render thumbnails.
 */
package ui.widget;

import com.evsanor.pressreader.android.onboarding.PublicationCell;

import app.account.IssueInfo;
import mo.Intrinsics;

public class PublicationSelector {
    public PublicationSelectionListener selectionListener;
    public NewspaperPreviewLoader previewLoader = new NewspaperPreviewLoader();

    public interface PublicationSelectionListener extends NewspaperPreviewLoader.PreviewRenderer {
        boolean isSelected(IssueInfo issueInfo);

        void onPublicationSelected(IssueInfo issueInfo);
    }

    public void bindPublication(PublicationCell publicationCell, IssueInfo issueInfo) {
        throw null;
    }

    public final void updateSelection(PublicationCell publicationCell, IssueInfo issueInfo) {
        Intrinsics.f(issueInfo, "publication");
        PublicationSelectionListener publicationSelectionListener = this.selectionListener;
        boolean selected = false;
        if (publicationSelectionListener != null && publicationSelectionListener.isSelected(issueInfo)) {
            selected = true;
        }
        publicationCell.setSelected(selected);
    }
}
