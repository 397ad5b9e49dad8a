package e0;

import com.evsanor.pressreader.android.NewspaperView;

import articleui.ArticleTextStyle;
import menu.MenuItem2;

/** The reader's menu font size item: the menu closes and the size choice opens. */
public final class b_2 implements MenuItem2.ClickListener {
    public final NewspaperView view;

    public b_2(NewspaperView view, int kind) {
        this.view = view;
    }

    @Override
    public void onItemClick(int position) {
        view.dismissMenu(view.popupMenu);
        ArticleTextStyle.INSTANCE.showSizeDialog(view);
    }
}
