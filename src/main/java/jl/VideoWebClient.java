/*
 * A WebViewClient that closes the web player when the page itself fails to load. The player is
 * detached from parent and its cancel listener is told.
 */
package jl;

import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evsanor.pressreader.android.view.BaseVideoView;

/** Closes the web player when its page can't be loaded. */
public final class VideoWebClient extends WebViewClient {
    public final BaseVideoView videoView;
    public final ViewGroup parent;

    public VideoWebClient(BaseVideoView videoView, ViewGroup parent) {
        this.videoView = videoView;
        this.parent = parent;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Failures of a page's parts, such as images or scripts, are ignored. The player is closed
        // only while it is attached and has a cancel listener.
        if (request.isForMainFrame() && videoView.attached && videoView.mOnCancelListener != null) {
            videoView.detach(parent);
            videoView.mOnCancelListener.onCancel();
        }
    }
}
