/*
 * activate passes TRUE to loading, enables the sponsorship and, back on the main thread, passes
 * FALSE to loading and the subscription to activated; errors go to a CaseDispatcher built with
 * this model, the subscription and 2.
 */
package sc;

import android.content.res.Resources;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.y0_2;

import app.account.ErrorEvent;
import app.callbacks.CaseDispatcher;
import app.feed.SponsorshipMirovik;
import app.mirovik.model.Subscription;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** The hotspot offer's model: activating a zone's subscription turns HotSpot on; a failure shows an error with a retry. */
public final class ViewModel extends y0_2 {
    public final Resources resources;
    public final h0_2<Boolean> loading = new h0_2<>();
    public final h0_2<ErrorEvent> errorEvents = new h0_2<>();
    public final h0_2<Subscription> activated = new h0_2<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ViewModel(Resources resources) {
        this.resources = resources;
    }

    public void activate(Subscription subscription) {
        loading.l(Boolean.TRUE);
        // The subscription joins disposables so it is cancelled together with the others.
        disposables.add(SponsorshipMirovik.setMirovikEnabled(true).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    loading.l(Boolean.FALSE);
                    activated.l(subscription);
                }, new CaseDispatcher(this, subscription, 2)));
    }

    @Override
    public void e() {
        // A disposed CompositeDisposable also disposes anything added later, so a later activate
        // is cancelled as soon as it is added.
        disposables.dispose();
    }
}
