// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the error
// the host hands to the app's listeners (code and message).
package com.velrilio.sdk;

public class WindMillError {

    public static final WindMillError ERROR_INIT = new WindMillError(600100, "sdk init failed");
    public static final WindMillError ERROR_NOT_INIT = new WindMillError(600101, "sdk not started");
    public static final WindMillError ERROR_AD_NO_FILL = new WindMillError(600204, "no ad fill");
    public static final WindMillError ERROR_AD_NOT_READY = new WindMillError(600205, "ad not ready");
    public static final WindMillError ERROR_AD_ADAPTER_LOAD = new WindMillError(600400, "adapter load failed");
    public static final WindMillError ERROR_AD_ADAPTER_PLAY = new WindMillError(600401, "adapter play failed");

    private final int errorCode;
    private String message;

    public WindMillError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "WindMillError{errorCode=" + errorCode + ", message='" + message + "'}";
    }
}
