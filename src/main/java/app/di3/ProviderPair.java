/*
 * Plain mutable pair of external and session modules, both null until assigned.
 */
package app.di3;

import app.modules.ExternalModule;

public final class ProviderPair {
    public ExternalModule externalModule;
    public ExternalModule sessionModule;
}
