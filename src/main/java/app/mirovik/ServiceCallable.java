/*
 * Runs one blocking service call chosen by kind and returns its result. Kinds 0 and 2 build an
 * IssueInfoRequest, attach SAX listeners that fill a result object as the response is parsed,
 * execute it, and return that object. Kind 1 authorizes the service, and kind 3 or any other value
 * loads the catalog.
 */
package app.mirovik;

import android.sax.Element;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.AuthService;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.welrizo.BodyTextListener;
import app.welrizo.ConfigTextListener;
import app.welrizo.RectTextListener;

import app.feed.BundleStartDispatcher;
import app.feed.IssueInfoRequest;

import app.article.ItemStartDispatcher;

import app.catalog.CatalogCache;

import app.mirovik.model.MirovikInfo;

import mo.z_2;

public final class ServiceCallable implements Callable {
    /**
     * 0 is mirovik info, 1 is authorize, 2 is active user bundles; 3 and any other value load the
     * catalog.
     */
    public final int kind;
    public final Service service;

    public ServiceCallable(Service service, int i) {
        this.kind = i;
        this.service = service;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0: {
                Service service = this.service;
                MirovikInfo mirovikInfo = new MirovikInfo();
                IssueInfoRequest issueInfoRequest = new IssueInfoRequest("get-mirovik-info", false);
                // Listeners must be attached before execute because they fill mirovikInfo while
                // the response is parsed. The object is returned even if none of these elements
                // arrive.
                issueInfoRequest.root.getChild("brought-to-you-message").setEndTextElementListener(new BodyTextListener(mirovikInfo, 1));
                issueInfoRequest.root.getChild("sponsored-by-message").setEndTextElementListener(new ConfigTextListener(mirovikInfo, 1));
                issueInfoRequest.root.getChild("mirovik-name").setEndTextElementListener(new RectTextListener(mirovikInfo, 1));
                issueInfoRequest.execute(service, null);
                // Fields whose elements were absent keep the defaults of a new MirovikInfo.
                return mirovikInfo;
            }
            case 1:
                return AuthService.authorize(this.service);
            case 2: {
                Service service = this.service;
                ArrayList arrayList = new ArrayList<>();
                IssueInfoRequest issueInfoRequest = new IssueInfoRequest("get-active-user-bundles", false);
                // bundleRef is shared by the user-bundle listener and the nested item listener.
                z_2 bundleRef = new z_2<>();
                Element child = issueInfoRequest.root.getChild("user-bundles").getChild("user-bundle");
                child.setStartElementListener(new BundleStartDispatcher(arrayList, bundleRef, 1));
                child.getChild("bundle-items").getChild("item").setStartElementListener(new ItemStartDispatcher(bundleRef, service, 2));
                issueInfoRequest.execute(service, null);
                // The list holds whatever the bundle listener added while parsing, and is empty if
                // no user-bundle element arrived.
                return arrayList;
            }
            case 3: {
                Service service = this.service;
                return CatalogCache.of(service, false).load();
            }
            // Unknown kinds fall back to the same catalog load as kind 3.
            default: {
                Service service = this.service;
                return CatalogCache.of(service, false).load();
            }
        }
    }
}
