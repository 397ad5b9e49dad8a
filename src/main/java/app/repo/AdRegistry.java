package app.repo;

import api.ApiEndpoints;
import app.session.SessionManager;

/** The ads registered for a session and its endpoints. */
public final class AdRegistry {
    public final SessionManager session;
    public final ApiEndpoints endpoints;

    public AdRegistry(SessionManager session, ApiEndpoints endpoints) {
        this.session = session;
        this.endpoints = endpoints;
    }
}
