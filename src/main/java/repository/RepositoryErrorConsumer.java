/*
 * Turns a failure into an Error resource and stores it in the repository's optionsState field,
 * replacing whatever state was there.
 */
package repository;

import app.account.Resource;

/** Fetching options failed: the options state becomes a retryable error. */
public final class RepositoryErrorConsumer implements cn.e_2<Throwable> {
    public final SearchRepository repository;
    public final int kind;

    public RepositoryErrorConsumer(SearchRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // A null message becomes the string "null" through String.valueOf, so the Error always
        // carries text.
        repository.optionsState = new Resource.Error<>(String.valueOf(error.getMessage()), true, null, 12);
    }
}
