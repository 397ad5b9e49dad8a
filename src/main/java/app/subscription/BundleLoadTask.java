/*
 * Runs one of two background jobs, chosen by which constructor set kind. Kind 0 joins catalog
 * newspapers into a list of bundles for a service, changing those bundles in place, and answers
 * with a Boolean. SubscriptionManager.loadBundleDetails wraps this kind in a single and subscribes
 * to it. Kind 1 resolves missing article images for story items through a FeedLoader's image
 * resolver and starts a Glide preload for each one found, then hands back the result list it was
 * given. The three fields are untyped slots whose meaning depends on kind.
 */
package app.subscription;

import app.article.Article;
import app.article.Article2;
import app.catalog.CatalogCache;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilters;
import app.di4.AppContainer;
import app.feed.FeedLoader;
import feed.ListItem;
import feed.Story;
import app.images.ImageUrls;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.core.catalog.bundles.NewspaperBundleInfo;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class BundleLoadTask implements Callable {
    /**
     * Picks the branch of call: 0 for the bundle constructor, 1 for the feed constructor; any
     * value other than 0 takes the feed branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final List items;

    public BundleLoadTask(Service service, SubscriptionManager subscriptionManager, List list) {
        this.kind = 0;
        this.first = service;
        this.second = subscriptionManager;
        this.items = list;
    }

    /**
     * Here second holds the list that call returns unchanged; only the articles inside items are
     * modified.
     */
    public BundleLoadTask(FeedLoader feedLoader, List listItems, List result) {
        this.kind = 1;
        this.first = feedLoader;
        this.items = listItems;
        this.second = result;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                Service service = (Service) this.first;
                SubscriptionManager subscriptionManager = (SubscriptionManager) this.second;
                Iterable<Bundle> bundles = this.items;
                // When the catalog cache for this service is empty, the join is skipped, the
                // bundles stay untouched and the answer is FALSE.
                if (!CatalogCache.of(service, false).isEmpty()) {
                    // Every cid is first put with a null value, so cids shared by several bundles
                    // appear once in first-seen order: bundles [a,b] and [b,c] give keys a, b, c.
                    LinkedHashMap<String, Newspaper> newspapersByCid = new LinkedHashMap<>();
                    for (Bundle bundle : bundles) {
                        for (String cid : bundle.getNewspaperCids()) {
                            newspapersByCid.put(cid, null);
                        }
                    }
                    NewspaperFilter newspaperFilter = NewspaperFilters.create();
                    newspaperFilter.setService(service);
                    newspaperFilter.cids = ao.q.G0(newspapersByCid.keySet());
                    // Fills in the newspapers the catalog query returns; cids it does not return
                    // keep a null value and are skipped below.
                    for (Newspaper newspaper : AppContainer.getInstance().getCatalog().query(newspaperFilter, null)) {
                        newspapersByCid.put(newspaper.cid, newspaper);
                    }
                    // Attach the catalog newspapers to the bundles that list them
                    for (Bundle bundle : bundles) {
                        for (NewspaperBundleInfo info : bundle.newspaperInfos) {
                            Newspaper newspaper = newspapersByCid.get(info.cid);
                            // A newspaper's non-null date and title overwrite the info's; a null
                            // one leaves the info's value in place, but state is always taken from
                            // the newspaper.
                            if (newspaper != null) {
                                bundle.newspapers.add(newspaper);
                                Date latestIssueDate = newspaper.latestIssueDate;
                                if (latestIssueDate != null) {
                                    info.latestIssueDate = latestIssueDate;
                                }
                                String title = newspaper.title;
                                if (title != null) {
                                    info.title = title;
                                }
                                info.state = newspaper.getState();
                            }
                        }
                    }
                    // TRUE as soon as any bundle listed a cid, even if the catalog matched none of
                    // them; bundles with no cids at all give FALSE.
                    if (!newspapersByCid.isEmpty()) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            default:
                FeedLoader feedLoader = (FeedLoader) this.first;
                List listItems = this.items;
                List result = (List) this.second;
                for (ListItem listItem : (List<ListItem>) listItems) {
                    if (listItem instanceof Story) {
                        Article article = ((Story) listItem).article;
                        // Only stories without an image are resolved, and the article object
                        // itself is changed, so anyone holding it sees the new image.
                        if (article.image == null) {
                            Article2 image = feedLoader.imageResolver.resolve(article);
                            if (image != null) {
                                article.image = image;
                                com.bumptech.glide.Glide.with(AppContainer.getInstance().context).load(ImageUrls.toUrl(image)).preload();
                            }
                        }
                    }
                }
                // Returns the list passed in as result, not a new one.
                return result;
        }
    }
}
