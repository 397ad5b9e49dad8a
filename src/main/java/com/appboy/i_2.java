package com.appboy;

import com.evsanor.pressreader.android.core.catalog.CustomCatalogXmlLoader;
import java.util.List;
import java.util.concurrent.Callable;

/** The custom catalog's categories, read by its loader (shrinker name). */
public final class i_2 implements Callable<List> {
    public final CustomCatalogXmlLoader loader;

    public i_2(CustomCatalogXmlLoader loader, int kind) {
        this.loader = loader;
    }

    @Override
    public List call() throws Exception {
        return loader.load();
    }
}
