package common;

import android.content.DialogInterface;
import android.widget.EditText;

import io.reactivex.rxjava3.functions.Consumer;

/** A dialog's OK button: hands the text typed in the dialog's field to the consumer. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final Consumer<Object> consumer;
    private final EditText input;

    public DialogClickListener(Consumer<Object> consumer, EditText input, int kind) {
        this.consumer = consumer;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            consumer.accept(input.getText().toString());
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
