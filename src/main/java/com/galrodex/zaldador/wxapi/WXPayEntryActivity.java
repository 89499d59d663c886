/*
 * Receives WeChat responses for payment. onCreate builds an IWXAPI with the mini app id and hands
 * it the launching intent, and onNewIntent hands it later intents; in both cases this activity is
 * the handler. onResp logs the response fields, posts the result of pay responses on the
 * BUS_KEY_PAY_RESULT event bus key, shows a toast when the user cancels, then finishes.
 */
package com.galrodex.zaldador.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.galrodex.zaldador.constant.PlatformConstant;
import com.galrodex.model.bean.PayType;
import com.galrodex.model.bean.local.PayResultBean;
import com.galrodex.mvvm.util.DkLogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXPayEntryActivity extends WXCallbackActivity {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // wxApi is set here before any intent is handled; onNewIntent depends on it already
        // existing.
        wxApi = WXAPIFactory.createWXAPI(this, PlatformConstant.INSTANCE.getWxMiniAppId());
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns the latest one.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        DkLogUtils.INSTANCE.log("WXPayEntryActivity", "wx_pay_resp errCode = " + resp.errCode);
        DkLogUtils.INSTANCE.log("WXPayEntryActivity", "wx_pay_resp errStr = " + resp.errStr);
        DkLogUtils.INSTANCE.log("WXPayEntryActivity", "wx_pay_resp transaction = " + resp.transaction);
        DkLogUtils.INSTANCE.log("WXPayEntryActivity", "wx_pay_resp openId = " + resp.openId);
        DkLogUtils.INSTANCE.log("WXPayEntryActivity", "wx_pay_resp getType = " + resp.getType());
        // 5: pay response
        if (resp.getType() == 5) {
            // Subscribers to this key receive the WeChat error code and the WX pay type value.
            LiveEventBus.get("BUS_KEY_PAY_RESULT").post(new PayResultBean(resp.errCode, PayType.PayType_WX.getValue()));
        }
        // BaseResp.ErrCode.ERR_USER_CANCEL
        if (resp.errCode == -2) {
            ToastUtils.showShort("充值失败");
        }
        // Finishes after every response, so the activity never stays on screen.
        finish();
    }
}
