/*
 * On each call, takes the active service from the presenter's service manager, authorizes it, and
 * returns it.
 */
package com.appboy;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.AuthService;

import java.util.concurrent.Callable;

import app.auth.AuthorizationPresenter;

/** The app's device authorization of the service in use (shrinker name). */
public final class j_2 implements Callable<Service> {
    public final AuthorizationPresenter presenter;

    public j_2(AuthorizationPresenter presenter, int kind) {
        this.presenter = presenter;
    }

    @Override
    public Service call() throws Exception {
        Service service = presenter.serviceManager.getActiveService();
        // An exception from authorize propagates out of call, so the service is returned only
        // after authorization succeeds.
        AuthService.authorize(service);
        return service;
    }
}
