// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the error
// an adapter reports to the host.
package com.velrilio.sdk.base;

public class WMAdapterError {

    private final int errorCode;
    private final String extraErrorCode;
    private final String message;

    public WMAdapterError(int errorCode, String message) {
        this(errorCode, null, message);
    }

    public WMAdapterError(int errorCode, String extraErrorCode, String message) {
        this.errorCode = errorCode;
        this.extraErrorCode = extraErrorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getExtraErrorCode() {
        return extraErrorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "WMAdapterError{errorCode=" + errorCode + ", extraErrorCode=" + extraErrorCode + ", message='" + message + "'}";
    }
}
