/*
 * Only stores the ResourcesManager it is given, in a final field, and does nothing else.
 */
package app.pins;

import app.account.ResourcesManager;

/** The pinned items' view model. */
public final class PinViewModel extends androidx.lifecycle.ViewModel {
    public final ResourcesManager resources;

    public PinViewModel(ResourcesManager resources) {
        this.resources = resources;
    }
}
