// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the
// placement strategy that the real host fetches from its dashboard. For each placement id it
// lists the channels in waterfall order: the adapter class and the network's init class by name,
// the server extras handed to both, and the bidding type. A placement without channels answers
// "no fill". Tests fill it; nothing is configured by default.
package com.velrilio.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WMAdStrategy {

    public static final class Channel {
        public final int channelId;
        public final String adapterClassName;
        public final String initClassName;
        public final Map<String, Object> serverExtras;
        public final int biddingType;

        public Channel(int channelId, String adapterClassName, String initClassName, Map<String, Object> serverExtras, int biddingType) {
            this.channelId = channelId;
            this.adapterClassName = adapterClassName;
            this.initClassName = initClassName;
            this.serverExtras = serverExtras == null ? new HashMap<>() : new HashMap<>(serverExtras);
            this.biddingType = biddingType;
        }
    }

    private static final Map<String, List<Channel>> CHANNELS = new HashMap<>();

    private WMAdStrategy() {
    }

    public static synchronized void addChannel(String placementId, Channel channel) {
        List<Channel> list = CHANNELS.get(placementId);
        if (list == null) {
            list = new ArrayList<>();
            CHANNELS.put(placementId, list);
        }
        list.add(channel);
    }

    public static synchronized void clear() {
        CHANNELS.clear();
    }

    public static synchronized List<Channel> channels(String placementId) {
        List<Channel> list = CHANNELS.get(placementId);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }
}
