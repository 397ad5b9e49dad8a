/*
 * Callback for a title load: it passes each result to HubViewModel.onTitlesLoaded, which rebuilds
 * the current section's items from it and writes the hub state again.
 */
package app.hub.events;

import app.account.Resource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import zn.m_2;

public final class TitleResultHandler extends Lambda implements Function1 {
    public final HubViewModel viewModel;

    @Override
    public final Object invoke(Object it) {
        Resource result = (Resource) it;
        mo.i_2.f(result, "it");
        viewModel.onTitlesLoaded(result);
        return m_2.a;
    }

    public TitleResultHandler(HubViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
