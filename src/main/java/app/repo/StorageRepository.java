package app.repo;

import app.session.SessionManager;

/** The stored content of a session. */
public final class StorageRepository {
    public final SessionManager session;

    public StorageRepository(SessionManager session) {
        this.session = session;
    }
}
