// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): the placement
// strategy the real host fetches from its dashboard. For each placement id it lists the ad
// sources in order: the custom adapter's class name, the server extras handed to it (slot_id ...)
// and whether the source bids C2S. A placement without sources answers "no fill". Tests fill it;
// nothing is configured by default.
package com.anythink.core.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ATAdSourceStrategy {

    public static final class AdSource {
        public final String adapterClassName;
        public final Map<String, Object> serverExtra;
        public final boolean c2sBidding;

        public AdSource(String adapterClassName, Map<String, Object> serverExtra, boolean c2sBidding) {
            this.adapterClassName = adapterClassName;
            this.serverExtra = serverExtra == null ? new HashMap<>() : new HashMap<>(serverExtra);
            this.c2sBidding = c2sBidding;
        }
    }

    private static final Map<String, List<AdSource>> SOURCES = new HashMap<>();

    private ATAdSourceStrategy() {
    }

    public static synchronized void addAdSource(String placementId, AdSource source) {
        List<AdSource> list = SOURCES.get(placementId);
        if (list == null) {
            list = new ArrayList<>();
            SOURCES.put(placementId, list);
        }
        list.add(source);
    }

    public static synchronized void clear() {
        SOURCES.clear();
    }

    public static synchronized List<AdSource> adSources(String placementId) {
        List<AdSource> list = SOURCES.get(placementId);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }
}
