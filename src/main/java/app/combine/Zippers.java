package app.combine;

import app.account.Optional;
import app.account.ValueHolder;
import com.evsanor.pressreader.android.core.catalog.Newspaper;

/** Zip functions. STATUS: a title with its fetched favourite flag (an empty holder leaves the title as it is). */
public final class Zippers implements cn.c_2<Optional<Newspaper>, ValueHolder<Boolean>, Optional<Newspaper>> {
    public static final Zippers STATUS = new Zippers();

    @Override
    public Optional<Newspaper> g(Optional<Newspaper> title, ValueHolder<Boolean> favorite) {
        if (title.value != null && favorite.value != null) title.value.isFavorite = favorite.value;
        return title;
    }
}
