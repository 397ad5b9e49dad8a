/*
 * Sets every flag once in the constructor from the app configuration and the service; later
 * changes to either are not reflected, though callers may change the public fields.
 */
package ri;

import app.config.AppConfiguration;
import app.di4.AppContainer;

import com.evsanor.pressreader.android.core.Service;

/** Which items an article menu offers, from the app configuration and the article's service. */
public class MenuOptions {
    public boolean pageView = true;
    public boolean textView = true;
    public boolean translate;
    public boolean comments;
    public boolean saveToCollection;
    public boolean listen;
    public boolean share;
    public boolean copy;
    public boolean fontSize = true;
    public boolean voteControl;

    public MenuOptions(Service service) {
        AppConfiguration config = AppContainer.getInstance().getAppConfiguration();
        // A null service counts as local, turning translate, comments and voting off.
        boolean remote = service != null && !service.isLocal();
        translate = remote;
        // Either the community or the features switch enables comments, but only for a remote
        // service.
        comments = remote && (config.community.commentsEnabled || config.features.commentsEnabled);
        voteControl = comments;
        saveToCollection = config.collections.enabled && config.features.bookmarksEnabled;
        listen = config.options.speech;
        share = config.features.articleActionsEnabled;
        copy = config.features.articleActionsEnabled;
    }
}
