/*
 * Handles the account-status element of a hotspot-status response. It sets the manager's mirovik
 * flag from the element's attributes and stores a new Subscription in the shared holder, which
 * fetchHotspotStatus then compares with the current status.
 */
package app.mirovik;

import android.sax.StartElementListener;

import app.account.BooleanFlag;

import app.mirovik.model.Subscription;

import org.xml.sax.Attributes;

public final class HotspotStatusListener implements StartElementListener {
    public final HotspotManager manager;
    public final BooleanFlag statusHolder;

    public HotspotStatusListener(HotspotManager hotspotManager, BooleanFlag booleanFlag) {
        this.manager = hotspotManager;
        this.statusHolder = booleanFlag;
    }

    @Override
    public final void start(Attributes attributes) {
        HotspotManager hotspotManager = this.manager;
        BooleanFlag booleanFlag = this.statusHolder;
        // Only the exact value "1" enables the mirovik; a missing attribute disables it.
        hotspotManager.mirovikEnabled = "1".equals(attributes.getValue("mirovik-enabled"));
        // Replacing the value makes the equals check in fetchHotspotStatus compare the parsed
        // status against the old one.
        booleanFlag.value = new Subscription(attributes);
    }
}
