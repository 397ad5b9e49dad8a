/*
 * A WebChromeClient that shows a web page's full-screen view over the page. Show adds the view to
 * parent at full size and sets the player's mFullScreen; hide removes the view, clears the flag
 * and tells the page's callback. Only one custom view is ever held.
 */
package jl;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.evsanor.pressreader.android.view.BaseVideoView;

/** Puts the web player's own full screen view over the page, and takes it away again. */
public final class VideoChromeClient extends WebChromeClient {
    public final BaseVideoView videoView;
    public final ViewGroup parent;
    public View customView;
    public CustomViewCallback callback;

    public VideoChromeClient(BaseVideoView videoView, ViewGroup parent) {
        this.videoView = videoView;
        this.parent = parent;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Any view already shown is removed first, and its callback told, before the new one takes
        // its place.
        onHideCustomView();
        customView = view;
        this.callback = callback;
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.mFullScreen = true;
    }

    @Override
    public void onHideCustomView() {
        // With nothing shown this returns at once, so repeated hides do nothing and the callback
        // is told only once.
        if (customView == null) return;
        parent.removeView(customView);
        customView = null;
        videoView.mFullScreen = false;
        callback.onCustomViewHidden();
    }
}
