package tasks;

import app.issues.NewspaperListLoader;
import java.util.concurrent.Callable;

/** First step of NewspaperListLoader's load (kind 4): true when its service is offline, so the load ends with its empty response. */
public final class LoadIssuesCallable implements Callable<Boolean> {
    public final NewspaperListLoader loader;

    public LoadIssuesCallable(NewspaperListLoader loader, int kind) {
        this.loader = loader;
    }

    @Override
    public Boolean call() {
        return loader.currentService().offline;
    }
}
