/*
 * Applies debug switches, each followed by a chain of resets. Choosing a server mode stores it
 * under debug_mode.server_mode and pushes it to IssueInfoRequest and the service mapper. It then
 * clears and reloads the resource downloader, resets ApiClient, re-authorizes and syncs the
 * current service, and calls CatalogCache.of with true for every service. Every public action with
 * side effects runs inside a catch-all that rethrows the same throwable, so callers see each
 * exception exactly as the step raised it.
 */
package settings.app;

import kotlin.collections.ArraysKt;

import api.ApiClient;
import app.feed.IssueInfoRequest;

import app.devices.DeviceAuthorizationManager;

import app.catalog.CatalogCache;

import com.evsanor.pressreader.android.core.Service;

import app.config.Settings;

import app.account.ServiceHolder;

import app.resources.ResourceUrlDownloader;

import java.util.Iterator;
import java.util.List;

import logging.DebugLogTree;

import mapping.ServiceMapper;

import mo.i_2;

public final class DebugSettingsImpl implements DebugSettings {

    public final Settings userSettings;
    public final ServiceMapper serviceMapper;
    public final ResourceUrlDownloader resourceDownloader;
    public final DeviceAuthorizationManager deviceAuth;
    public final ServiceHolder serviceManager;

    public DebugSettingsImpl(Settings userSettings, ServiceMapper serviceMapper,
            ResourceUrlDownloader resourceUrlDownloader, DeviceAuthorizationManager deviceAuthorizationManager,
            ServiceHolder serviceManager) {
        i_2.f(userSettings, "userSettings");
        i_2.f(serviceMapper, "serviceMapper");
        i_2.f(resourceUrlDownloader, "resourceUrlDownloader");
        i_2.f(deviceAuthorizationManager, "deviceAuthorizationManager");
        i_2.f(serviceManager, "serviceManager");

        this.userSettings = userSettings;
        this.serviceMapper = serviceMapper;
        this.resourceDownloader = resourceUrlDownloader;
        this.deviceAuth = deviceAuthorizationManager;
        this.serviceManager = serviceManager;
    }

    @Override
    public void setServerMode(String mode) {
        try {
            userSettings.prefs.edit().putString("debug_mode.server_mode", mode).apply();

            // The steps run in order, so a throw partway through leaves the earlier steps applied
            // and the later ones skipped.
            IssueInfoRequest.serverMode = mode;
            serviceMapper.serverMode = mode;
            // The preferences are cleared before reload() runs, so the reload starts from an empty
            // store.
            resourceDownloader.prefs.edit().clear().apply();
            resourceDownloader.reload();
            ApiClient.reset();
            deviceAuth.authorize(this.serviceManager.getCurrentService(), false);
            deviceAuth.sync();
            Iterator<Service> iterator = this.serviceManager.getServices().iterator();
            while(iterator.hasNext() ){
                CatalogCache.of(iterator.next(), true);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void setDebugMode(boolean state) {
        try {
            android.support.v4.media.a_2.g(userSettings.prefs, "debug_mode", state);
            // Runs on every call, whether debug mode is being turned on or off.
            dt.a_2.a.n(new DebugLogTree());
            if (state) {
                // Enabling repeats the reset chain with the stored server mode but leaves
                // serviceMapper.serverMode unchanged. Disabling only sets the request mode to
                // "Productive" and touches no cache.
                IssueInfoRequest.serverMode = userSettings.getServerMode();
                resourceDownloader.prefs.edit().clear().apply();
                resourceDownloader.reload();
                ApiClient.reset();
                this.deviceAuth.authorize(this.serviceManager.getCurrentService(), false);
                this.deviceAuth.sync();
                Iterator<Service> iterator = this.serviceManager.getServices().iterator();
                while(iterator.hasNext()) {
                    CatalogCache.of(iterator.next(), true);
                }
            } else {
                IssueInfoRequest.serverMode = "Productive";
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void refreshServices() {
        try {
            // Runs only the authorize-and-sync part of the chain, with no mode or cache change.
            this.deviceAuth.authorize(this.serviceManager.getCurrentService(), false);
            this.deviceAuth.sync();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public List<String> getServerModes() {
        return ArraysKt.toList(IssueInfoRequest.getServerModes());
    }

    @Override
    public int getServerModeIndex() {
        // Gives -1 when the stored mode is not one of the listed server modes.
        return ArraysKt.indexOf(IssueInfoRequest.getServerModes(), userSettings.getServerMode());
    }

    @Override
    public String getServerMode() {
        return userSettings.getServerMode();
    }

    // Rethrows the throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so it can never throw ClassCastException. The
        // RuntimeException return type only lets callers write throw rethrow(...), and the method
        // never returns normally.
        throw (T) thrown;
    }
}
