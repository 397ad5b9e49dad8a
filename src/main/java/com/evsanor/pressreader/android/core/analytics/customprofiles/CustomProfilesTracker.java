package com.evsanor.pressreader.android.core.analytics.customprofiles;

import java.util.ArrayList;
import java.util.List;

import app.article.Issue;
import zn.Pair;

/** Reading events for the user's custom profile: each event name with its placeholders filled and the issue's cid and id, kept in order, logged and handed to the app's trackers. */
public final class CustomProfilesTracker {
    public final List<String> events = new ArrayList<>();

    @SafeVarargs
    public final void track(String event, Issue issue, Pair<String, String>... values) {
        String entry = event;
        for (Pair<String, String> value : values) entry = entry.replace(value.a, String.valueOf(value.b));
        if (issue != null) entry += " cid=" + issue.getCid() + " issue=" + issue.getId();
        synchronized (events) {
            events.add(entry);
        }
        dt.a_2.a.a(entry);
        // The app's trackers get it too, as an event named by its first word.
        String name = event.split(" ", 2)[0];
        app.di4.AppContainer.getInstance().analyticsTracker.logNamedEvent(name, entry.substring(name.length()).trim());
    }

    public void trackPageView(int page, Issue issue) {
        track("page.viewed {page}", issue, new Pair<>("{page}", String.valueOf(page)));
    }
}
