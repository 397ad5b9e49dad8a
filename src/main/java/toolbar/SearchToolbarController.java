package toolbar;

import searchscreen.SearchPage;

/** The search screen's toolbar; binding holds its search box. */
public final class SearchToolbarController {
    public final SearchPage.Content binding;

    public SearchToolbarController(SearchPage.Content binding) {
        this.binding = binding;
    }
}
