/*
 * Builds a native ad request URL by extending the base generator's parameters with the ad network
 * id and a snapshot of battery, storage and memory readings taken from DeviceInfo.
 */
package com.youdao.sdk.nativeads;

import android.content.Context;

import com.youdao.sdk.common.YouDaoAd;
import com.youdao.sdk.common.logging.YouDaoLog;
import com.youdao.sdk.other.BaseUrlGenerator;
import com.youdao.sdk.other.DeviceInfo;

public class NativeUrlGenerator extends BaseUrlGenerator {
    /**
     * Read from the YouDaoAd singleton when the generator is constructed, so later changes there
     * are not picked up by this instance.
     */
    public String adNetworkId = YouDaoAd.getInstance().getAdNetwork();

    public NativeUrlGenerator(Context context) {
        super(context);
    }

    public String generateUrl(String appId, String apiVersion) {
        // The order matters: the URL base must be set before parameters are appended, and
        // finalizeUrl runs on the completed string.
        this.initUrlString(appId, apiVersion);
        this.addParams();
        return this.finalizeUrl(this.getUrlString());
    }

    public final void addAdNetworkParam() {
        this.addParam("adnet", this.adNetworkId);
    }

    @Override
    public void addParams() {
        super.addParams();
        this.addAdNetworkParam();

        // Device readings are best effort: the first exception, for example an info array shorter
        // than the indices used below, skips the remaining parameters while those already added
        // stay in the URL.
        try {
            DeviceInfo deviceInfo = DeviceInfo.getInstance(this.context);
            this.addParam("bat_plu", String.valueOf(deviceInfo.getBatteryInfo().getPlugged()));
            this.addParam("bat_lev", String.valueOf(deviceInfo.getBatteryInfo().getLevel()));
            this.addParam("bat_sca", String.valueOf(deviceInfo.getBatteryInfo().getScale()));
            this.addParam("bat_hel", String.valueOf(deviceInfo.getBatteryInfo().getHealth()));
            this.addParam("bat_pre", Boolean.toString(deviceInfo.getBatteryInfo().isPresent()));
            this.addParam("bat_sta", String.valueOf(deviceInfo.getBatteryInfo().getStatus()));
            this.addParam("bat_tec", deviceInfo.getBatteryInfo().getTechnology());
            this.addParam("bat_vol", String.valueOf(deviceInfo.getBatteryInfo().getVoltage()));
            this.addParam("bat_tem", String.valueOf(deviceInfo.getBatteryInfo().getTemperature()));
            this.addParam("rom_t", deviceInfo.getRomInfo()[0]);
            this.addParam("rom_f", deviceInfo.getRomInfo()[1]);
            this.addParam("ram_t", deviceInfo.getRamInfo()[0]);
            this.addParam("ram_f", deviceInfo.getRamInfo()[1]);
            this.addParam("ram_thres", deviceInfo.getRamInfo()[2]);
            this.addParam("ram_low", deviceInfo.getRamInfo()[3]);
            this.addParam("sdc_t", deviceInfo.getSdCardInfo()[0]);
            this.addParam("sdc_f", deviceInfo.getSdCardInfo()[1]);
        } catch (Exception e) {
            YouDaoLog.d("", e);
        }

    }
}
