package app.login;

import app.mirovik.HotspotManager;

/**
 * Consumer of a published event; kind picks the action.
 */
public final class LoginSubscriber implements cn.e_2<Object> {
    public final Object target;
    public final int kind;

    public LoginSubscriber(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 6:
                // The device authorization of a service url failed.
                app.auth.AuthorizationPresenter.handleDeviceAuthError((app.auth.AuthorizationPresenter) target, (Throwable) value);
                break;
            case 9:
                // Connectivity changed: the hotspot status may differ on the new network.
                ((HotspotManager) target).scheduleReload();
                break;
        }
    }
}
