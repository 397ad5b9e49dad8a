package app.pageview;

/** The settings page views. */
public final class PageViewProvider extends androidx.lifecycle.ViewModel {
}
