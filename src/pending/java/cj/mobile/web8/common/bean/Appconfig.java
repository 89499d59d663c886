/*
 * Nested configuration settings returned inside AppConfigRespBean: int and boolean switches, a
 * permission map, sensitive-word lists, logo strings, ad slot configs, and the nested CheckDPObj
 * and AdBlackConfig objects. It only stores values; every field is public with accessors, and no
 * method derives or checks anything. Defaults come from Java field initialization, so ints read 0,
 * booleans false and references null, except the cache-duration field fcst, which starts at 5.
 */
package cj.mobile.web8.common.bean;

import java.util.List;
import java.util.Map;

public class Appconfig {
    /**日志跟踪上报开关**/
    public int trackeventRatio;

    public int getTrackeventRatio() {
        return trackeventRatio;
    }

    public void setTrackeventRatio(int trackeventRatio) {
        this.trackeventRatio = trackeventRatio;
    }

    /**
     * Values are boxed Integers, and the map itself stays null until set.
     */
    public Map<String, Integer> appPermissionConfig;

    public Map<String, Integer> getAppPermissionConfig() {
        return appPermissionConfig;
    }

    public void setAppPermissionConfig(Map<String, Integer> appPermissionConfig) {
        this.appPermissionConfig = appPermissionConfig;
    }

    public int accountShareTime;

    public int getAccountShareTime() {
        return accountShareTime;
    }

    public void setAccountShareTime(int accountShareTime) {
        this.accountShareTime = accountShareTime;
    }

    /**
     * Stored as an int rather than a boolean, and the code does not fix which values mean on.
     */
    public int shieldFastappOnOff;

    public int getShieldFastappOnOff() {
        return shieldFastappOnOff;
    }

    public void setShieldFastappOnOff(int onOff) {
        this.shieldFastappOnOff = onOff;
    }

    /**
     * Kept separate from shieldFastappSensitiveWordsContent below; both lists are stored as given
     * and may be null.
     */
    public List<String> shieldFastappSensitiveWords;

    public List<String> getShieldFastappSensitiveWords() {
        return shieldFastappSensitiveWords;
    }

    public void setShieldFastappSensitiveWords(List<String> words) {
        this.shieldFastappSensitiveWords = words;
    }

    //跟随系统开关，默认关闭
    public boolean radioOnoff;

    /**
     * Defaults to 0 when not supplied, and no unit is stated here.
     */
    public int requestSuccessRetryTime;

    public int getRequestSuccessRetryTime() {
        return requestSuccessRetryTime;
    }

    public void setRequestSuccessRetryTime(int requestSuccessRetryTime) {
        this.requestSuccessRetryTime = requestSuccessRetryTime;
    }

    public boolean isRadioOnoff() {
        return radioOnoff;
    }

    public void setRadioOnoff(boolean radioOnoff) {
        this.radioOnoff = radioOnoff;
    }

    public CheckDPObj getCheckDPObj() {
        return checkDPObj;
    }

    public void setCheckDPObj(CheckDPObj checkDPObj) {
        this.checkDPObj = checkDPObj;
    }

    public CheckDPObj checkDPObj;

    public String getCornerLogo() {
        return cornerLogo;
    }

    public void setCornerLogo(String cornerLogo) {
        this.cornerLogo = cornerLogo;
    }

    public String cornerLogo;

    public String getCornerLogoAd() {
        return cornerLogoAd;
    }

    public void setCornerLogoAd(String cornerLogoAd) {
        this.cornerLogoAd = cornerLogoAd;
    }

    public String cornerLogoAd;

    public int getFcst() {
        return fcst;
    }

    public void setFcst(int fcst) {
        this.fcst = fcst;
    }

    //服务器返回广告时间缓存时长
    public int fcst = 5;
    /**
     * Ad slot settings as a list of MediaAdSlotIdConfig entries, null when absent.
     */
    public List<MediaAdSlotIdConfig> adslotIdsConfig;

    public List<MediaAdSlotIdConfig> getAdslotIdsConfig() {
        return adslotIdsConfig;
    }

    public void setAdslotIdsConfig(List<MediaAdSlotIdConfig> adslotIdsConfig) {
        this.adslotIdsConfig = adslotIdsConfig;
    }

    public AdBlackConfig appBlackConfig;

    public List<String> getShieldFastappSensitiveWordsContent() {
        return shieldFastappSensitiveWordsContent;
    }

    public void setShieldFastappSensitiveWordsContent(List<String> shieldFastappSensitiveWordsContent) {
        this.shieldFastappSensitiveWordsContent = shieldFastappSensitiveWordsContent;
    }

    public List<String> shieldFastappSensitiveWordsContent;

    public AdBlackConfig getAppBlackConfig() {
        return appBlackConfig;
    }

    public void setAppBlackConfig(AdBlackConfig appBlackConfig) {
        this.appBlackConfig = appBlackConfig;
    }
}
