package usercollections;

import io.reactivex.rxjava3.functions.Consumer;

/** A failed save: the form stays open and shows the error under the name. */
public final class ErrorCallback implements Consumer<Throwable> {
    private final EditCollectionView view;

    public ErrorCallback(EditCollectionView view, int kind) {
        this.view = view;
    }

    @Override
    public void accept(Throwable error) {
        view.hideProgress();
        view.nameInput.setError(error.getMessage());
    }
}
