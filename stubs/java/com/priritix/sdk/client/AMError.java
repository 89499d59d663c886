// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): an error.
package com.priritix.sdk.client;

public class AMError {

    public static final int CODE_INIT = 40001;
    public static final int CODE_NO_FILL = 40004;
    public static final int CODE_REQUEST = 40005;
    public static final int CODE_SHOW = 40006;
    public static final int CODE_TIMEOUT = 40008;

    public final int code;
    public final String msg;

    public AMError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "AMError{code=" + code + ", msg='" + msg + "'}";
    }
}
