// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): a banner view. loadAD answers as
// GDTAdSdk's answer says (no fill unless a test asks otherwise, and always an error before the SDK
// started); a received plain banner reports its exposure once the view is attached to a window.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements LiteAbstractAD {

    private final String posId;
    private final UnifiedBannerADListener listener;
    private final String bidToken;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private LoadAdParams loadAdParams;
    private DownloadConfirmListener downloadConfirmListener;
    private int refreshSeconds;
    private boolean received;
    private boolean exposed;
    private boolean destroyed;
    private int ecpm;
    private Map<String, Object> bidResult;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String bidToken) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        this.bidToken = bidToken;
    }

    public void setLoadAdParams(LoadAdParams params) {
        this.loadAdParams = params;
    }

    /**
     * Only stored in this stub, which never reloads the banner; the SDK's banner uses these
     * seconds as its automatic refresh interval.
     */
    public void setRefresh(int seconds) {
        this.refreshSeconds = seconds;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }

    public void loadAD() {
        final AdError error;
        if (!GDTAdSdk.isStarted()) {
            error = new AdError(3003, "sdk not started");
        } else if (GDTAdSdk.answer == GDTAdSdk.Answer.FILL) {
            error = null;
        } else if (GDTAdSdk.answer == GDTAdSdk.Answer.ERROR) {
            error = new AdError(6000, "request error");
        } else {
            error = new AdError(5004, "no ad fill");
        }
        GDTAdSdk.post(() -> {
            if (destroyed || listener == null) return;
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            received = true;
            ecpm = GDTAdSdk.ecpm;
            extraInfo.put("request_id", posId + "-" + System.nanoTime());
            listener.onADReceive();
            if (isAttachedToWindow()) expose();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (received) GDTAdSdk.post(this::expose);
    }

    private void expose() {
        if (exposed || destroyed) return;
        exposed = true;
        listener.onADExposure();
    }

    public boolean isValid() {
        return received && !destroyed;
    }

    public int getECPM() {
        return ecpm;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public Map<String, Object> getBidResult() {
        return bidResult;
    }

    /**
     * Only keeps the map for getBidResult in this stub; the SDK's banner reports the bidding
     * result to its ad server.
     */
    @Override
    public void sendWinNotification(Map<String, Object> info) {
        bidResult = info;
    }

    @Override
    public void sendLossNotification(Map<String, Object> info) {
        bidResult = info;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
