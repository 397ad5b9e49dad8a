/*
 * Builds a popup of icon buttons over the reader and routes their clicks to one
 * HighlightActionsListener. showActions either shows this popup, when full, or hands off to an
 * ArticleActionsPopup; showAt rebuilds the buttons on each call from article and the
 * HighlightButtons flags. Whenever the popup is dismissed, the shared anchor view is detached from
 * its parent.
 */
package ri;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;

import app.article.Article;
import app.library.Issue;
import articlemenu.ArticleActionsPopup;
import as.HighlightActionsListener;

/** The popup over a page or a highlighted article: open the article text, or more actions. */
public final class HighlightController {
    public final Activity activity;
    public final Issue issue;
    public final Service service;
    public Article article;
    /**
     * Read by refreshButtons; showActions overwrites three flags on each call, and getButtons
     * exposes this same instance to callers.
     */
    private final HighlightButtons buttons = new HighlightButtons();
    private final PopupWindow popup;
    private final LinearLayout content;
    private HighlightActionsListener listener;
    private View anchor;

    public HighlightController(Activity activity, Issue issue, Service service) {
        this.activity = activity;
        this.issue = issue;
        this.service = service;
        content = new LinearLayout(activity);
        content.setBackgroundResource(R.color.newspaper_view_toolbar_color);
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOnDismissListener(() -> {
            // Detaching the anchor keeps it from staying in the layout after the popup closes; it
            // is removed only when its parent is a ViewGroup.
            if (anchor != null && anchor.getParent() instanceof ViewGroup) ((ViewGroup) anchor.getParent()).removeView(anchor);
            anchor = null;
        });
    }

    public HighlightButtons getButtons() {
        return buttons;
    }

    public void setListener(HighlightActionsListener listener) {
        this.listener = listener;
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void refreshButtons() {
        content.removeAllViews();
        // The text-view button needs an article or the full flag; the more button is added on
        // every refresh.
        if (article != null || buttons.fullEnabled) addButton(R.drawable.ic_textview, true);
        addButton(R.drawable.ic_settings_black_24dp, false);
    }

    private void addButton(int icon, boolean articles) {
        ImageView button = new ImageView(activity);
        button.setImageResource(icon);
        button.setScaleType(ImageView.ScaleType.CENTER);
        // 48dp in pixels, e.g. 144 at density 3.0.
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        content.addView(button, new LinearLayout.LayoutParams(size, size));
        button.setOnClickListener(v -> {
            // Closes first, so a click closes the popup even when no listener is set.
            popup.dismiss();
            if (listener == null) return;
            if (articles) listener.onArticlesClick();
            else listener.onMoreClick();
        });
    }

    public void show(Article article, Object selection) {
        View root = activity.getWindow().getDecorView();
        // Places the popup's top-left corner at the window centre, e.g. (540, 960) for a 1080x1920
        // decor view.
        showAt(article, selection, root.getWidth() / 2, root.getHeight() / 2, 0);
    }

    public void showAt(Article article, Object selection, int x, int y, int page) {
        this.article = article;
        refreshButtons();
        // Dismissing before showing replaces an open popup instead of stacking a second one; a
        // finishing activity gets nothing shown.
        popup.dismiss();
        if (activity.isFinishing()) return;
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.START, x, y);
    }

    public void showActions(int x, int y, int page, boolean external, boolean full, boolean isHighlight) {
        buttons.externalEnabled = external;
        buttons.fullEnabled = full;
        buttons.highlightEnabled = isHighlight;
        // Over a highlight (full) the articles and more buttons; otherwise the page's own menu: its
        // listen opens the radio, its settings item (alone, it opens at once) hands on to more.
        if (full) {
            // With a null article, only the full flag just set keeps the text-view button.
            showAt(null, null, x, y, page);
            return;
        }
        ArticleActionsPopup menu = new ArticleActionsPopup(activity, null, null, service, null);
        menu.setListener(new articlemenu.PopupActions(activity) {
            @Override public void openSettings() {
                if (listener != null) listener.onMoreClick();
            }

            @Override public void onAction() {
                // Listen: the radio reads the shown issue aloud over the reader.
                com.evsanor.pressreader.android.core.RouterFragment router = app.navigation.ActivityFinder.findRouterFragment(activity);
                if (issue != null && router != null) radio.RadioFragment.open(router, issue.getCid(), issue.getIssueDate());
            }
        });
        menu.setAnchorView(anchor);
        // full is false on this path, so the menu gets false for isArticleShareable.
        menu.showMenuAt(x, y, page, true, full, isHighlight);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        popup.dismiss();
    }

    public void release() {
        listener = null;
        // Later clicks reach nobody, and dismissing also detaches the anchor.
        popup.dismiss();
    }
}
