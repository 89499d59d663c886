package com.galrodex.zaldador.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galrodex.zaldador.util.qcloud.QCloudManager;

/**
 * Gets the push SDK's local broadcast for a tapped offline push (callback mode 2, see
 * GApp.registerNotify) and hands its ext to QCloudManager.
 */
public class OfflinePushLocalReceiver extends BroadcastReceiver {
    /** The broadcast's extra that holds the push's ext. */
    public static final String EXTRA_EXT = "ext";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        QCloudManager.getInstance().handleOfflinePush(intent.getStringExtra(EXTRA_EXT), null);
    }
}
