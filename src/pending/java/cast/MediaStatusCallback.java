/*
 * Routes Cast remote media client events to a zzv controller. Status, metadata, queue, preload and
 * ad-break updates all make the same call, controller.l(false), so any change reported by the
 * remote player gets identical handling here. The zzt constructor argument is not stored.
 */
package cast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.internal.zzt;
import com.google.android.gms.cast.framework.media.internal.zzv;

public final class MediaStatusCallback extends RemoteMediaClient.Callback {
    /**
     * Set once in the constructor and shared by all five callbacks.
     */
    public final zzv controller;

    public MediaStatusCallback(zzv zzvVar, zzt zztVar) {
        this.controller = zzvVar;
    }

    @Override // com.google.android.gms.cast.framework.media.RemoteMediaClient.Callback
    public final void onStatusUpdated() {
        this.controller.l(false);
    }

    @Override // com.google.android.gms.cast.framework.media.RemoteMediaClient.Callback
    public final void onMetadataUpdated() {
        this.controller.l(false);
    }

    @Override // com.google.android.gms.cast.framework.media.RemoteMediaClient.Callback
    public final void onQueueStatusUpdated() {
        this.controller.l(false);
    }

    @Override // com.google.android.gms.cast.framework.media.RemoteMediaClient.Callback
    public final void onPreloadStatusUpdated() {
        this.controller.l(false);
    }

    @Override // com.google.android.gms.cast.framework.media.RemoteMediaClient.Callback
    public final void onAdBreakStatusUpdated() {
        this.controller.l(false);
    }
}
