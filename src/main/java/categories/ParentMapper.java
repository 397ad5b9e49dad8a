/*
 * Builds the custom catalog tree in two passes over the categories. First every category is
 * indexed by id. Then each category gets its titles resolved by cid and is attached to its
 * parent's children and to byParent. The maps and lists are supplied by the caller and filled in
 * place, so they must start empty for a single build.
 */
package categories;

import com.evsanor.pressreader.android.core.catalog.CustomCatalogXmlLoader;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the custom catalog tree: byId indexes the categories, byParent their children, titles the
 * catalog by cid. Categories without a known parent go under root and into roots, which is emitted.
 */
public final class ParentMapper implements Function<List<CustomCategory>, ObservableSource<List<CustomCategory>>> {
    public final Map<String, CustomCategory> byId;
    public final Map<String, List<CustomCategory>> byParent;
    public final CustomCatalogXmlLoader loader;
    public final List<CustomCategory> roots;
    public final CustomCategory root;
    public final Map<String, Newspaper> titles;

    public ParentMapper(Map byId, Map byParent, CustomCatalogXmlLoader loader, List roots, CustomCategory root, Map titles) {
        this.byId = byId;
        this.byParent = byParent;
        this.loader = loader;
        this.roots = roots;
        this.root = root;
        this.titles = titles;
    }

    @Override
    public ObservableSource<List<CustomCategory>> apply(List<CustomCategory> categories) {
        // Titles are loaded first because the cid lookup below needs them. Cids with no matching
        // title are skipped.
        titles.putAll(loader.titlesByCid());
        // This separate first pass lets a parent be found even when it comes later in the list
        // than its child.
        for (CustomCategory category : categories) {
            byId.put(category.id, category);
        }
        for (CustomCategory category : categories) {
            for (String cid : category.cids) {
                Newspaper newspaper = titles.get(cid);
                if (newspaper != null) category.titles.add(newspaper);
            }
            // A null parentId and an id missing from byId both make the category a top-level one.
            // For example, parentId "x" with no category "x" puts it under root.
            CustomCategory parent = category.parentId == null ? null : byId.get(category.parentId);
            if (parent == null) {
                parent = root;
                roots.add(category);
            }
            parent.children.add(category);
            // byParent is keyed by the parent's id, so top-level categories are filed under
            // root.id.
            byParent.computeIfAbsent(parent.id, k -> new ArrayList<>()).add(category);
        }
        // Only the top-level list is emitted; deeper categories are reached through children.
        return Observable.just(roots);
    }
}
