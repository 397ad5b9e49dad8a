package com.evsanor.pressreader.android.oem.publications.thumbnail.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView;

import app.orders.OrderState;

/** The cover of the issue being ordered; enabled while an active subscription covers the order. */
public class OrderThumbnailView extends ThumbnailView {
    public OrderThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(OrderState state) {
        setEnabled(state.subscription != null && state.subscription.isActive());
    }
}
