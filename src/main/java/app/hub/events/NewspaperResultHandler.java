/*
 * Callback for one cid's newspaper load. It carries the service and cid the load was started for
 * and passes each result, with that pair, to HubViewModel.onCidResult.
 */
package app.hub.events;

import com.evsanor.pressreader.android.core.Service;

import app.account.Resource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import zn.m_2;

public final class NewspaperResultHandler extends Lambda implements Function1 {
    public final HubViewModel viewModel;
    /**
     * The pair's first element is compared with the current service; its second is the key stored
     * in newspapersByCid.
     */
    public final zn.h_2<Service, String> cidResult;

    @Override
    public final Object invoke(Object it) {
        Resource result = (Resource) it;
        mo.i_2.f(result, "it");
        viewModel.onCidResult(result, cidResult);
        return m_2.a;
    }

    public NewspaperResultHandler(
            HubViewModel viewModel,
            zn.h_2<Service, String> cidResult
    ) {
        super(1);
        this.viewModel = viewModel;
        this.cidResult = cidResult;
    }
}
