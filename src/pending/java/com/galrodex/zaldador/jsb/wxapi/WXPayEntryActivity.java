/*
 * Receives WeChat SDK responses: on creation and on each new intent it hands the intent to an
 * IWXAPI built with the mini-app ID, which calls back onResp. For a pay response it posts the
 * error code and the WeChat pay type on the BUS_KEY_PAY_RESULT event bus, shows a toast when the
 * user cancelled, and then finishes.
 */
package com.galrodex.zaldador.jsb.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.galrodex.zaldador.constant.PlatformConstant;
import com.galrodex.model.bean.PayType;
import com.galrodex.model.bean.local.PayResultBean;
import com.galrodex.mvvm.util.DkLogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信支付回调Activity。
 */
public class WXPayEntryActivity extends WXCallbackActivity {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // wxApi must exist before any intent is handled; onNewIntent relies on it being set here.
        wxApi = WXAPIFactory.createWXAPI(this, PlatformConstant.INSTANCE.getWxMiniAppId());
        wxApi.handleIntent(getIntent(), this);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent in step with the latest delivery.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        DkLogUtils.Companion.log("WXPayEntryActivity", "wx_pay_resp errCode = " + baseResp.errCode);
        DkLogUtils.Companion.log("WXPayEntryActivity", "wx_pay_resp errStr = " + baseResp.errStr);
        DkLogUtils.Companion.log("WXPayEntryActivity", "wx_pay_resp transaction = " + baseResp.transaction);
        DkLogUtils.Companion.log("WXPayEntryActivity", "wx_pay_resp openId = " + baseResp.openId);
        DkLogUtils.Companion.log("WXPayEntryActivity", "wx_pay_resp getType = " + baseResp.getType());

        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LiveEventBus.get("BUS_KEY_PAY_RESULT")
                    .post(new PayResultBean(baseResp.errCode, PayType.PayType_WX.getValue()));
        }
        // This check runs for every response type, not only pay responses.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.showShort("充值失败");
        }
        // Finishing after every response, success or failure, keeps this callback screen from
        // staying open.
        finish();
    }
}
