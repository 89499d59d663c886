package com.galrodex.zaldador.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps at most maxSize entries in insertion order; putting one more drops the oldest.
 */
public class LimitedSizeMap<K, V> extends LinkedHashMap<K, V> {

    private final int maxSize;

    public LimitedSizeMap(int maxSize) {
        super();
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
