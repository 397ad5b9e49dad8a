/*
 * Sends text to another app through an ACTION_SEND chooser, and separately logs an article share
 * to the app's analytics tracker; share itself logs nothing, so logging needs its own trackShare
 * call.
 */
package share;

import android.app.Activity;
import android.content.Intent;

import app.analytics.AnalyticsTracker;
import app.article.Article;
import app.article.Issue;
import app.di4.AppContainer;

/** Shares text through the system chooser; the issue's title, when given, is the subject. */
public final class ShareHelper {
    public static void share(Activity activity, Article article, Issue issue, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The subject is added only when both the issue and its title are non-null; otherwise the
        // share carries the text alone.
        if (issue != null && issue.getTitle() != null) intent.putExtra(Intent.EXTRA_SUBJECT, issue.getTitle());
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void trackShare(Article article, Issue issue) {
        // A null article fails here with a NullPointerException when its id is read.
        AppContainer.getInstance().analyticsTracker.logContent(AnalyticsTracker.ContentKind.Article, article.articleId);
    }
}
