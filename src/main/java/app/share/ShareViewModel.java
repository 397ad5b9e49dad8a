/*
 * A ViewModel whose only state is the resources manager passed to its constructor.
 */
package app.share;

import app.account.ResourcesManager;

/** The share sheet's view model. */
public final class ShareViewModel extends androidx.lifecycle.ViewModel {
    public final ResourcesManager resources;

    public ShareViewModel(ResourcesManager resources) {
        this.resources = resources;
    }
}
