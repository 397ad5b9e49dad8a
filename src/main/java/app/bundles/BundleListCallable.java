/*
 * Fetches a service's bundles by running a "get-bundles" IssueInfoRequest and parsing its XML
 * reply with SAX element listeners. Each bundles/bundle element becomes a Bundle built from its
 * attributes, is appended to the result and is made current in a BundleHolder. Each nested
 * items/item element goes to an AttributeStartListener that shares the holder, which at that point
 * holds the enclosing bundle. The list is returned in document order once execute returns.
 */
package app.bundles;

import android.sax.Element;

import app.feed.IssueInfoRequest;
import app.refs.BundleHolder;
import app.service.AppUtils;
import article.feed.AttributeStartListener;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The bundles a service sells ("get-bundles"), each with the titles it lists. */
public final class BundleListCallable implements Callable<List<Bundle>> {
    public final Service service;

    /**
     * kind is not kept; every value gives the same behaviour.
     */
    public BundleListCallable(Service service, int kind) {
        this.service = service;
    }

    @Override
    public List<Bundle> call() throws Exception {
        List<Bundle> bundles = new ArrayList<>();
        // Links item listeners to their parent bundle, so both listeners must be registered before
        // execute runs.
        BundleHolder holder = new BundleHolder();
        IssueInfoRequest request = new IssueInfoRequest("get-bundles", false);
        Element element = request.root.getChild("bundles").getChild("bundle");
        element.setStartElementListener(a -> {
            Bundle bundle = new Bundle();
            bundle.id = a.getValue("id");
            bundle.title = a.getValue("title");
            bundle.description = a.getValue("description");
            bundle.productId = a.getValue("product-id");
            String price = a.getValue("price");
            // A missing price becomes 0; a present but non-numeric one makes Float.parseFloat
            // throw NumberFormatException.
            bundle.price = price == null ? 0f : Float.parseFloat(price);
            String to = a.getValue("issue-date-to");
            bundle.issueDateTo = to == null ? null : AppUtils.parseDate(to);
            // Each flag is true only for the exact value "1"; "true", "0" or a missing attribute
            // all give false.
            bundle.isSingleIssue = "1".equals(a.getValue("is-single-issue"));
            bundle.isComplete = "1".equals(a.getValue("is-complete"));
            bundle.isHidden = "1".equals(a.getValue("is-hidden"));
            bundles.add(bundle);
            holder.bundle = bundle;
        });
        element.getChild("items").getChild("item").setStartElementListener(new AttributeStartListener(holder, 1));
        request.execute(service, null);
        return bundles;
    }
}
