/*
 * Turns a service's source ids into catalog entries numbered in list order and hands them, wrapped
 * as a successful state, to a ServiceResourceFilter.
 */
package catalog.services;

import app.account.Resource;
import catalog.CatalogEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** The service's source ids (in catalog order) become the loader's entries; completion hears the stored state. */
public final class SourceEntriesConsumer implements cn.e_2<List<String>> {
    public final ServiceListLoader loader;
    public final Function1 completion;

    public SourceEntriesConsumer(ServiceListLoader loader, Function1 completion) {
        this.loader = loader;
        this.completion = completion;
    }

    @Override
    public void accept(List<String> ids) {
        List<CatalogEntry> entries = new ArrayList<>(ids.size());
        // Each entry's position is its index in the incoming list, so ids [a, b] become (a, 0) and
        // (b, 1).
        for (int i = 0; i < ids.size(); i++) entries.add(new CatalogEntry(ids.get(i), i));
        // The raw ids are passed along with the same loader and completion, and the filter handles
        // the Success state.
        new ServiceResourceFilter(loader, completion, ids).invoke(new Resource.Success<>(entries, false));
    }
}
