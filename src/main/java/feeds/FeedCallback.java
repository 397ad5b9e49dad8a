/*
 * Takes each list a feed source emits and makes it the radio presenter's article list; only kind 2
 * is handled.
 */
package feeds;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import radio.RadioPresenter;

/** Radio lambdas; kind 2 makes the source's items the presenter's articles. */
public final class FeedCallback implements Consumer<List<Object>> {
    private final RadioPresenter presenter;
    private final int kind;

    public FeedCallback(RadioPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(List<Object> items) {
        // Any other kind throws on its first list rather than being ignored.
        if (kind != 2) throw new IllegalStateException("kind " + kind);
        // Clearing before adding replaces the old articles; an empty list leaves none.
        presenter.radioArticles.clear();
        presenter.radioArticles.addAll(items);
    }
}
