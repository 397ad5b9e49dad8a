package com.evsanor.pressreader.android;

import android.app.Application;

import app.di.AppComponent;
import app.di2.AppInjector;
import app.launch.LaunchOptions;

import java.util.ArrayList;

/**
 * The app's Application: AppInjector creates the AppContainer (whose create runs
 * AppInitializer.startup) and the feature components; its app component is registered for Main.
 */
public final class ReaderApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppInjector injector = new AppInjector(this, new LaunchOptions(new ArrayList<>()));
        AppInjector.instance = injector;
        AppComponent.ComponentHolder.component = injector.appComponent;
    }
}
