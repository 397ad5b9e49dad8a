package ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A web page in a dialog; client follows the page (e.g. a payment challenge's result). */
public final class WebViewDialog extends Dialog {
    public WebViewDialog(Activity activity, String url, WebViewClient client) {
        super(activity);
        WebView web = new WebView(activity);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(client);
        web.loadUrl(url);
        setContentView(web);
    }
}
