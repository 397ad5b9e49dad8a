package ui.handlers;

import android.widget.Toast;

import com.evsanor.chinapress.android.R;

import io.reactivex.rxjava3.functions.Consumer;

/** A request from a service screen failed: it is logged and a network error shows. */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final ServiceFragment fragment;

    public ErrorConsumer(ServiceFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable error) {
        dt.a_2.a(error);
        if (fragment.getContext() != null) Toast.makeText(fragment.getContext(), R.string.error_network_error, Toast.LENGTH_LONG).show();
    }
}
