package ui.handlers;

/** An activity that waits behind a progress dialog and goes on once the dialog is dismissed. */
public interface ProgressActivity {
    boolean isFinishing();

    void onProgressDismissed();
}
