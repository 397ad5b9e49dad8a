/*
 * Keeps the ResourcesManager given at construction; the view model has no other state or
 * behaviour.
 */
package app.menu;

import app.account.ResourcesManager;

/** The menu's view model. */
public final class MenuViewModel extends androidx.lifecycle.ViewModel {
    public final ResourcesManager resources;

    public MenuViewModel(ResourcesManager resources) {
        this.resources = resources;
    }
}
