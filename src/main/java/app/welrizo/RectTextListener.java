/*
 * Stores element text by type: a config flag, a holder's third slot, a rectangle added to a list,
 * a rectangle set as an article's next-link bounds, or an issue label.
 */
package app.welrizo;

import android.sax.EndTextElementListener;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.article.PageSize;

import article.feed.ArticleElementBuilder;

import holders.TextHolder;

import issues.LegacyIssueData;

public final class RectTextListener implements EndTextElementListener {
    public final int type;
    public final Object target;

    @Override // android.sax.EndTextElementListener
    public final void end(String str) {
        switch (type) {
            case 0: {
                WelriZoConfig welriZoConfig = (WelriZoConfig) this.target;
                Intrinsics.checkNotNullParameter(welriZoConfig, "$result");
                // Only "true", in any letter case, enables read tracking; any other text disables
                // it.
                welriZoConfig.readTrackEnable = Boolean.parseBoolean(str);
                return;
            }
            case 1:
                ((TextHolder) this.target).third = str;
                return;
            case 2: {
                List list = (List) this.target;
                Intrinsics.checkNotNullParameter(list, "$currentRects");
                PageSize size = PageSize.parse(str);
                // Text that PageSize.parse cannot read yields null and adds nothing, so the list
                // holds only parsed rectangles.
                if (size != null) {
                    list.add(size);
                }
                return;
            }
            case 3: {
                ArticleElementBuilder articleElementBuilder = (ArticleElementBuilder) this.target;
                Objects.requireNonNull(articleElementBuilder);
                PageSize size = PageSize.parse(str);
                if (size != null) {
                    // On unparseable text the previous bounds stay untouched.
                    articleElementBuilder.article.nextLink.bounds = size;
                }
                return;
            }
            default:
                ((LegacyIssueData) this.target).label = str;
                return;
        }
    }

    public RectTextListener(Object obj, int i) {
        type = i;
        target = obj;
    }
}
