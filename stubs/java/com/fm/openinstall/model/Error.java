// Stand-in for OpenInstall's Error (com.fm.openinstall, not served): why a parameter fetch failed.
package com.fm.openinstall.model;

public class Error {

    private final int errorCode;
    private final String errorMsg;
    private final boolean retry;

    public Error(int errorCode, String errorMsg, boolean retry) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.retry = retry;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean shouldRetry() {
        return retry;
    }
}
