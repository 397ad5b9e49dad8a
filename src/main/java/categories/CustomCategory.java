package categories;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import java.util.ArrayList;
import java.util.List;

/** A category of the custom catalog: its titles (cids as the file lists them, then resolved), its parent and subcategories. */
public final class CustomCategory {
    public final String id;
    public final String name;
    public String parentId;
    public final List<String> cids = new ArrayList<>();
    public final List<Newspaper> titles = new ArrayList<>();
    public final List<CustomCategory> children = new ArrayList<>();

    public CustomCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
