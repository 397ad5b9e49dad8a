/*
 * Builds issue-related service calls: an XML delete-messages request, JSON requests for page
 * metadata and issue info, and a helper that fills an IssueDateInfo from XML attributes.
 */
package app.feed;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import app.account.BooleanFlag;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.xml.sax.Attributes;

public final class IssueRequests {

    public static void deleteMessages(Service service, List<Long> messageIds) throws Exception {
        // A null or empty list sends nothing.
        if (messageIds != null && messageIds.size() != 0) {
            StringBuilder sb = new StringBuilder();
            Iterator iterator = messageIds.iterator();

            while (iterator.hasNext()) {
                // Unboxing makes a null id throw NullPointerException. Ids 5 and 9 produce
                // "<message id='5'/><message id='9'/>".
                long id = (Long) iterator.next();
                sb.append("<message id='")
                        .append(id)
                        .append("'/>");
            }

            IssueInfoRequest request = new IssueInfoRequest("delete-messages", false);
            request.body = sb.toString();
            request.execute(service, null);
        }

    }

    /**
     * Obtain page metadata for list of pages
     */
    public static zm.u_2<JsonElement> getPagesMetadata(Service service, String issueId, int... pageNumbers) {

        StringBuilder sb = new StringBuilder();
        boolean first = true;
        // Commas go only between numbers, so (1, 2, 5) gives "1,2,5" and no numbers give "".
        for (int pageNumber : pageNumbers) {
            if(first){
                first = false;
            } else {
                sb.append(",");
            }
            sb.append(pageNumber);
        }

        ApiRequest api = new ApiRequest(service, "pagesmetadata");
        api.param("issue", issueId);
        api.param("pagenumbers", sb.toString());

        return api.execute();
    }

    /**
     * Obtain issueInfo
     */
    public static zm.u_2<JsonElement> getIssueInfo(Service service, String issueId){

        ApiRequest api = new ApiRequest(service, "IssueInfo/GetIssueInfo/");
        api.param("issue", issueId);

        return api.execute();
    }

    public static SimpleDateFormat isoDateFormat(){
        // Returns a new instance on every call, so callers never share one. SimpleDateFormat keeps
        // mutable state and is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    /**
     * Parse expunge information:
     * @param flag holder of the IssueDateInfo being filled
     */
    public static void parseExpunge(BooleanFlag<IssueDateInfo> flag, Attributes attrs){
        // expunge-id takes precedence over expunge-version. When neither attribute is present,
        // expungeId keeps its previous value. flag.value must be non-null.
        if(attrs.getIndex("expunge-id") != -1) {
            flag.value.expungeId = attrs.getValue("expunge-id");
        } else if(attrs.getIndex("expunge-version") != -1){
            flag.value.expungeId = attrs.getValue("expunge-version");
        }
        try {
            String eVersion = attrs.getValue("issue-version");
            // A missing issue-version leaves the field unchanged. A non-numeric one is caught,
            // passed to dt.a_2.a, and also leaves the field unchanged.
            if(eVersion != null){
                flag.value.issueVersion = Integer.parseInt(eVersion);
            }

        } catch (NumberFormatException e) {
            dt.a_2.a(e);
        }

        if(attrs.getIndex("cid") != -1){
            flag.value.cid = attrs.getValue("cid");
        }
    }
}
