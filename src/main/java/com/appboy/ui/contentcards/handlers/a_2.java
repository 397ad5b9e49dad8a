package com.appboy.ui.contentcards.handlers;

import java.util.Comparator;

import subscriptions.Subscription;

/** Orders delivery subscriptions by title, ignoring case; untitled ones last. */
public final class a_2 implements Comparator<Object> {
    public static final a_2 c = new a_2();

    @Override
    public int compare(Object a, Object b) {
        return Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER).compare(((Subscription) a).title, ((Subscription) b).title);
    }
}
