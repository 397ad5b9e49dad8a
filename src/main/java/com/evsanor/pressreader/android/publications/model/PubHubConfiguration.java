package com.evsanor.pressreader.android.publications.model;

import java.util.Collections;
import java.util.List;

/**
 * The sections of a publications hub. Companion holds the configurations in use: the catalog's and
 * the OEM home screen's; both start with no sections, which callers answer with their defaults.
 */
public final class PubHubConfiguration {
    public static final Companion Companion = new Companion();

    private final List<Section> items;

    public PubHubConfiguration(List<Section> items) {
        this.items = items;
    }

    public List<Section> getItems() {
        return items;
    }

    public static final class Companion {
        private PubHubConfiguration pubHubConfiguration = new PubHubConfiguration(Collections.emptyList());
        private PubHubConfiguration oem_home = new PubHubConfiguration(Collections.emptyList());

        public PubHubConfiguration getPubHubConfiguration() {
            return pubHubConfiguration;
        }

        public void setPubHubConfiguration(PubHubConfiguration configuration) {
            pubHubConfiguration = configuration;
        }

        public PubHubConfiguration getOem_home() {
            return oem_home;
        }

        public void setOem_home(PubHubConfiguration configuration) {
            oem_home = configuration;
        }
    }
}
