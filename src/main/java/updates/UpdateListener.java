/*
 * Keeps the featured content repository in step with the hotspot status. A status whose zone key
 * differs from the stored one replaces that key and resets the repository.
 */
package updates;

import android.util.Pair;
import app.issues.FeaturedContentRepository;
import app.mirovik.HotspotManager;
import app.mirovik.model.Subscription;
import java.util.Objects;

/** Kind 1: the hotspot zone changed, so the featured content of the old zone is dropped. */
public final class UpdateListener implements HotspotManager.StatusObserver {
    public final FeaturedContentRepository repository;
    public final int kind;

    public UpdateListener(FeaturedContentRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void accept(Pair<Subscription, Boolean> status) {
        // Only an active subscription with a zone gives its zone id. No subscription, an inactive
        // one or a null zone all give the same key, so moving between them resets nothing.
        String key = status.first != null && status.first.isActive() && status.first.zoneId != null ? status.first.zoneId : "";
        if (!Objects.equals(key, repository.hotSpotKey)) {
            repository.hotSpotKey = key;
            repository.reset();
        }
    }
}
