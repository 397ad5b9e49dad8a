package app.account;

import app.events.CatalogEvent;

// Property reference that reads the value of a CatalogEvent.
public final class ServiceFieldAccessor extends kotlin.jvm.internal.PropertyReference1 {
    public static final ServiceFieldAccessor INSTANCE = new ServiceFieldAccessor();

    @Override
    public final Object get(Object event) {
        // Any argument other than a CatalogEvent throws ClassCastException.
        return ((CatalogEvent)event).value;
    }
}
