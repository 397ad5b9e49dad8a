package app.pages;

import app.account.UrlBuilder;
import app.pages.view.PagesDisplay;

/** Loads an issue's page thumbnails for its view. */
public final class PagesPresenter {
    public final UrlBuilder urlBuilder;
    public final PagesDisplay view;

    public PagesPresenter(UrlBuilder urlBuilder, PagesDisplay view) {
        this.urlBuilder = urlBuilder;
        this.view = view;
    }
}
