package com.evsanor.pressreader.android.core.analytics.customprofiles;

import java.util.ArrayList;
import java.util.List;

import app.article.Issue;
import zn.Pair;

/** Tracks reading events for custom profiles: the event name with its placeholders filled. */
public final class CustomProfilesTracker {
    public final List<String> events = new ArrayList<>();

    @SafeVarargs
    public final void track(String event, Issue issue, Pair<String, String>... values) {
        String text = event;
        for (Pair<String, String> value : values) text = text.replace(value.a, String.valueOf(value.b));
        if (issue != null) text += " " + issue.date;
        events.add(text);
        dt.a_2.a.a(text, new Object[0]);
    }

    public void trackPageView(int page, Issue issue) {
        track("page.view", issue, new Pair<>("{page}", String.valueOf(page)));
    }
}
