/*
 * Builds and runs the plastic-bag ad request. It writes the screen size and one item per issue
 * into an XML body, then collects each item element of the response into PlasticBagAd objects.
 */
package app.feed;

import android.sax.Element;
import android.util.Pair;

import ads.PlasticBagAd;
import com.evsanor.pressreader.android.core.Service;
import app.util.DisplayUtils;
import app.library.Issue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Requests related to Ads
 */
public final class AdRequests {

    /**
     * Requests the plastic bag ads for the given issues
     */
    public static List<PlasticBagAd> fetchAds(Service service, List<Issue> issues) throws Exception {

        // The command name selects the service operation, and the body is attached separately
        // before execution.
        IssueInfoRequest request = new IssueInfoRequest("get-ad-plastic-bag", false);

        final ArrayList<PlasticBagAd> ads = new ArrayList<>();

        StringBuilder sb = new StringBuilder();

        // Add params
        sb.append(screenSizeParams());

        // Issue dates are formatted as MM/dd/yyyy with Locale.US, so the digits do not depend on
        // the device locale.
        for (Issue item : issues) {
            sb.append(String.format("<item cid=\"%1$s\" date=\"%2$s\"/>", item.getCid(), new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(item.getIssueDate())));
        }

        request.body = sb.toString();

        Element element = request.root.getChild("item");

        // ElementCollector mode 0 appends one PlasticBagAd per item element while execute parses
        // the response, so ads is filled by the time execute returns.
        element.setStartElementListener(new ElementCollector(ads, 0));

        request.execute(service, null);

        return ads;
    }

    /**
     * Reports the screen dimensions from DisplayUtils with a fixed scale of 1.
     */
    public static String screenSizeParams(){
        Pair size = DisplayUtils.getScreenSize();
        return String.format("<screenSize width=\"%1$s\" height=\"%2$s\" scale=\"1\"/>",
                size.first, size.second);
    }
}
