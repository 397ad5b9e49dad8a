/*
 * Implements a single consumer class whose int type, fixed at construction, picks what accept does
 * with its argument. Depending on type, it ignores the argument, passes a throwable to a dt.a_2
 * handler, shows the throwable's message in a toast, reloads a service's catalog, or sorts a list.
 * The shared static instances cover types 0 to 11, and INSTANCE is the same object as LOG_ERROR.
 */
package app.analytics2;

import android.widget.Toast;

import cn.Consumer;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Catalog;

import app.events.CatalogEvent;
import app.events.CatalogLoadedEvent;

import app.bus.EventBus;

import app.catalog.CatalogCache;

import app.di4.AppContainer;

import kotlin.Unit;

import java.util.Collections;
import java.util.List;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer IGNORE_UNIT = new ErrorConsumer(0);
    public static final ErrorConsumer IGNORE_ERROR = new ErrorConsumer(1);
    public static final ErrorConsumer RELOAD_CATALOG = new ErrorConsumer(2);
    public static final ErrorConsumer LOG_LAYOUT_ERROR = new ErrorConsumer(3);
    public static final ErrorConsumer LOG_ERROR = new ErrorConsumer(4);
    public static final ErrorConsumer LOG_RX_ERROR = new ErrorConsumer(5);
    public static final ErrorConsumer REPORT_ERROR = new ErrorConsumer(6);
    public static final ErrorConsumer SKIP_ERROR = new ErrorConsumer(7);
    public static final ErrorConsumer SHOW_COMMENT_ERROR = new ErrorConsumer(8);
    public static final ErrorConsumer FORWARD_ERROR = new ErrorConsumer(9);
    public static final ErrorConsumer RECORD_ERROR = new ErrorConsumer(10);
    public static final ErrorConsumer SORT_LIST = new ErrorConsumer(11);
    public static final ErrorConsumer INSTANCE = LOG_ERROR;
    /**
     * Selects the branch in accept; any value without a branch of its own falls into the
     * list-sorting case.
     */
    public final int type;

    public ErrorConsumer(int type) {
        this.type = type;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        // Types 0, 1 and 7 only cast the argument, so they ignore it but still throw
        // ClassCastException for a value of the wrong type.
        if (i == 0) {
            Unit unit = (Unit) obj;
        } else if (i == 1) {
            Throwable th = (Throwable) obj;
        } else if (i == 2) {
            // The cached catalog is dropped by service id before a fresh one is fetched and
            // refreshed, so the cache and the posted event hold that refreshed instance.
            CatalogEvent catalogEvent = (CatalogEvent) obj;
            bn.a_2 disposables = CatalogCache.disposables;
            Service service = catalogEvent.service;
            Catalog c = CatalogCache.of(service, true);
            c.refresh();
            EventBus.instance.post(new CatalogLoadedEvent(c));
        } else if (i == 3) {
            Throwable th2 = (Throwable) obj;
            dt.a_2.a_3 logSink = dt.a_2.a;
            // Type 3 sets the tag "IssueLayout" and passes only getMessage(), not the throwable
            // itself.
            logSink.o("IssueLayout");
            logSink.a(th2.getMessage());
        } else if (i == 4) {
            Throwable th3 = (Throwable) obj;
            dt.a_2.a.d(th3);
        } else if (i == 5) {
            Throwable th4 = (Throwable) obj;
            dt.a_2.a.e(th4, "RX Exception", new Object[0]);
        } else if (i == 6) {
            // Types 6, 9 and 10 all call dt.a_2.a with the throwable; they differ only in which
            // shared instance is used.
            dt.a_2.a((Throwable) obj);
        } else if (i == 7) {
            Throwable th5 = (Throwable) obj;
        } else if (i == 8) {
            Throwable th6 = (Throwable) obj;
            // Toast duration 1 is the long duration, and the text is the throwable's message. The
            // toast uses the application context from AppContainer and must be shown from a thread
            // that can display toasts, such as the main thread.
            Toast.makeText(AppContainer.getInstance().appContext.getApplicationContext(), th6.getMessage(), 1).show();
        } else if (i == 9) {
            dt.a_2.a((Throwable) obj);
        } else if (i == 10) {
            dt.a_2.a((Throwable) obj);
        } else {
            // Type 11, and any other unmatched type, sorts the list in place in natural order.
            Collections.sort((List) obj);
        }
    }
}
