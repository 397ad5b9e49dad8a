/*
 * Wraps a DataProvider as a BaseHolder and exposes it through a final public field.
 */
package app.cache.holder;

import app.di4.DataProvider;

import app.base.BaseHolder;

public final class ProviderHolder extends BaseHolder {
    public final DataProvider delegate;

    public ProviderHolder(DataProvider delegate) {
        this.delegate = delegate;
    }
}
