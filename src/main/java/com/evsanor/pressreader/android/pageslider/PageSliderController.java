package com.evsanor.pressreader.android.pageslider;

import app.documents.PdfDocumentProvider;

/** Open state of the page slider and the document its page images come from. */
public final class PageSliderController {
    public boolean isOpened;
    public PdfDocumentProvider documentProvider;
}
