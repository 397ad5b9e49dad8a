/*
 * Gives UrlBuilder the base API url and the query parameters for one issue. Issue.buildServiceUrl
 * creates a new provider for each url it builds. Width comes from the caller, and the height
 * parameter is always 240.
 */
package app.article;

import app.account.NetworkUtils;
import app.account.UrlBuilder;
import app.feed.ServiceHelper;
import com.evsanor.pressreader.android.core.Service;

public final class ArticleUrlProvider implements UrlBuilder.UrlSource {
    public final Issue issue;
    public final Service service;
    public final int width;
    public final int height;

    public ArticleUrlProvider(Issue issue, Service service, int width) {
        this.issue = issue;
        this.service = service;
        this.width = width;
        height = 240;
    }


    @Override
    public String getUrl() {
        // Returns the service's API url only when NetworkUtils.isConnectedStateChanged() is true
        // and a service was given. Otherwise it returns null.
        if (NetworkUtils.isConnectedStateChanged() && service != null) {
            return (String) ServiceHelper.forService(service).getApiUrl();
        }
        return null;
    }

    @Override
    public UrlBuilder.UrlParameters getParameters() {
        // The arguments are positional: issue year, width, issue date, page count and the fixed
        // height, with null in the remaining slots.
        return new UrlBuilder.UrlParameters(issue.year
                , width
                , issue.date
                , null
                , issue.pageCount
                , null
                , height
                , null
                , null);
    }

}
