package app.account;

import android.content.Context;
import android.content.Intent;

import io.reactivex.rxjava3.functions.Consumer;

/** Lets the user pick the app the given share intent goes to. */
public final class ContextAction implements Consumer<Intent> {
    public final Context context;

    public ContextAction(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void accept(Intent intent) {
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
