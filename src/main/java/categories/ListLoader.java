package categories;

import catalog.CatalogRepository;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import java.util.ArrayList;
import java.util.List;

/** The catalog list with the custom catalog's top categories in front (the list as given when there are none). */
public final class ListLoader implements Function<List, ObservableSource<List>> {
    public final List list;

    public ListLoader(CatalogRepository repository, List list, int kind) {
        this.list = list;
    }

    @Override
    public ObservableSource<List> apply(List custom) {
        if (custom.isEmpty()) return Observable.just(list);
        List result = new ArrayList(custom);
        result.addAll(list);
        return Observable.just(result);
    }
}
