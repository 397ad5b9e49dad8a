package app.hub;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** State of the publications hub: shown items, the newspapers, their per-cid results and the view flags. */
public final class HubSection {
    public enum Type { NEWSPAPER, RSS }

    /** Hears the choice of an item of the section. */
    public interface Listener {
        void onHubItemSelected(app.hub.views.HubItemViewHolder holder);
    }

    /** The most items a section shows. */
    public static final int ITEM_LIMIT = 10;
    public Listener itemListener;

    public List<? extends HubItem> items;
    public List<HubItem.Newspaper> newspapers;
    public Map<String, List<HubItem.Newspaper>> newspapersByCid;
    public NewspaperFilter filter;
    public Boolean selectionMode;
    public Boolean showTitle;

    /** Bit i of defaults set means argument i is replaced by its default (an empty list or map, no filter). */
    public HubSection(List<? extends HubItem> items, List<HubItem.Newspaper> newspapers,
                      Map<String, List<HubItem.Newspaper>> newspapersByCid, NewspaperFilter filter, int defaults) {
        this.items = (defaults & 1) != 0 ? new ArrayList<HubItem>() : items;
        this.newspapers = (defaults & 2) != 0 ? new ArrayList<>() : newspapers;
        this.newspapersByCid = (defaults & 4) != 0 ? new HashMap<>() : newspapersByCid;
        this.filter = (defaults & 8) != 0 ? null : filter;
    }
}
