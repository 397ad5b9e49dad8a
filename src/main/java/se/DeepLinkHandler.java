package se;

import android.net.Uri;
import android.os.Bundle;

import app.config.AppConfiguration;
import app.di4.AppContainer;
import app.home.HomeFragment;
import app.navigation.ActivityFinder;

import io.reactivex.rxjava3.core.Maybe;

import publications.CatalogFragment;

import ud.FeatureFlags;

/**
 * Turns a link the app was opened with into the screen its host names (home, catalog), with the
 * link's query parameters as the screen's arguments. Where sign-in is required, links open nothing
 * until the user is signed in.
 */
public final class DeepLinkHandler {
    private final AppConfiguration configuration;
    private final FeatureFlags featureFlags;

    public DeepLinkHandler(AppConfiguration configuration, ActivityFinder navigationController, FeatureFlags featureFlags) {
        this.configuration = configuration;
        this.featureFlags = featureFlags;
    }

    /** Empty when the link names no screen or may not be opened yet. */
    public Maybe<Link> handle(Uri uri) {
        return Maybe.fromCallable(() -> {
            boolean needsSignIn = configuration.oemParams.requireAuthorization || featureFlags.loginRequired;
            if (needsSignIn && !AppContainer.getInstance().getAppSettings().isSignedIn()) {
                return null;
            }
            String host = uri.getHost();
            Class<?> screen = "home".equals(host) ? HomeFragment.class : "catalog".equals(host) ? CatalogFragment.class : null;
            if (screen == null) {
                return null;
            }
            Bundle args = new Bundle();
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                // Flags such as no_feed=true are read with getBoolean.
                if ("true".equals(value) || "false".equals(value)) args.putBoolean(name, Boolean.parseBoolean(value));
                else args.putString(name, value);
            }
            return new Link(screen.getName(), args);
        });
    }

    /** A screen to open: its fragment class name and arguments. */
    public static final class Link {
        public final String screen;
        public final Bundle args;

        public Link(String screen, Bundle args) {
            this.screen = screen;
            this.args = args;
        }
    }
}
