/*
 * Tracks the signed-in user's books for a catalog. The constructor subscribes to AppReadyEvent and
 * CatalogEvent on the bus. loadUserBooks waits for a UserBooksLoadedEvent for the service's
 * catalog, and events carries PublicationsHubItem values to observers. Every subscription goes
 * into disposables, which e() handles through disposables.d().
 */
package app.search;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Catalog;

import androidx.lifecycle.h0_2;
import app.bus.EventBus;
import app.callbacks2.MultiActionListener;
import app.catalog.CatalogCache;
import app.consumers.CatalogEventConsumer;
import app.events.AppReadyEvent;
import app.events.CatalogEvent;
import app.messages.UserBooksLoadedEvent;
import gn.d_2;
import handlers.ResultConsumer;

public final class CatalogViewModel extends androidx.lifecycle.y0_2 {
  public final bn.a_2 disposables = new bn.a_2();
  public final h0_2<PublicationsHubItem> events = new h0_2<>();
  public final h0_2<Boolean> loading = new h0_2<>();

  public CatalogViewModel() {
    // loading starts as FALSE, so observers have a value before any load is requested.
    loading.l(Boolean.FALSE);
    bn.a_2 compositeDisposable = disposables;
    compositeDisposable.b(EventBus.INSTANCE.ofType(AppReadyEvent.class).j(an.a_2.a()).k(new ResultConsumer(this, 4)));
    compositeDisposable.b(EventBus.INSTANCE.ofType(CatalogEvent.class).j(an.a_2.a()).k(new CatalogEventConsumer(this, 5)));
  }

  public final void loadUserBooks(Service service) {
    Catalog catalog = CatalogCache.of(service, false);
    // A null catalog returns without touching loading or events.
    if (catalog != null) {
      if (catalog.isSignedIn()) {
        loading.m(Boolean.TRUE);
        bn.a_2 compositeDisposable = disposables;
        // The single is built from the bus stream of UserBooksLoadedEvent together with a
        // UserBooksLoadedEvent for this catalog holding an empty list. It is then moved onto
        // an.a_2.a().
        zm.u_2 single = new in.h_2<>(EventBus.INSTANCE.ofType(UserBooksLoadedEvent.class), new UserBooksLoadedEvent(catalog, kotlin.collections.EmptyList.INSTANCE)).u(an.a_2.a());
        MultiActionListener multiActionListener = new MultiActionListener(catalog, this, 7);
        d_2 observer = new d_2<>(multiActionListener);
        single.c(observer);
        // The observer joins the constructor's subscriptions in disposables, so e() reaches it
        // even if no event arrived.
        compositeDisposable.b(observer);
        return;
      }
      // A catalog that exists but is not signed in emits EmptyHubItem instead of starting a load.
      emitLoginRequired();
    }
  }

  @Override
  public final void e() {
    disposables.d();
  }

  public final void emitLoginRequired() {
    events.m(new PublicationsHubItem.EmptyHubItem());
  }

  /** The user's books changed: observers get the current item again. */
  public final void reload() {
    events.m(events.d());
  }
}
