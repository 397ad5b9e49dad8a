package rxhandlers;

import app.analytics2.ErrorConsumer;

/**
 * The shared consumers that AppContainer installs: errorHandler logs any RxJava error that reached
 * no subscriber ("RX Exception"), catalogConsumer reloads the catalog named by a CatalogEvent.
 */
public final class Consumers {
    public static final ErrorConsumer errorHandler = ErrorConsumer.LOG_RX_ERROR;
    public static final ErrorConsumer catalogConsumer = ErrorConsumer.RELOAD_CATALOG;
}
