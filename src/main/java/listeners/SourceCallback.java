package listeners;

import feeds.FeedSource;
import io.reactivex.rxjava3.functions.Consumer;
import radio.RadioPresenter;

/** Radio lambdas; kind 12 takes the loading state of the presenter's source while it is still the current one. */
public final class SourceCallback implements Consumer<Boolean> {
    private final RadioPresenter presenter;
    private final FeedSource source;
    private final int kind;

    public SourceCallback(RadioPresenter presenter, FeedSource source, int kind) {
        this.presenter = presenter;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean loading) {
        if (kind != 12) throw new IllegalStateException("kind " + kind);
        if (presenter.source == source) presenter.loading = loading;
    }
}
