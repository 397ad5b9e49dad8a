// Stand-in: Braze (Appboy) SDK IEventSubscriber; no Braze service runs here.
package com.appboy.events;

public interface IEventSubscriber<T> {
    void trigger(T event);
}
