package app.feed;

import com.evsanor.pressreader.android.core.Service;

import java.util.concurrent.Callable;

/**
 * First step of a catalog or issues load (kinds 1, 2 and 4 alike): true when the service is
 * offline, so the load returns its empty response without asking the server.
 */
public final class IssueFetcher implements Callable<Boolean> {
    public final Service service;

    public IssueFetcher(Service service, int kind) {
        this.service = service;
    }

    @Override
    public Boolean call() {
        return service.offline;
    }
}
