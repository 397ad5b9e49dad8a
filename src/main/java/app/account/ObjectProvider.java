package app.account;

import factories.InstanceFactory;

public final class ObjectProvider implements InstanceFactory {

    public static final class InstanceHolder {
        public static final ObjectProvider INSTANCE = new ObjectProvider();
    }

    @Override
    public final Object get() {
        return new ProvidedObject();
    }
}
