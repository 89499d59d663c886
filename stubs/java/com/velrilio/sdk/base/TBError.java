// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the host's
// error catalogue. Adapters copy an entry and add their internal code and text before reporting
// it; the host reports ERROR_LOAD_REPEAT for a load asked while one is running.
package com.velrilio.sdk.base;

public class TBError {

    public static final TBError ERROR_LOAD_REPEAT = new TBError(600202, "load repeat: a load is already running");
    public static final TBError ERROR_NO_FILL = new TBError(600204, "no ad fill");
    public static final TBError ERROR_SSP_RESPONSE = new TBError(600206, "ssp response error");
    public static final TBError ERROR_ADN_INIT = new TBError(600300, "network init failed");
    public static final TBError ERROR_ADN_LOAD = new TBError(600301, "network load failed");
    public static final TBError ERROR_ADN_SHOW = new TBError(600302, "network show failed");
    public static final TBError ERROR_ADN_NOT_READY = new TBError(600303, "network ad not ready");

    private final int errorCode;
    private String message;
    private int internalCode;
    private String internalMsg;

    public TBError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public TBError copy() {
        TBError copy = new TBError(errorCode, message);
        copy.internalCode = internalCode;
        copy.internalMsg = internalMsg;
        return copy;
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

    public int getInternalCode() {
        return internalCode;
    }

    public void setInternalCode(int internalCode) {
        this.internalCode = internalCode;
    }

    public String getInternalMsg() {
        return internalMsg;
    }

    public void setInternalMsg(String internalMsg) {
        this.internalMsg = internalMsg;
    }

    /** The internal code as text, the form adapters pass as WMAdapterError's extra code. */
    public String getExtraErrorCode() {
        return String.valueOf(internalCode);
    }
}
