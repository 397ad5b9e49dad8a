package paging;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import app.welrizo.MultiStepFunction;
import io.reactivex.rxjava3.core.Observable;
import items.ListItem;
import runtime.ItemParser;

/** Pages through items by offset; reachedEnd is set once a page comes back empty. */
public final class ItemPager {
    public final ItemParser parser = new ItemParser();
    public final List<ListItem> items = new ArrayList<>();
    public boolean reachedEnd;
    public int offset;

    public Observable<List<ListItem>> parseItems(JsonArray array) {
        return Observable.just(array).map(new MultiStepFunction(parser, 9)).map(list -> (List<ListItem>) list);
    }
}
