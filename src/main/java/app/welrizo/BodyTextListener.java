/*
 * Routes the text of one finished XML element to one of several targets, chosen by the integer
 * type given at construction, so one class covers several elements. Each case casts target to the
 * type it expects, then stores the body, parses it first, or adds it to a collection. A target of
 * the wrong runtime type throws ClassCastException when end runs.
 */
package app.welrizo;

import android.sax.EndTextElementListener;
import android.text.TextUtils;

import java.io.InvalidObjectException;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.article.PageSize;

import app.feed.GiftAllocator;
import app.feed.ServiceHelper;

import article.feed.ArticleElementBuilder;

import holders.TextHolder;

import emitters.ResultHolder;

import app.logging.Logger;

import codec.Decoder;
import codec.Entity;

import app.library.Issue;
import issues.LegacyIssueData;

import reactive.Emitter;

public final class BodyTextListener implements EndTextElementListener {
    public final int type;
    public final Object target;

    @Override // android.sax.EndTextElementListener
    public final void end(String str) {
        switch (type) {
            case 0: {
                WelriZoConfig welriZoConfig = (WelriZoConfig) this.target;
                Intrinsics.checkNotNullParameter(welriZoConfig, "$result");
                Intrinsics.checkNotNullExpressionValue(str, "body");
                // Stored as-is; MultiStepFunction case 0 later appends query parameters to it.
                welriZoConfig.trackingUrl = str;
                return;
            }
            case 1:
                ((TextHolder) this.target).first = str;
                return;
            case 2: {
                Emitter emitter = (Emitter) this.target;
                Intrinsics.checkNotNullParameter(emitter, "$e");
                try {
                    // A decode failure surfaces as InvalidObjectException and is only logged, so
                    // nothing is emitted for that element and parsing goes on.
                    Entity entity = Entity.from(Decoder.decode(str));
                    ((ResultHolder.Callback) emitter).emit(entity);
                } catch (InvalidObjectException e) {
                    Logger.log.error(e);
                }
                return;
            }
            case 3: {
                ArticleElementBuilder articleElementBuilder = (ArticleElementBuilder) this.target;
                Objects.requireNonNull(articleElementBuilder);
                PageSize size = PageSize.parse(str);
                // PageSize.parse returns null for text it cannot read, and such regions are
                // dropped.
                if (size != null) {
                    articleElementBuilder.article.regions.add(size);
                }
                return;
            }
            case 4: {
                Issue issue = (LegacyIssueData) this.target;
                Objects.requireNonNull(issue);
                // Strips every whitespace character, inner ones included: " AB 12\n" becomes
                // "AB12".
                issue.code = str.replaceAll("\\s", "");
                return;
            }
            case 5: {
                List list = (List) this.target;
                ServiceHelper serviceHelper = ServiceHelper.INSTANCE;
                Intrinsics.checkNotNullParameter(list, "$items");
                // TextUtils.isEmpty is true for null and empty text, so blanks never reach the
                // list, and contains keeps out duplicates: bodies a, a, b yield [a, b].
                if (!TextUtils.isEmpty(str) && !list.contains(str)) {
                    Intrinsics.checkNotNullExpressionValue(str, "body");
                    list.add(str);
                }
                return;
            }
            default:
                // Only checks that the target is present; the body text is ignored.
                Objects.requireNonNull((GiftAllocator.GiftResult) this.target);
                return;
        }
    }

    public BodyTextListener(Object obj, int i) {
        type = i;
        target = obj;
    }
}
