package hub;

import java.util.ArrayList;
import java.util.List;

/** Contents of a hub section: its newspapers, categories and collections. */
public final class HubSection {
    public static final HubSection EMPTY = new HubSection();

    public List<Object> newspapers = new ArrayList<>();
    public final List<Object> categories = new ArrayList<>();
    public final List<Object> collections = new ArrayList<>();

    /** Takes over the contents of other, replacing this section's own. */
    public void copyFrom(HubSection other) {
        newspapers = other.newspapers == null ? null : new ArrayList<>(other.newspapers);
        categories.clear();
        categories.addAll(other.categories);
        collections.clear();
        collections.addAll(other.collections);
    }
}
