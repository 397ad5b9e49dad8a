package time;

import app.support.RichMediaLinkExtender;

import clock.Clock;

import java.util.Date;

/** The default link extender: links stay as they are. */
public final class DefaultClock implements Clock, RichMediaLinkExtender {
    @Override
    public String extendRichMediaLink(String baseUrl, String pppUid, Date date) {
        return baseUrl;
    }
}
