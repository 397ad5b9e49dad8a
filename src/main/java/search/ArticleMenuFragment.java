package search;

import android.view.View;
import android.widget.TextView;

import app.base.ReaderFragment;
import app.search.PublicationViewModel;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.view.WebViewerLayout;

/** A publication's screen (issues.IssuesFragment, the issues screen): its view model, title and web page; back goes back on its router, a more button opens the menu at it. */
public abstract class ArticleMenuFragment extends ReaderFragment {
    public static final Companion Companion = new Companion();
    public PublicationViewModel viewModel;
    /** The publication's title: its masthead image, or its name as text. */
    public TextView titleView;
    public WebViewerLayout webViewer;

    public static final class Companion {
    }

    public abstract void showMenu(View anchor);

    public abstract void openNewspaper(NewspaperInfo info, boolean skipDownload, boolean openOnFinish, boolean fromIssue);
}
