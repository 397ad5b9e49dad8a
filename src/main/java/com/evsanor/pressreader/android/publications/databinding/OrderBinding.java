/*
 * Binds the order layout to typed fields, looking up each view by id once in the constructor. The
 * thumbnail is the exception: it is not found in the layout, but a new NewspaperThumbnailView is
 * created and inserted first into the order_thumbnail_frame container. inflate builds the root
 * without attaching it, attaches it when asked, and getRoot returns that root.
 */
package com.evsanor.pressreader.android.publications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.thumbnail.NewspaperThumbnailView;
import com.google.android.material.appbar.AppBarLayout;

/** The order screen (layout order): toolbar, the title's thumbnail with its title and logo, follow button. */
public final class OrderBinding implements ViewBinding {
    public final View rootView;
    public final AppBarLayout orderAppbar;
    public final Toolbar toolbar;
    public final View toolbarListen;
    public final View orderContainer;
    public final View orderRootScrollViewLargeLand;
    public final NewspaperThumbnailView orderThumbnail;
    public final View thumbnailTitleLayout;
    public final View orderMiroVikLogo;
    public final View orderGestureOverlayView;
    public final Button orderscreenFollowButton;

    /**
     * Private, so bindings come only from inflate.
     */
    private OrderBinding(View rootView) {
        this.rootView = rootView;
        orderAppbar = rootView.findViewById(R.id.order_appbar);
        toolbar = rootView.findViewById(R.id.toolbar);
        toolbarListen = rootView.findViewById(R.id.toolbar_listen);
        orderContainer = rootView.findViewById(R.id.order_container);
        orderRootScrollViewLargeLand = rootView.findViewById(R.id.order_root_scroll_view_large_land);
        // The new view goes in at index 0, so it is drawn beneath any children the frame already
        // has. It gets the frame's default layout params, which fill the frame.
        FrameLayout frame = rootView.findViewById(R.id.order_thumbnail_frame);
        orderThumbnail = new NewspaperThumbnailView(rootView.getContext());
        frame.addView(orderThumbnail, 0);
        thumbnailTitleLayout = rootView.findViewById(R.id.thumbnail_title_layout);
        orderMiroVikLogo = rootView.findViewById(R.id.order_miro_vik_logo);
        orderGestureOverlayView = rootView.findViewById(R.id.order_gesture_overlay_view);
        orderscreenFollowButton = rootView.findViewById(R.id.orderscreen_follow_button);
    }

    public static OrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new OrderBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
