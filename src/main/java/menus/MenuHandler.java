package menus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** The menu of a joined outside account: removing it reloads the list, details open its page. */
public final class MenuHandler {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Context context;
    public final Runnable reload;

    public MenuHandler(Context context, Runnable reload) {
        this.context = context;
        this.reload = reload;
    }

    public void showDetails(String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
