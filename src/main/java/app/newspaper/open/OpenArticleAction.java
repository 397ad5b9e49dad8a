/*
 * Starts the reader for one issue when invoked. It builds the download manager's intent for the
 * issue, adds the article id when it is non-empty and the page number when it is positive, starts
 * the activity, then runs onStarted. It always returns null.
 */
package app.newspaper.open;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import app.di4.AppContainer;
import app.library.Issue;

public final class OpenArticleAction implements kotlin.jvm.functions.Function0 {
    public final Issue article;
    public final NewspaperInfo info;
    public final Activity activity;
    public final Runnable onStarted;

    public OpenArticleAction(Issue article, NewspaperInfo info, Activity activity, Runnable onStarted) {
        this.article = article;
        this.info = info;
        this.activity = activity;
        this.onStarted = onStarted;
    }

    @Override
    public Object invoke() {
        Intent intent = AppContainer.getInstance().getDownloadManager().createIntent(article);
        if (!TextUtils.isEmpty(info.articleId)) {
            intent.putExtra("article_id", info.articleId);
        }
        // A page number of 0 or below is not sent, so the reader gets no page extra.
        if (info.pageNumber > 0) {
            intent.putExtra("page_number", info.pageNumber);
        }
        activity.startActivity(intent);

        if (onStarted != null) {
            onStarted.run();
        }

        return null;
    }
}
