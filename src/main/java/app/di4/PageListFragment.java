package app.di4;

/** What the settings screens are built by: the component that holds their view models. */
public interface PageListFragment {
}
