package settings.app;

import api.HotzoneRequest;

import app.mirovik.HotspotManager;

import java.util.Objects;

import mo.i_2;

/**
 * Wraps {@link HotspotManager} for mirovik state queries and updates.
 */
public final class MirovikGate implements MirovikState {
    public final HotspotManager controller;

    public MirovikGate(HotspotManager mirovikController) {
        i_2.f(mirovikController, "mirovikController");
        controller = mirovikController;
    }

    @Override
    public boolean isMirovikOn() {
        // Reads the live active flag, which is distinct from isMirovikEnabled().
        return controller.mirovikEnabled;
    }

    @Override
    public boolean isMirovikEnabled() {
        return !controller.isDisabled();
    }

    /**
     * Refreshes the controller only when the request result is null. Exceptions are logged and
     * swallowed, and the current active flag is returned either way as a boxed Boolean.
     */
    @Override
    public Object updateMirovik(boolean enabled) {
        try {
            if (HotzoneRequest.create(enabled).getResult() == null) {
                controller.refresh();
            }
        } catch (Exception e) {
            dt.a_2.a.d(e);
        }
        return controller.mirovikEnabled;
    }

    @Override
    public void resetMirovik() {
        // Only verifies that the controller is set.
        Objects.requireNonNull(controller);
    }
}
