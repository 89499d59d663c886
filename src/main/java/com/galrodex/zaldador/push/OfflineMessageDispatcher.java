package com.galrodex.zaldador.push;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads the ext of a tapped offline push: a JSON OfflineMessageContainerBean.
 */
public class OfflineMessageDispatcher {

    /**
     * The pushed message, or null when ext is empty, not such JSON, or has no entity.
     */
    public static OfflineMessageBean parse(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            OfflineMessageContainerBean container = new Gson().fromJson(ext, OfflineMessageContainerBean.class);
            return container == null ? null : container.entity;
        } catch (JsonParseException e) {
            return null;
        }
    }
}
