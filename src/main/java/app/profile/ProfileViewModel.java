/*
 * Keeps the ResourcesManager it is given as a field for the profile screen; it holds no other
 * state.
 */
package app.profile;

import app.account.ResourcesManager;

/** The profile screen's view model. */
public final class ProfileViewModel extends androidx.lifecycle.ViewModel {
    public final ResourcesManager resources;

    public ProfileViewModel(ResourcesManager resources) {
        this.resources = resources;
    }
}
