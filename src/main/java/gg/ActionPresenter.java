package gg;

import app.base.ReaderFragment;

/**
 * A launch screen offering the user's next step; the host acts on the chosen one.
 */
public class ActionPresenter extends ReaderFragment {
    public ActionView listener;

    public interface ActionView {
        void onSkipToHome();

        void onContinue();

        void onSubscriptionRequested();

        void onRestoreRequested();

        void closeApp();
    }

    /** The screen's main button. */
    public interface Callback {
        void onAction();
    }

    public Callback callback;
}
