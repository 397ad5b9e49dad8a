/*
 * Reads attributes on element start for one of three targets chosen by kind. Kind 0 stores the
 * article's entry file path, 1 copies all attributes into a map, and any other value records a
 * single subscription on a UserAccount. The target must have the type that its kind's branch casts
 * to.
 */
package article.feed;

import android.sax.StartElementListener;

import app.account.UserAccount;
import app.feed.SubscriptionStatus;
import app.logging.Logger;
import app.service.AppUtils;
import app.subscription.SubscriptionItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;

public final class MultiStartListener implements StartElementListener {
    public final int kind;
    public final Object target;

    @Override // android.sax.StartElementListener
    public final void start(Attributes attrs) {
        int kind = this.kind;
        switch (kind) {
            // Needs the builder's article, which the article start listener creates before the
            // text child starts.
            case 0:
                ((ArticleElementBuilder) this.target).article.entryPath = attrs.getValue("file");
                return;
            case 1:
                HashMap hashMap = (HashMap) this.target;
                for (int index = 0; index < attrs.getLength(); index++) {
                    // Keys are local names; a name repeated across elements overwrites the earlier
                    // value in the map.
                    hashMap.put(attrs.getLocalName(index), attrs.getValue(index));
                }
                return;
            default:
                UserAccount userAccount = (UserAccount) this.target;
                try {
                    String id = attrs.getValue("bundle-id");
                    String freeTrial = attrs.getValue("is-free-trial-bundle");
                    String trial = attrs.getValue("is-trial");
                    // The subscription is a trial if either flag equals "1"; any other value or a
                    // missing attribute counts as not a trial.
                    boolean isTrial = "1".equals(freeTrial) || "1".equals(trial);
                    // A listed bundle is held (active until its finish date), trial or paid.
                    SubscriptionItem subscription = new SubscriptionItem(id, true);
                    subscription.isTrial = isTrial;
                    subscription.timestamp = AppUtils.parseDate(attrs.getValue("finish-date")).getTime();
                    // items is replaced by a new one-element list, so only the last bundle element
                    // read is kept.
                    userAccount.items = new ArrayList();
                    userAccount.items.add(subscription);
                    return;
                } catch (Exception e) {
                    String tag = SubscriptionStatus.class.getSimpleName();
                    Logger.LogSink logSink = Logger.sink;
                    logSink.tag(tag);
                    logSink.log("Unable to process bundle info");
                    return;
                }
        }
    }

    public MultiStartListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
