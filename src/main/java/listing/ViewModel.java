/*
 * Keeps the list's load state in the h0_2 field items, next to the ResourcesManager passed in at
 * construction.
 */
package listing;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.y0_2;

import java.util.List;

import app.account.Resource;
import feed.ListItem;
import app.account.ResourcesManager;

/** A list screen's model: its items' load state. */
public final class ViewModel extends y0_2 {
    public final ResourcesManager resourcesManager;
    public final h0_2<Resource<List<ListItem>>> items = new h0_2<>();

    public ViewModel(ResourcesManager resourcesManager) {
        this.resourcesManager = resourcesManager;
    }
}
