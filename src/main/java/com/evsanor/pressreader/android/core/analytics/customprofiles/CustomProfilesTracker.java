package com.evsanor.pressreader.android.core.analytics.customprofiles;

import java.util.ArrayList;
import java.util.List;

import app.article.Issue;
import zn.Pair;

/** Reading events for the user's custom profile: each event name with its placeholders filled and the issue's cid and id, kept in order and logged. */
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
    }

    public void trackPageView(int page, Issue issue) {
        track("page.viewed {page}", issue, new Pair<>("{page}", String.valueOf(page)));
    }
}
