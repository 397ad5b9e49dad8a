package com.evsanor.pressreader.android.core.analytics.customprofiles;

import app.account.ResourcesManager;
import app.account.ServiceHolder;
import app.pins.PinViewModel;
import app.profile.ProfileViewModel;
import app.tracker.Tracker;

/**
 * kind 1 builds the ProfileViewModel and kind 3 the PinViewModel over the provided resources; kind 4
 * the Tracker of the provided service holder.
 */
public final class CustomProfileProvider implements yn.a_2 {
    public final yn.a_2<?> provider;
    public final int kind;

    public CustomProfileProvider(yn.a_2<?> provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                return new ProfileViewModel((ResourcesManager) provider.get());
            case 3:
                return new PinViewModel((ResourcesManager) provider.get());
            default:
                return new Tracker((ServiceHolder) provider.get());
        }
    }
}
