package com.evsanor.pressreader.android.oem.fragment.kym;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.base.ReaderFragment;

import com.evsanor.pressreader.android.core.RouterFragment;

/** Shows the web page of its "url" argument; back steps through the page history, close leaves. */
public class KymWebViewerFragment extends ReaderFragment {
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        String url = getArgs().getString("url");
        if (url != null) webView.loadUrl(url);
        return webView;
    }

    public static void handleClick(KymWebViewerFragment fragment, View view) {
        if (fragment.webView != null && fragment.webView.canGoBack()) fragment.webView.goBack();
        else onCloseClick(fragment, view);
    }

    public static void onCloseClick(KymWebViewerFragment fragment, View view) {
        RouterFragment router = fragment.getRouterFragment();
        if (router != null) router.handleBack();
    }
}
