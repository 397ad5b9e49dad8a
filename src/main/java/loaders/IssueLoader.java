package loaders;

import app.account.Resource;
import com.evsanor.pressreader.android.core.Service;
import reactive.ObservableChain;

/** Fetches the issues of an edition for a service and keeps the state of the last load. */
public abstract class IssueLoader {
    public Resource state = new Resource.Empty<>();

    public abstract ObservableChain fetchIssues(String edition, Service service);
}
