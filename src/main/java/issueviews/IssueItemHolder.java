package issueviews;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

import listeners.IssueActionListener;

/** One issue row: its item, a progress view shown while it is being made ready and the button that opens it. */
public final class IssueItemHolder extends RecyclerView.ViewHolder {
    public static final class Item {
        public NewspaperInfo newspaperInfo;
        /** The issue's title, once looked up. */
        public Newspaper newspaper;
        /** Set once the issue can be opened. */
        public boolean opened;
    }

    public Item item;
    public IssueActionListener listener;
    public final bn.a_2 disposables = new bn.a_2();
    public final View progressView;
    public final TextView actionButton;

    public IssueItemHolder(View itemView, View progressView, TextView actionButton) {
        super(itemView);
        this.progressView = progressView;
        this.actionButton = actionButton;
    }

    /** The button works once the issue is opened; the row is named after its title when known. */
    public void updateState() {
        actionButton.setEnabled(item.opened);
        if (item.newspaper != null) itemView.setContentDescription(item.newspaper.getTitle());
    }
}
