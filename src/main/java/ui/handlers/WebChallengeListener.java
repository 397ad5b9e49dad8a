package ui.handlers;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Follows a payment settings web challenge: a link out of the web (the app's return address) ends it, and its query goes to the fragment's result listeners. */
public final class WebChallengeListener extends WebViewClient {
    private final PaymentSettingsFragment fragment;

    public WebChallengeListener(PaymentSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) return false;
        Bundle result = new Bundle();
        for (String name : uri.getQueryParameterNames()) result.putString(name, uri.getQueryParameter(name));
        fragment.getParentFragmentManager().setFragmentResult(String.valueOf(PaymentSettingsFragment.requestCode), result);
        return true;
    }
}
