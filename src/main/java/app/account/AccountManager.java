package app.account;

import app.bus.EventBus;
import app.events.AccountLoadedEvent;
import app.events.LoginEvent;

/** The user's account as screens follow it. */
public final class AccountManager {
    /** Each sign-in change or account load (the events, as they are posted). */
    public static zm.i_2<Object> changes() {
        return new zm.i_2.W<>(io.reactivex.rxjava3.core.Flowable.merge(
                EventBus.INSTANCE.listen(LoginEvent.class), EventBus.INSTANCE.listen(AccountLoadedEvent.class)));
    }
}
