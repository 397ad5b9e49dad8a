/*
 * Builds one of four objects from a single wrapped Provider, with the choice fixed by kind at
 * construction. get() reads the wrapped provider, casts the result to the type that kind expects
 * and passes it to a new instance, so every call creates a fresh object. A provider of the wrong
 * type only fails, with a ClassCastException, when get() runs. The static helpers set kind to 0, 1
 * or 2; any other kind takes the PublicationsViewModel branch.
 */
package app.analytics;

import android.content.Context;

import app.account.ResourcesManager;

import publications.list.PublicationsViewModel;

import sf.DataStore;

import yn.Provider;

import app.config.AppConfiguration;

import zd.ContentStore;

import java.util.Set;

public final class ProviderFactory implements Provider {

    // Selects which object get() builds from the wrapped provider.
    public final int kind;

    public final Provider provider;

    public ProviderFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override public final Object get() {
        switch(this.kind){
            case 0 :{
                Set bookDependencies = (Set) provider.get();
                return new CompositeAnalyticsTracker(bookDependencies);
            }
            case 1:{
                Context context = (Context) provider.get();
                return new AppConfiguration(context);
            }
            case 2:{
                DataStore config = (DataStore) provider.get();
                return new ContentStore(config);
            }
            default:{
                ResourcesManager configuration = (ResourcesManager) provider.get();
                return new PublicationsViewModel(configuration);
            }
        }
    }

    public static ProviderFactory ofSetProvider(Provider provider) {
        return new ProviderFactory(provider,0);
    }

    public static ProviderFactory ofContextProvider(Provider provider) {
        return new ProviderFactory(provider,1);
    }

    /**
     * Kind 2: the provider must yield a DataStore, which get() wraps in a new ContentStore.
     */
    public static ProviderFactory ofSubscriptionProvider(Provider provider) {
        return new ProviderFactory(provider,2);
    }

}
