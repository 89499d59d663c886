// Stand-in for TUIKit's TIMCommon (com.tencent.qcloud.tuikit.timcommon, a TUIKit source module the
// registry does not serve): result callback of TUIKit calls.
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

public interface IUIKitCallback<T> {
    default void onSuccess(T data) {
    }

    default void onError(String module, int errCode, String errMsg) {
    }
}
