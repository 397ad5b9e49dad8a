// The KYM (WelriZo) analytics data service: each payload goes to the tracking address of the loaded config.
package com.evsanor.pressreader.android.app_oem.analytics.kym;

import app.library.Issue;
import app.logging.Logger;
import app.welrizo.MultiStepFunction;
import app.welrizo.WelriZoConfigRepository;

import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.rxjava3.schedulers.Schedulers;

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

    private final WelriZoConfigRepository configRepository;

    public WelriZoDataService(WelriZoConfigRepository configRepository) {
        this.configRepository = configRepository;
    }

    public Payload createPayload(String event, Issue issue) {
        return new Payload(event, issue.getIssueId());
    }

    public Payload createEvent(String event, Issue issue) {
        return new Payload(event, issue.getIssueId());
    }

    /** Asks the config's tracking address with the payload as its parameters, in the background; a failure is only logged. */
    public void send(Payload payload) {
        String params = "event=" + payload.event + "&item=" + payload.item + (payload.page != null ? "&page=" + payload.page : "");
        configRepository.loadConfig().map(new MultiStepFunction(params, 0)).map(url -> {
            HttpURLConnection connection = (HttpURLConnection) ((URL) url).openConnection();
            try {
                return connection.getResponseCode();
            } finally {
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io()).subscribe(code -> { }, e -> Logger.error((Throwable) e));
    }
}
