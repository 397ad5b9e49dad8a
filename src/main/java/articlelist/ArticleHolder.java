package articlelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.documents.PdfDocumentProvider;
import app.reading.ArticlePreviewLayoutManager;
import articlemenu.ViewType;
import com.evsanor.pressreader.android.core.Service;
import feed.ListItem;
import listeners.ArticleListener;

/** Row of an article feed list: binds one ListItem into its item view. */
public abstract class ArticleHolder extends RecyclerView.ViewHolder {
    public ArticleHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Service service, ListItem item, ArticleListener listener, PdfDocumentProvider provider, ArticlePreviewLayoutManager articlePreviewLayoutManager, ViewType mode);

    /** Called when the row leaves the screen, to let go of what the bind took. */
    public abstract void recycle();
}
