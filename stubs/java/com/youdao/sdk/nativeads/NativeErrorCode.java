// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): why a load failed.
package com.youdao.sdk.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL,
    NETWORK_INVALID_REQUEST,
    UNSPECIFIED
}
