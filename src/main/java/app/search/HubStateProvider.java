/*
 * Exposes hub section state to callers through one method that returns an h0_2 of HubSection.
 */
package app.search;

import androidx.lifecycle.h0_2;

import app.hub.HubSection;

public interface HubStateProvider {
    h0_2<HubSection> observeHubState();
}
