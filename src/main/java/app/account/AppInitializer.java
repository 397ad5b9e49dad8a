/*
 * Runs app startup. It logs the version under the app name as log tag, makes sure VersionTracker
 * exists and turns on WebView cookies, file-scheme cookies included. It then schedules cache
 * cleanup on the common pool after ten seconds and finally hands the context to
 * StartupInitializer. A failure while setting cookies is logged and does not stop the later steps.
 */
package app.account;

import android.content.Context;
import android.os.Handler;
import android.webkit.CookieManager;

import com.evsanor.chinapress.android.R;

import app.di4.AppContainer;
import app.logging.Logger;
import mo.i_2;

public final class AppInitializer {

    public static final void startup(AppContainer appContainer) {
        StringBuilder builder = android.support.v4.media.b_2.h("Started version ");
        builder.append(appContainer.appSettings.versionName);
        String sb = builder.toString();
        Logger.LogSink logSink = Logger.sink;
        Context context = appContainer.appContext;
        String string = context.getString(R.string.app_name);
        i_2.e(string, "instance.context.getString(R.string.app_name)");
        // The tag is set before the first info call, so the startup line already carries it.
        logSink.setTag(string);
        logSink.info(sb);
        // Only the side effect matters: the first call builds the tracker, which records the
        // install time when the version changed.
        VersionTracker.getInstance();
        try {
            CookieManager instance = CookieManager.getInstance();
            instance.setAcceptCookie(true);
            CookieManager.setAcceptFileSchemeCookies(true);
        } catch (Throwable th) {
            Logger.sink.exception(th);
        }
        Handler handler = mo.h_2.S0();
        i_2.e(handler, "getHandler()");
        // Clean cached files in the background shortly after start
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                TaskExecutor.common.submit(new CacheCleanupTask());
            }
        }, 10000L);
        StartupInitializer.Companion companion = StartupInitializer.Companion;
        Context context2 = appContainer.appContext;
        i_2.e(context2, "instance.context");
        companion.initialize(context2);
    }
}
