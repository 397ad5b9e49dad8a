package app.ui;

import app.account.ResourcesManager;
import app.di4.AppContainer;
import app.search.SearchViewModel;
import app.share.ShareViewModel;

/**
 * kind 2 builds the ShareViewModel, kind 1 the SearchViewModel, over the provided resources; the
 * search also takes the container's books repository and configuration.
 */
public final class UiProvider implements yn.a_2 {
    public final yn.a_2<ResourcesManager> resources;
    public final int kind;

    public UiProvider(yn.a_2<ResourcesManager> resources, int kind) {
        this.resources = resources;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 2) {
            return new ShareViewModel(resources.get());
        }
        AppContainer container = AppContainer.getInstance();
        return new SearchViewModel(container.getBooksRepository(), resources.get(), container.getAppConfiguration());
    }
}
