package app.catalog.item

import app.mirovik.HotspotManager

/** The hotspot zone the device is in now: the manager's last status. */
internal val HotspotManager.currentZone get() = status
