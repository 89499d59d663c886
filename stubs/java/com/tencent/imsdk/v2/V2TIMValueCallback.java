// Stand-in for the Tencent IM SDK (see V2TIMCallback): result callback of the in-memory IM.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
