/*
 * Holds the details shown in a download-app ad's confirmation dialog, parsed from a JSON string;
 * lombok generates the getters that DownloadDialog reads.
 */
package com.youdao.sdk.nativeads;

import android.text.TextUtils;

import lombok.Getter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载app类型原生广告需要最终展现Dialog时的必要信息
 *
 */
public class DownloadAppInfo {

    @Getter
    public String appPermission;//隐私权限协议
    @Getter
    public String privacyPolicy;//隐私政策
    @Getter
    public String developerName;//开发者名字
    @Getter
    public String appTitle;//广告标题
    @Getter
    public String appIconImage;//icon地址
    @Getter
    public String appVersion;//版本号
    @Getter
    public String appDescUrl;//简介地址

    /**
     * Unparseable or null input is swallowed and leaves every field null, which isInfoIncomplete
     * then reports as incomplete.
     */
    public DownloadAppInfo(String jsonString) {
        JSONObject json = null;
        try {
            json = new JSONObject(jsonString);
        } catch (Exception ignored) {
        }
        if (json == null) {
            return;
        }
        this.appPermission = readJsonString(json, "appPermission");
        this.privacyPolicy = readJsonString(json, "privacyPolicy");
        this.developerName = readJsonString(json, "developerName");
        this.appTitle = readJsonString(json, "appTitle");
        this.appIconImage = readJsonString(json, "appIconImage");
        this.appVersion = readJsonString(json, "appVersion");
        this.appDescUrl = readJsonString(json, "appDescUrl");
    }

    /**
     * 本次请求返回的数据是否不完整，主要看permission privacy和 name image
     *
     * @return boolean
     */
    public boolean isInfoIncomplete() {
        // True when any of these five fields is null or empty; appVersion and appDescUrl are not
        // required.
        return TextUtils.isEmpty(appPermission)
                || TextUtils.isEmpty(privacyPolicy)
                || TextUtils.isEmpty(developerName)
                || TextUtils.isEmpty(appTitle)
                || TextUtils.isEmpty(appIconImage);
    }

    /**
     * Returns null instead of throwing when the key is absent, so each field is read independently
     * of the others.
     */
    public final String readJsonString(JSONObject json, String key) {
        String value = null;
        try {
            value = json.getString(key);
        } catch (JSONException ignored) {
        }
        return value;
    }
}
