// Stand-in for UMeng Share's ShareAction (com.umeng.umsdk:share-core, not served). No WeChat or QQ
// client is on this machine, so share() does not leave the app: it records the request (platform,
// text, media) in the list that getSharedActions() returns.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {

    private static final List<ShareAction> shared = new ArrayList<>();

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private Object media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(Object media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public void share() {
        synchronized (shared) {
            shared.add(this);
        }
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public String getText() {
        return text;
    }

    public Object getMedia() {
        return media;
    }

    /** The share requests made so far, oldest first. */
    public static List<ShareAction> getSharedActions() {
        synchronized (shared) {
            return Collections.unmodifiableList(new ArrayList<>(shared));
        }
    }
}
