package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import nm.PdfDocumentController;

/** One child of the reader's page switcher: holds a render view (single or double page) and the layers above it. */
public final class NewspaperRenderView extends FrameLayout {
    public NewspaperRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRenderView getCurrent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BaseRenderView) return (BaseRenderView) getChildAt(i);
        }
        return null;
    }

    public void setPdfDocumentController(PdfDocumentController controller) {
        getCurrent().setController(controller);
    }
}
