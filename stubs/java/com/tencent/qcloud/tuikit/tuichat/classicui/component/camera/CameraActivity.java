// Stand-in for TUIKit's TUIChat (see TUIChatLog): the chat camera. The camera engine is not rebuilt:
// this screen answers the waiting callback with an error and closes.
package com.tencent.qcloud.tuikit.tuichat.classicui.component.camera;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

public class CameraActivity extends Activity {
    public static IUIKitCallback mCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IUIKitCallback callback = mCallBack;
        mCallBack = null;
        if (callback != null) {
            callback.onError("TUIChat", -1, "camera not available");
        }
        finish();
    }
}
