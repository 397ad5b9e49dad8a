// Stand-in: Braze (Appboy) SDK entry point (outside service): one shared instance; no Braze service runs here.
package com.appboy;

import android.content.Context;

import com.appboy.events.ContentCardsUpdatedEvent;
import com.appboy.events.IEventSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Appboy {
    private static Appboy instance;
    private final List<IEventSubscriber<ContentCardsUpdatedEvent>> cardSubscribers = new CopyOnWriteArrayList<>();

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) instance = new Appboy();
        return instance;
    }

    public void subscribeToContentCardsUpdates(IEventSubscriber<ContentCardsUpdatedEvent> subscriber) {
        cardSubscribers.add(subscriber);
    }

    public <T> void removeSingleSubscription(IEventSubscriber<T> subscriber, Class<T> eventClass) {
        cardSubscribers.remove(subscriber);
    }

    /** No Braze service runs here: subscribers get an update with no cards. */
    public void requestContentCardsRefresh(boolean fromOfflineStorage) {
        ContentCardsUpdatedEvent event = new ContentCardsUpdatedEvent(new ArrayList<>());
        for (IEventSubscriber<ContentCardsUpdatedEvent> s : cardSubscribers) s.trigger(event);
    }
}
