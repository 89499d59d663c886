// Stand-in for UMeng Share's WXCallbackActivity (com.umeng.umsdk:share-wx, not served): the base of
// the app's wxapi entry activities, which WeChat starts with its results. WeChat is not on this
// machine; a request or response that does arrive closes the activity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
