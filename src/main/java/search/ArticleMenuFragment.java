package search;

import android.view.View;

import app.base.ReaderFragment;

/** An article's menu screen; back goes back on its router, the more button opens the menu at it. */
public abstract class ArticleMenuFragment extends ReaderFragment {
    public app.search.PublicationViewModel viewModel;
    public abstract void showMenu(View anchor);
}
