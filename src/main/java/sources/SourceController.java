package sources;

import com.evsanor.pressreader.android.core.Service;

/** The service whose content a screen shows; it follows the app's ready service. */
public final class SourceController {
    public Service source;
}
