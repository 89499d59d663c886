/*
 * Plain data holder for a request report, carrying device and app identity fields, a request id,
 * an interval, a scheme id and a deep-link outcome flag. Each value is a public field that is also
 * exposed through a getter and setter pair. Nothing here validates or derives values; callers fill
 * the fields directly or through the setters.
 */
package cj.mobile.web8.common.bean;

public class ActionReqBean{


    public String request_id;

    public String model;

    public String brand;

    public String os_version;

    public String app_version;
    /**
     * Int fields default to 0 until set, and the code gives no unit for this interval.
     */
    public int time_interval;

    public int android_scheme_id;
    /**
     * String fields default to null when never set, and their getters return that null unchanged.
     */
    public String imei;
    public String oaid;
    /**
     * Defaults to false, so a bean whose flag is never set reads as an unsuccessful outcome.
     */
    public boolean dp_success;

    public int getAndroid_scheme_id() {
        return android_scheme_id;
    }

    public void setAndroid_scheme_id(int android_scheme_id) {
        this.android_scheme_id = android_scheme_id;
    }

    public int getTime_interval() {
        return time_interval;
    }

    public void setTime_interval(int time_interval) {
        this.time_interval = time_interval;
    }

    public boolean isDp_success() {
        return dp_success;
    }

    public void setDp_success(boolean dp_success) {
        this.dp_success = dp_success;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }
}
