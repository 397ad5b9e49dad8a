/*
 * Holds the four modules the bookmarks screens draw on, each fixed by the constructor; startup
 * stores the built component in BookmarksInjector.Holder for the screens to find.
 */
package app.bookmarks;

import app.base.BaseModule;
import app.common.CommonModule;
import app.di4.ContextModule;
import app.local.LocalModule;

/** The bookmarks screens' component. */
public final class BookmarksComponentImpl {
    public final LocalModule localModule;
    public final ContextModule contextModule;
    public final BaseModule baseModule;
    public final CommonModule commonModule;

    /**
     * Stores each argument as passed, null included.
     */
    public BookmarksComponentImpl(LocalModule localModule, ContextModule contextModule, BaseModule baseModule, CommonModule commonModule) {
        this.localModule = localModule;
        this.contextModule = contextModule;
        this.baseModule = baseModule;
        this.commonModule = commonModule;
    }
}
