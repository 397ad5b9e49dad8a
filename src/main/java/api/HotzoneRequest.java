package api;

import app.feed.SponsorshipMirovik;

/** Turns the user's HotSpot status on or off on the server (SponsorshipManager/SetMirovikStatus). */
public final class HotzoneRequest {
    public final boolean enabled;

    private HotzoneRequest(boolean enabled) {
        this.enabled = enabled;
    }

    public static HotzoneRequest create(boolean enabled) {
        return new HotzoneRequest(enabled);
    }

    /** Sends the request and waits for it: null when the server took it, else the failure. */
    public Throwable getResult() {
        try {
            SponsorshipMirovik.setMirovikEnabled(enabled).blockingAwait();
            return null;
        } catch (RuntimeException e) {
            return e.getCause() != null ? e.getCause() : e;
        }
    }
}
