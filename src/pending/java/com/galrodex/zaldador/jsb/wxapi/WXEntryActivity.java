package com.galrodex.zaldador.jsb.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信sdk回调Activity。
 */
public class WXEntryActivity extends WXCallbackActivity {

}
