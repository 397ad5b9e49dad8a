/*
 * Turns a newspaper into a thumbnail request: toRequest copies its cid, service name, title and
 * issue date into a fresh NewspaperInfo and sets the request width.
 */
package com.evsanor.pressreader.android.reading.nativeflow.views;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

import thumbnail.ThumbnailRequest;

/** What a title's cover thumbnail is loaded for: the title's issue, imageWidth pixels wide. */
public final class ThumbnailParams {
    public final Newspaper newspaper;
    public int imageWidth;

    public ThumbnailParams(Newspaper newspaper) {
        this.newspaper = newspaper;
    }

    public ThumbnailRequest toRequest() {
        NewspaperInfo info = new NewspaperInfo();
        info.cid = newspaper.cid;
        info.serviceName = newspaper.serviceName;
        info.title = newspaper.title;
        info.issueDate = newspaper.getIssueDate();
        ThumbnailRequest request = new ThumbnailRequest(info);
        // The width is read when toRequest runs, so set imageWidth first; left unset it is 0.
        request.width = imageWidth;
        return request;
    }
}
