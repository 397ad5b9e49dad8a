/*
 * Supplies the tracking config, reusing the in-memory copy while it is younger than maxAge and
 * otherwise fetching it from the remote source on the io scheduler. The constructor primes that
 * copy from JSON kept in SharedPreferences and copies its read threshold into the app's analytics
 * configuration.
 */
package app.welrizo;

import android.content.Context;
import android.content.SharedPreferences;

import app.callbacks2.CallbackRouter;

import articlemenu.ConfigMapper;

import tasks.CallableTask;

import app.logging.Logger;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import json.JsonMapper;

import schedulers.Schedulers;

import jsonfactory.AdapterFactory;

import remote.ConfigSource;

import app.config.AppConfiguration;

import io.reactivex.rxjava3.core.Observable;

public final class WelriZoConfigRepository {

    public final ConfigSource configSource;

    public final AppConfiguration appConfiguration;

    // Cached config is reused for 30 minutes.
    public final long maxAge = 1800000;

    public final SharedPreferences preferences;

    public final JsonAdapter<WelriZoConfig> adapter;

    /**
     * Null when nothing was restored from preferences; getConfig treats null like an expired copy.
     */
    public WelriZoConfig config;

    public WelriZoConfigRepository(Context context, ConfigSource configSource, AppConfiguration appConfiguration) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.configSource = configSource;
        this.appConfiguration = appConfiguration;
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("WelriZoConfig", 0);
        JsonMapper.Builder builder = new JsonMapper.Builder();
        builder.add(new AdapterFactory());
        this.adapter = new JsonMapper(builder).adapter(WelriZoConfig.class);
        // Any failure reading or parsing the stored JSON is logged and leaves config null, so the
        // first getConfig call fetches.
        if (this.preferences.contains("config")) {
            try {
                String string = this.preferences.getString("config", (String) null);
                if (string != null) {
                    WelriZoConfig fromJson = this.adapter.fromJson(string);
                    if (fromJson != null) {
                        // Only a parsed config updates the analytics threshold; a null parse
                        // result still sets config to null.
                        appConfiguration.analytics.readTrackThreshold = fromJson.readTrackThreshold;
                    }
                    this.config = fromJson;
                }
            } catch (Exception e) {
                Logger.LogSink log = Logger.log;
                log.tag("WelriZoConfigRepository");
                log.error(e);
            }
        }
    }

    public final Observable<WelriZoConfig> getConfig() {
        WelriZoConfig welriZoConfig = this.config;
        // Fresh means loadedAt is newer than now minus 1800000: a copy loaded 1000000 ms ago is
        // reused, and one loaded 2000000 ms ago is refetched.
        if (welriZoConfig != null && welriZoConfig.loadedAt > System.currentTimeMillis() - this.maxAge) {
            return Observable.just(welriZoConfig);
        }
        ConfigSource source = this.configSource;
        Objects.requireNonNull(source);
        // On a fetch error, CallbackRouter receives the previous copy, which may be stale or null.
        return Observable.fromCallable(new CallableTask(source, 1)).subscribeOn(Schedulers.io).map(new ConfigMapper(this, 0)).onErrorReturn(new CallbackRouter(welriZoConfig, 0));
    }

    /** The config once, fresh or fetched. */
    public final zm.u_2<WelriZoConfig> loadConfig() {
        // firstOrError keeps only the first emission and fails if the source completes empty.
        return new zm.u_2.W<>(getConfig().firstOrError());
    }
}
