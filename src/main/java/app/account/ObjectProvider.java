/*
 * Dagger factory that returns a new ProvidedObject from every get(), with one lazily created
 * shared factory instance.
 */
package app.account;

import dagger.internal.Factory;

public final class ObjectProvider implements Factory {

    public static final class InstanceHolder {
        public static final ObjectProvider INSTANCE = new ObjectProvider();
    }

    @Override
    public final Object get() {
        return new ProvidedObject();
    }
}
