/*
 * Callback that narrows a resource of catalog entries to the ids its loader allowed. It stores the
 * outcome in the loader's resourcesState and then passes that same state on to onResult.
 */
package catalog.services;

import catalog.CatalogEntry;

import app.account.Resource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import mo.i_2;

public final class ServiceResourceFilter extends Lambda implements Function1 {
    public final ServiceListLoader store;
    public final Function1<Resource<List<? extends CatalogEntry>>, Unit> onResult;
    public final List<String> allowedIds;

    public ServiceResourceFilter(ServiceListLoader serviceListLoader, Function1<? super Resource<List<CatalogEntry>>, Unit> function1, List<String> list) {
        super(1);
        this.store = serviceListLoader;
        // The unchecked cast only changes the generic type, and nothing is checked at runtime.
        this.onResult = (Function1<Resource<List<? extends CatalogEntry>>, Unit>) (Function1) function1;
        this.allowedIds = list;
    }

    @Override
    public final Object invoke(Object value) {
        Resource resource = (Resource) value;
        i_2.f(resource, "resource");
        Iterable items = (List) resource.getData();
        List filtered;
        // Keeps each entry whose id appears in allowedIds, in the order of the entries. For
        // example, entries a, b, c with allowed ids [c, a] give a, c. List.contains scans the id
        // list, so the cost is entries times ids. An empty data list gives an empty Success, not
        // an error.
        if (items != null) {
            List<String> ids = this.allowedIds;
            filtered = new ArrayList();

            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (ids.contains(((CatalogEntry) item).id)) {
                    filtered.add(item);
                }
            }
        } else {
            filtered = null;
        }

        ServiceListLoader loader = this.store;
        Resource state;
        // Only missing data, not an empty result, turns into an Error.
        if (filtered == null) {
            state = new Resource.Error("", false, null, 12);
        } else {
            state = new Resource.Success(filtered, false);
        }

        loader.resourcesState = state;
        // The field is read back after it is written, so onResult receives exactly the stored
        // state.
        this.onResult.invoke((Resource) this.store.resourcesState);
        return Unit.INSTANCE;
    }
}
