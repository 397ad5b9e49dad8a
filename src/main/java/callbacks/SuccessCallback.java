/*
 * On a saved value, the edit view's progress is hidden and then the view closes; the saved value
 * itself is not used.
 */
package callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import usercollections.EditCollectionView;

/** A saved collection: the edit form closes. */
public final class SuccessCallback implements Consumer<Object> {
    private final EditCollectionView view;

    public SuccessCallback(EditCollectionView view, int kind) {
        this.view = view;
    }

    @Override
    public void accept(Object saved) {
        view.hideProgress();
        view.close();
    }
}
