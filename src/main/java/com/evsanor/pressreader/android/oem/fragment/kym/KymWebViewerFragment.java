/*
 * Shows the address in the WEB_URL argument in a web view sized by its query parameters, and lets
 * the loaded page close the screen through a relay bound to that view. onCreateView builds the
 * view, halves its height in SMALL mode and loads the address; when loading completes, a coroutine
 * on the relay registers a "close" delegate that posts finish to the view. handleClick walks back
 * through the page history before it closes the screen, and onDestroyView cancels the relay so
 * that coroutine ends with the view.
 */
package com.evsanor.pressreader.android.oem.fragment.kym;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.base.ReaderFragment;

/** The web viewer screen for "WEB_URL": small or full screen as the address's smallview/fullscreen parameter asks; back steps through the page history. */
public final class KymWebViewerFragment extends ReaderFragment {
    public enum ViewMode { SMALL, FULLSCREEN, KEEP }

    /**
     * Null until onCreateView runs, which is why handleClick checks it before asking for history.
     */
    public WebView webView;
    public app.relay.Relay relay;

    public static void onCloseClick(KymWebViewerFragment fragment, View view) {
        fragment.finish();
    }

    public static void handleClick(KymWebViewerFragment fragment, View view) {
        // With history, one back step goes to the previous page; only on the first page does it
        // fall through to finish.
        if (fragment.webView != null && fragment.webView.canGoBack()) fragment.webView.goBack();
        else onCloseClick(fragment, view);
    }

    public ViewMode getViewMode() {
        Uri uri = Uri.parse(getArgs().getString("WEB_URL", ""));
        // fullscreen wins when both parameters are 1. Opaque URIs such as "mailto:x" throw on
        // getQueryParameter, so they count as having no parameter. A missing WEB_URL parses to an
        // empty URI with no query and gives KEEP.
        if ("1".equals(uri.isOpaque() ? null : uri.getQueryParameter("fullscreen"))) return ViewMode.FULLSCREEN;
        return "1".equals(uri.isOpaque() ? null : uri.getQueryParameter("smallview")) ? ViewMode.SMALL : ViewMode.KEEP;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new io.jalbetix.androidsdk.webview.WebView(inflater.getContext(), new webpage.PageClient());
        app.relay.Relay relay = this.relay = new app.relay.Relay(webView);
        if (getViewMode() == ViewMode.SMALL) {
            // Half the display height, e.g. a 1600 px tall screen gives an 800 px web view;
            // FULLSCREEN and KEEP leave the default layout params.
            webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels / 2));
        }
        // Once the page has loaded, it may close this screen through the relay: close().
        kotlin.jvm.functions.Function0<Object> close = () -> webView.post(this::finish);
        io.jalbetix.androidsdk.webview.WebView.Companion.reloadPage((io.jalbetix.androidsdk.webview.WebView) webView, getArgs().getString("WEB_URL", "about:blank"), () -> {
            // Launched on the main dispatcher with the relay as its scope, so cancelling the relay
            // also cancels this job. The delegate holds the relay weakly, answers only "close",
            // and its set call binds that name to the close lambda.
            kotlinx.coroutines.BuildersKt.launch(relay, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> new app.relay.Delegate(new java.lang.ref.WeakReference<>(relay), null, java.util.List.of("close")).set(close, (kotlin.coroutines.Continuation) continuation));
            return kotlin.Unit.INSTANCE;
        });
        return webView;
    }

    /** The relay goes with the web view. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null cause cancels with the default cancellation exception. relay is only assigned in
        // onCreateView.
        kotlinx.coroutines.CoroutineScopeKt.cancel(relay, null);
    }
}
