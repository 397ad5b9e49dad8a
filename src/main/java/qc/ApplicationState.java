package qc;

import app.account.Resource;

/** The app's shared resource state, as a subject that starts empty. */
public final class ApplicationState {
    public static final wn.a_2<Resource<Object>> resourceSubject = wn.a_2.r(new Resource.Empty<>());
}
