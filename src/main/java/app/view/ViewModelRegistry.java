package app.view;

/** Registry of the screens' view models. */
public final class ViewModelRegistry {
}
