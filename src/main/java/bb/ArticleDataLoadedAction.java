package bb;

import com.evsanor.pressreader.android.NewspaperView;

/** The shown pages' article data is loaded: the issue needs no further preload. */
public final class ArticleDataLoadedAction implements cn.a_2 {
    public final NewspaperView view;
    public final int kind;

    public ArticleDataLoadedAction(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view.issue != null) view.issue.articleDataLoaded = true;
    }
}
