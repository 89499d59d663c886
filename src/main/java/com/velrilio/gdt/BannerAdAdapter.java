/*
 * Loads and exposes a GDT unified banner for the mediation layer. loadAd checks for an Activity
 * context and a placement, derives the size, builds the UnifiedBannerView and starts the load.
 * This object is also the view's listener, so GDT's callbacks arrive in the on* methods and are
 * passed on as load, bid price, show, click and close events. The gdtBannerView field is shared by
 * all these methods and cleared by destroyAd, and bid results reach GDT through AdapterProxy's
 * shared map builder.
 */
package com.velrilio.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.NumberUtils;
import com.velrilio.sdk.common.util.UIUtils;
import com.velrilio.sdk.custom.WMCustomBannerAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;

public class BannerAdAdapter extends WMCustomBannerAdapter implements UnifiedBannerADListener {

    private static final String TAG = "gdt.".concat(BannerAdAdapter.class.getSimpleName());
    private String placementId;
    /**
     * Created in loadAd, destroyed and set to null in destroyAd; it is null before a load and
     * after destroy, which makes isReady false.
     */
    private UnifiedBannerView gdtBannerView;
    /**
     * Set to true only when localExtra's showDownloadDialog is "1", then read in onADReceive;
     * nothing in this class resets it.
     */
    private boolean showDownloadDialog;

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (gdtBannerView != null) {
            gdtBannerView.destroy();
            gdtBannerView = null;
        }
    }

    @Override
    public View getBannerView() {
        return gdtBannerView;
    }

    @Override
    public Map<String, String> getBiddingToken(Context context, Map<String, Object> serverParameterMap, Map<String, Object> localExtra) {
        return AdapterProxy.getBiddingToken(context, serverParameterMap, localExtra);
    }

    @Override
    public Object getChannelObject() {
        return gdtBannerView;
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        // Returns request_id from the view's extra info when present, an empty map when the view
        // exists without one, and the base class's option when there is no view.
        if (gdtBannerView != null) {
            Map<String, Object> mediaExtra = new HashMap<>();
            if (gdtBannerView.getExtraInfo() != null && gdtBannerView.getExtraInfo().get("request_id") != null) {
                Object o = gdtBannerView.getExtraInfo().get("request_id");
                String requestId = o != null ? String.valueOf(o) : "";
                mediaExtra.put("request_id", requestId);
            }
            return mediaExtra;
        }
        return super.getMediaExtraOption();
    }

    @Override
    public boolean isReady() {
        // Ready only while the view exists and GDT reports it valid.
        return gdtBannerView != null && gdtBannerView.isValid();
    }

    @Override
    public void loadAd(Context context, Map<String, Object> serverParameterMap, Map<String, Object> localExtra) {
        try {
            // The banner view constructor takes an Activity, so any other context fails at once
            // with internal code 140.
            if (!(context instanceof Activity)) {
                TBError error = TBError.ERROR_ADN_LOAD.copy();
                error.setInternalCode(140);
                error.setMessage(error.getMessage() + ": 传入的 context 必须为 activity");
                callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
                return;
            }

            // Size comes from non-zero ad_key_width and ad_key_height in serverParameterMap; if
            // either is still 0, both are parsed from localExtra's adSize, so "640x100" gives 640
            // and 100.
            int adWidth = 0;
            int adHeight = 0;
            try {
                if (serverParameterMap != null) {
                    Object adKeyWidth = serverParameterMap.get("ad_key_width");
                    if (adKeyWidth != null && (int) adKeyWidth != 0) {
                        adWidth = (int) adKeyWidth;
                    }
                    Object adKeyHeight = serverParameterMap.get("ad_key_height");
                    if (adKeyHeight != null && (int) adKeyHeight != 0) {
                        adHeight = (int) adKeyHeight;

                    }
                }
                if (adWidth == 0 || adHeight == 0) {
                    String adSize = (String) localExtra.get("adSize");
                    adWidth = NumberUtils.parseInt(adSize.substring(0, adSize.indexOf("x")));
                    adHeight = NumberUtils.parseInt(adSize.substring(adSize.indexOf("x") + 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            placementId = (String) localExtra.get("placementId");

            int finalAdWidth = adWidth;
            int finalAdHeight = adHeight;
            LogFactory.getLogger().i(TAG, () -> "loadAd: " + placementId + ":" + finalAdWidth + ":" + finalAdHeight);

            // An empty placement fails with internal code 141 before any view is built.
            if (TextUtils.isEmpty(placementId)) {
                TBError error = TBError.ERROR_ADN_LOAD.copy();
                error.setInternalCode(141);
                error.setMessage(error.getMessage() + ": 传入的渠道代码位等参数为空");
                callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
                return;
            }

            if ("1".equals(localExtra.get("showDownloadDialog"))) {
                showDownloadDialog = true;
            }

            // Bidding type 0 passes the stored header-bidding response to the view; other types
            // use the plain constructor, and type 1 reports the view's eCPM later in onADReceive.
            if (getBiddingType() == 0) {
                gdtBannerView = new UnifiedBannerView((Activity) context, placementId, this, null, getHbResponseStr());
            } else {
                gdtBannerView = new UnifiedBannerView((Activity) context, placementId, this);
            }
            // Load params from GdtUtil are applied only when non-null.
            LoadAdParams loadAdParams = GdtUtil.getLoadAdParams(getClass(), localExtra);
            if (loadAdParams != null)
                gdtBannerView.setLoadAdParams(loadAdParams);
            // Width and height are dp values, converted to pixels for the layout params.
            gdtBannerView.setLayoutParams(new FrameLayout.LayoutParams(UIUtils.dp2px(context, adWidth), UIUtils.dp2px(context, adHeight)));
            gdtBannerView.setRefresh(0);
            gdtBannerView.loadAD();
        } catch (Throwable e) {
            // Any throwable during setup becomes a load failure with internal code 142 and the
            // throwable's message.
            TBError error = TBError.ERROR_ADN_LOAD.copy();
            error.setInternalCode(142);
            error.setMessage(error.getMessage() + ": 调用三方 load 方法异常崩溃: " + e.getMessage());
            callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult winResult) {
        LogFactory.getLogger().i(TAG, () -> "notifyBiddingResult: " + winResult.isWin + ":" + winResult.winEcpm);

        try {
            // With no ready view, the result goes to AdapterProxy with null ad data, so nothing is
            // sent to GDT.
            if (gdtBannerView != null && isReady()) {
                Map winInfo = AdapterProxy.notifyMap(winResult, this);
                LogFactory.getLogger().d(TAG, () -> "notifyBiddingResult map:" + winInfo);
                if (winResult.isWin) {
                    gdtBannerView.sendWinNotification(winInfo);

                } else {
                    gdtBannerView.sendLossNotification(winInfo);
                }
            } else {
                LogFactory.getLogger().d(TAG, () -> "失败 没有广告或者超时：");
                AdapterProxy.notifyNativeBiddingResult(winResult, null, this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onADClicked() {
        LogFactory.getLogger().i(TAG, () -> "onADClicked");
        callBannerAdClick();
    }

    @Override
    public void onADClosed() {
        LogFactory.getLogger().i(TAG, () -> "onADClosed");
        callBannerAdClosed();
    }

    @Override
    public void onADExposure() {
        LogFactory.getLogger().i(TAG, () -> "onADExposure");
        callBannerAdShow();
    }

    @Override
    public void onADLeftApplication() {
        LogFactory.getLogger().i(TAG, () -> "onADLeftApplication");
    }

    @Override
    public void onADReceive() {
        LogFactory.getLogger().i(TAG, () -> "onADReceive");
        // The download listener is attached only once the ad has arrived, and only if a dialog was
        // requested.
        if (gdtBannerView != null && showDownloadDialog) {
            gdtBannerView.setDownloadConfirmListener(AdapterProxy.DOWNLOAD_CONFIRM_LISTENER);
        }
        // For bidding type 1 the price from getECPM is reported before callLoadSuccess.
        if (gdtBannerView != null && getBiddingType() == 1) {
            int ecpm = gdtBannerView.getECPM();
            callLoadBiddingSuccess(new BidPrice(String.valueOf(ecpm)));
        }
        callLoadSuccess();
    }

    @Override
    public void onNoAD(AdError adError) {
        LogFactory.getLogger().i(TAG, () -> "onNoAD: " + (adError == null ? "null" : adError));
        // The adapter error carries GDT's code, the detail code parsed from the message (empty if
        // none) and the message itself.
        callLoadFail(new WMAdapterError(adError.getErrorCode(), AdapterProxy.getDetailCode(adError.getErrorMsg()), adError.getErrorMsg()));
    }
}
