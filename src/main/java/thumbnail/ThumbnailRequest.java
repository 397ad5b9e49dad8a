/*
 * Builds a Glide bitmap request for a title's issue thumbnail. createRequest starts from the
 * holder's current service and switches to a service whose name equals the title's service name.
 * It then fills that service's thumbnail URL with the cid, issue date, width and the service's
 * value, and center-crops when cropped is set. Set width and cropped before calling createRequest,
 * because both are read at call time.
 */
package thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import app.account.UrlBuilder;
import app.di4.AppContainer;
import app.feed.ServiceHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

/** A title's issue thumbnail at a width: its service's thumbnails URL with cid, date, width and ticket, loaded as a bitmap. */
public final class ThumbnailRequest {
    public final NewspaperInfo newspaperInfo;
    public int width;
    public boolean cropped;

    public ThumbnailRequest(NewspaperInfo newspaperInfo) {
        this.newspaperInfo = newspaperInfo;
    }

    /**
     * This is 0 until width has been set.
     */
    public int getSize() {
        return width;
    }

    public RequestBuilder<Bitmap> createRequest(Context context) {
        Service service = AppContainer.getInstance().getServiceHolder().getCurrentService();
        for (Service s : AppContainer.getInstance().getServiceHolder().getServices()) {
            // The loop does not break, so the last service with a matching name wins. When no name
            // matches, the current service is kept.
            if (s.name != null && s.name.equals(newspaperInfo.serviceName)) service = s;
        }
        String url = new UrlBuilder().buildUrlWithParams(ServiceHelper.getThumbnailUrl(service).value,
                new UrlBuilder.UrlParameters(newspaperInfo.cid, null, newspaperInfo.issueDate, null, null, null, width, null, (String) ServiceHelper.forService(service).get()));
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url);
        return cropped ? request.centerCrop() : request;
    }
}
