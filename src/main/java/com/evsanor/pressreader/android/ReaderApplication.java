package com.evsanor.pressreader.android;

import android.app.Application;

import androidx.work.Configuration;

import app.di.AppComponent;
import app.di2.AppInjector;
import app.launch.LaunchOptions;

import java.util.ArrayList;

/**
 * The app's Application: AppInjector creates the AppContainer (whose create runs
 * AppInitializer.startup) and the feature components; its app component is registered for Main.
 * WorkManager (SyncScheduler) starts on demand with its default configuration.
 */
public final class ReaderApplication extends Application implements Configuration.Provider {
    @Override
    public void onCreate() {
        super.onCreate();
        AppInjector injector = new AppInjector(this, new LaunchOptions(new ArrayList<>()));
        AppInjector.instance = injector;
        AppComponent.ComponentHolder.component = injector.appComponent;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
