/*
 * Pushes each change it receives into the repository's changes stream, so that stream's
 * subscribers see it.
 */
package consumers;

import io.reactivex.rxjava3.functions.Consumer;

import usercollections.UserCollectionsRepository;

/** Announces a saved collection change to the repository's listeners. */
public final class RepositoryConsumer implements Consumer<Object> {
    private final UserCollectionsRepository repository;

    /**
     * kind is accepted but not kept.
     */
    public RepositoryConsumer(UserCollectionsRepository repository, int kind) {
        this.repository = repository;
    }

    @Override
    public void accept(Object change) {
        repository.changes.onNext(change);
    }
}
