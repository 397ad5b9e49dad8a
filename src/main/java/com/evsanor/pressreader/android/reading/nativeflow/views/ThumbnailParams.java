package com.evsanor.pressreader.android.reading.nativeflow.views;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

import thumbnail.ThumbnailRequest;

/** The cover thumbnail request of a title's issue, imageWidth pixels wide. */
public final class ThumbnailParams extends ThumbnailRequest {
    public int imageWidth;

    public ThumbnailParams(Newspaper newspaper) {
        super(info(newspaper));
    }

    private static NewspaperInfo info(Newspaper newspaper) {
        NewspaperInfo info = new NewspaperInfo();
        info.cid = newspaper.cid;
        info.serviceName = newspaper.serviceName;
        info.title = newspaper.title;
        info.issueDate = newspaper.getIssueDate();
        return info;
    }

    @Override
    public int getSize() {
        return imageWidth;
    }
}
