package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.HashMap;

import app.events.AppReadyEvent;

/** Actions waiting for an event, queued by the event's class: the article menu's actions wait for the app to be ready again after sign-in. */
public final class g0_2 {
    public final HashMap<Class<?>, ArrayDeque<Runnable>> a;

    public g0_2(int eventTypes) {
        a = new HashMap<>(eventTypes);
    }

    public void a(Runnable action) {
        a.computeIfAbsent(AppReadyEvent.class, k -> new ArrayDeque<>()).add(action);
    }
}
