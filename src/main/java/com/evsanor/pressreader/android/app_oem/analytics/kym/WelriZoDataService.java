// The KYM (WelriZo) analytics data service; no KYM service is reachable here, so payloads are kept in memory (sent) and nothing is sent anywhere.
package com.evsanor.pressreader.android.app_oem.analytics.kym;

import app.library.Issue;

import java.util.ArrayList;
import java.util.List;

public class WelriZoDataService {
    public static final class Payload {
        public final String event;
        public final String item;
        public String page;

        Payload(String event, String item) {
            this.event = event;
            this.item = item;
        }
    }

    public final List<Payload> sent = new ArrayList<>();

    public Payload createPayload(String event, Issue issue) {
        return new Payload(event, issue.getIssueId());
    }

    public Payload createEvent(String event, Object item) {
        return new Payload(event, String.valueOf(item));
    }

    public void send(Payload payload) {
        sent.add(payload);
    }
}
