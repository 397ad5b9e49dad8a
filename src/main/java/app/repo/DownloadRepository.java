package app.repo;

import app.session.SessionManager;

/** The downloads kept for a session. */
public final class DownloadRepository {
    public final SessionManager session;

    public DownloadRepository(SessionManager session) {
        this.session = session;
    }
}
