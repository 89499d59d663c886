/*
 * Defines the contract the native ad adapters share: loading with a slot id and extras, a
 * readiness check, teardown and a win notice, plus the callback through which load results and
 * errors go back.
 */
package cj.mobile.web8.tobid.ads;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdData;

import java.util.List;
import java.util.Map;

abstract public class BaseNativeAdapter {

    public abstract void load(String csjPlatId, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract boolean isReady();

    public abstract void destroy();

    public abstract void sendWinNotification(double winPrice);

    public interface LoadCallback {
        void onNativeAdLoadSuccess(List<WMCustomNativeAdData> nativeAdDataList, Object ecpm);

        void onNativeAdFailToLoad(WMAdapterError adError);
    }

}
