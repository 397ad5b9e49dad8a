package dialogs;

/** Told when a list dialog closes, and whether an item was chosen. */
public interface ListDialogListener {
    void onClose(boolean chosen);
}
