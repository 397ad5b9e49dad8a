package app.bookmarks;

import app.base.BaseModule;
import app.common.CommonModule;
import app.local.LocalModule;

/** The inputs of the bookmarks component; startup fills them and gives null modules defaults. */
public final class BookmarksComponentBuilder {
    public LocalModule localModule;
    public BaseModule baseModule;
    public CommonModule commonModule;
}
