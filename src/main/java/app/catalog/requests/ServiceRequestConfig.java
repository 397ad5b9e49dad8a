/*
 * Gives a URL builder the API address of whichever service is current, plus request parameters
 * drawn from one article item. getUrl looks the service up again on every call. getParameters
 * fills the issue-based slots when an issue is set and leaves them null otherwise, beside fixed
 * values of 550 and 356.
 */
package app.catalog.requests;

import com.evsanor.pressreader.android.core.Service;

import app.account.UrlBuilder;
import app.di4.AppContainer;
import app.feed.ServiceHelper;
import items.ArticleItem;

/**
 *  Supplies the current service URL and the issue parameters of an article item.
 */
public final class ServiceRequestConfig implements UrlBuilder.UrlSource {

    /**
     * Every parameter is read through host.data, and params.value is read unconditionally, so data
     * and params must be set.
     */
    public final ArticleItem host;

    public ServiceRequestConfig(ArticleItem issue) {
        this.host = issue;
    }

    @Override
    public final String getUrl() {
        Service service = AppContainer.getInstance().getServiceManager().getCurrentService();
        // Yields null when no service is current.
        return (service != null) ? (String) ServiceHelper.forService(service).getApiUrl() : null;
    }

    @Override
    public final UrlBuilder.UrlParameters getParameters() {
        // Year, date digits and page count become null together when host.data.issue is null.
        return new UrlBuilder.UrlParameters(
                (host.data.issue != null) ? host.data.issue.getYear() : null,
                Integer.valueOf(host.data.params.value),
                null,
                host.data.issue != null ? host.data.issue.getDateDigits() : null,
                host.data.issue != null ? Integer.valueOf(host.data.issue.getPageCount()) : null,
                null,
                null,
                Integer.valueOf(550),
                356
        );
    }
}
