package me;

import android.app.Activity;
import android.content.Intent;

import com.evsanor.pressreader.android.core.Service;

import java.util.Set;

import app.article.Article;
import app.article.Issue;
import ej.ArticleSelection;

/** Shares an article or pages of an issue through the system share sheet. */
public final class ArticleNavigator {
    private ArticleNavigator() {
    }

    /** A selection of local content has no link: the names of the collections it is in are shared. */
    public static void openSelection(Activity activity, ArticleSelection selection) {
        StringBuilder names = new StringBuilder();
        if (selection.items != null) for (ej.CollectionItem item : selection.items) names.append(names.length() > 0 ? ", " : "").append(item.name);
        share(activity, selection.service.getDisplayName(), names.toString());
    }

    /** The article's headline and link on the service, or the issue's title with the pages chosen. */
    public static void openArticleShare(Activity activity, Service service, Article article, Issue issue, Set<Integer> pages) {
        String base = service != null && service.url != null ? service.url.replaceFirst("/*$", "/") : "";
        if (article != null) {
            share(activity, article.getTitle(true) != null ? article.getTitle(true).text : "", base + android.net.Uri.encode(article.getSlugPath(), "/"));
        } else if (issue != null) {
            share(activity, issue.getTitle(), base + issue.getCid() + (pages == null || pages.isEmpty() ? "" : "?pages=" + android.text.TextUtils.join(",", pages)));
        }
    }

    static void share(Activity activity, String subject, String text) {
        if (activity == null) return;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, subject));
    }
}
