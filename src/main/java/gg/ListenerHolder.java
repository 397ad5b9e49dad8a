package gg;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.ReaderFragment;

/**
 * The splash on the dialog router. Once its view is laid out it tells the listener that the splash
 * has run and leaves the router.
 */
public class ListenerHolder extends ListenerHost<ListenerHolder.ListenerCallback> {
    public ListenerCallback callback;

    public interface ListenerCallback extends ListenerHost.Listener {
        void onSplashComplete();

        /** @return true if the result was consumed */
        boolean onFragmentResult(ReaderFragment fragment, int requestCode, Intent data);

        /** A tap on the splash ends it. */
        default void onClick() {
            onSplashComplete();
        }

        default void onAction() {
            onClick();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(this::complete);
    }

    protected void complete() {
        if (!isAdded()) {
            return;
        }
        // The splash itself leaves, whatever was shown over it in the meantime.
        finish();
        getParentFragmentManager().executePendingTransactions();
        if (listener != null) {
            listener.onSplashComplete();
        }
    }
}
