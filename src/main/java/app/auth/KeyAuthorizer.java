package app.auth;

import com.evsanor.pressreader.android.core.Service;

import io.reactivex.rxjava3.core.Observable;

/** Signs in with an auth key from an outside sign-in, through an activity's authorization presenter. */
public final class KeyAuthorizer {
    public final AuthorizationPresenter presenter;

    public KeyAuthorizer(AuthorizationPresenter presenter) {
        this.presenter = presenter;
    }

    /** Emits the signed-in service (the key and the source go where user name and password do). */
    public Observable<Service> authorize(String authKey, String source) {
        return presenter.createServiceObservable(authKey, source).toObservable();
    }
}
