package completion;

import app.account.Resource;
import app.issues.NewspaperListLoader;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error path of NewspaperListLoader.loadNewspapers. The loader goes back to Empty so the next call
 * loads again, loadCompletion gets a retryable Error that keeps the issues shown so far, and a load
 * asked for while this one ran starts now. kind (7) is not read.
 */
public final class CompletionConsumer implements Consumer<Throwable> {
    public final NewspaperListLoader loader;
    public final Function1 loadCompletion;

    public CompletionConsumer(NewspaperListLoader loader, Function1 loadCompletion, int kind) {
        this.loader = loader;
        this.loadCompletion = loadCompletion;
    }

    @Override
    public void accept(Throwable error) {
        Resource failed = Resource.failure(loader.resource, error.getMessage() == null ? "" : error.getMessage(), true, null, false, 12, null);
        loader.resource = new Resource.Empty<>();
        loadCompletion.invoke(failed);
        if (loader.loadInProgress) {
            loader.loadInProgress = false;
            loader.loadNewspapers(loadCompletion);
        }
    }
}
