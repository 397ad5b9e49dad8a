/*
 * A one-argument function object reacting to a Boolean. True makes the view model load its search
 * options. False posts the network-error string to errorMessages, and postValue lets this run off
 * the main thread.
 */
package app.search;

import app.di4.AppContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NetworkStateHandler extends Lambda implements Function1 {
    public final SearchViewModel2 viewModel;

    @Override
    public final Object invoke(Object value) {
        if ((Boolean) value) {
            this.viewModel.loadOptions();
        } else {
            this.viewModel.errorMessages.postValue(AppContainer.getInstance().context.getString(com.evsanor.chinapress.android.R.string.error_network_error));
        }
        return Unit.INSTANCE;
    }

    public NetworkStateHandler(SearchViewModel2 viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
