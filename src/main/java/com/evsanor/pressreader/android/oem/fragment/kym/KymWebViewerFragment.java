package com.evsanor.pressreader.android.oem.fragment.kym;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.base.ReaderFragment;

/** The web viewer screen for "WEB_URL": small or full screen as the address's smallview/fullscreen parameter asks. */
public final class KymWebViewerFragment extends ReaderFragment {
    public enum ViewMode { SMALL, FULLSCREEN, KEEP }

    public static void onCloseClick(KymWebViewerFragment fragment, View view) {
        fragment.finish();
    }

    public ViewMode getViewMode() {
        Uri uri = Uri.parse(getArgs().getString("WEB_URL", ""));
        if ("1".equals(uri.isOpaque() ? null : uri.getQueryParameter("fullscreen"))) return ViewMode.FULLSCREEN;
        return "1".equals(uri.isOpaque() ? null : uri.getQueryParameter("smallview")) ? ViewMode.SMALL : ViewMode.KEEP;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView web = new WebView(inflater.getContext());
        if (getViewMode() == ViewMode.SMALL) {
            web.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels / 2));
        }
        web.loadUrl(getArgs().getString("WEB_URL", "about:blank"));
        return web;
    }
}
