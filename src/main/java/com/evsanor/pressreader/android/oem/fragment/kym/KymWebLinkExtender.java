package com.evsanor.pressreader.android.oem.fragment.kym;

import android.content.Context;
import android.net.Uri;

import app.account.ServiceHolder;
import app.kym.KymService;
import app.reading.PageType;
import clock.Clock;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.net.ApiRequest;

/** The link extender of KYM editions: web content comes through the KYM service. */
public final class KymWebLinkExtender implements Clock {
    public final Context context;
    public final KymService kymService;
    public final ServiceHolder serviceManager;

    public KymWebLinkExtender(Context context, KymService kymService, ServiceHolder serviceManager) {
        this.context = context;
        this.kymService = kymService;
        this.serviceManager = serviceManager;
    }

    public String webContentUrl(PageType page, Newspaper newspaper) {
        return webContentUrl(page, newspaper, -1);
    }

    /** The web content of a screen or of the page before/after an issue's pages, for the title shown. */
    public String webContentUrl(PageType page, Newspaper newspaper, int pageIndex) {
        Uri.Builder url = Uri.parse(ApiRequest.defaultBaseUrl()).buildUpon().appendEncodedPath("webcontent/" + page.value);
        if (newspaper != null) url.appendQueryParameter("cid", newspaper.getCid());
        if (pageIndex >= 0) url.appendQueryParameter("page", String.valueOf(pageIndex));
        return url.build().toString();
    }
}
