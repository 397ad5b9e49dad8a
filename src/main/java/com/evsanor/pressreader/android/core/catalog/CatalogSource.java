package com.evsanor.pressreader.android.core.catalog;

import com.evsanor.pressreader.android.core.Service;

/** Where catalog titles come from: one service. */
public abstract class CatalogSource {
    public final Service service;

    protected CatalogSource(Service service) {
        this.service = service;
    }
}
