package com.evsanor.pressreader.android.oem.fragment.kym;

import android.content.Context;

import app.account.ServiceHolder;
import app.kym.KymService;
import clock.Clock;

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
}
