/*
 * Serves as the error handler of an Rx stream: the throwable goes to dt.a_2.a, then its message is
 * shown in a long toast. The kind argument is not kept.
 */
package articles;

import android.content.Context;
import android.widget.Toast;

import io.reactivex.rxjava3.functions.Consumer;

/** A failure is logged and its message shown. */
public final class ContextConsumer implements Consumer<Throwable> {
    public final Context context;

    public ContextConsumer(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void accept(Throwable error) {
        dt.a_2.a(error);
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Toast.makeText(context, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show();
    }
}
