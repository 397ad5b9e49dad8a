package bb;

import com.evsanor.pressreader.android.NewspaperView;

import reading.ReadingAction;

/** Reading actions from the toolbar and navigation panel while the pages are shown. */
public final class ReadingActionConsumer implements cn.e_2<ReadingAction> {
    public final NewspaperView view;
    public final int kind;

    public ReadingActionConsumer(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(ReadingAction action) {
        if (view.isFinishing()) return;
        switch (action.type) {
            case PageView:
                // The pages again: the screens over them (the article list) close.
                if (view.routerFragment != null) view.routerFragment.clearFragments();
                break;
            case TextView:
                view.startArticleReader();
                break;
            case PageMode:
                if (view.isSinglePage()) view.showDoublePage();
                else view.showSinglePage();
                break;
            case Favorites:
                view.toggleFavourite();
                break;
            case PageSlider:
                if (view.pageSlider != null) view.pageSlider.setOpened(!view.pageSlider.controller.isOpened);
                break;
            case Radio:
                // The radio reads the shown issue aloud over the reader.
                com.evsanor.pressreader.android.core.RouterFragment router = app.navigation.ActivityFinder.findRouterFragment(view);
                if (view.issue != null && router != null) radio.RadioFragment.open(router, view.issue.getCid(), view.issue.getIssueDate());
                break;
            case More:
                view.showActionDialog(action.view, false, false, false);
                break;
            default:
                break;
        }
    }
}
