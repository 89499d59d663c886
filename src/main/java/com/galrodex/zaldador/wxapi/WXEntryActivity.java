/*
 * Reuses Umeng's WeChat callback activity unchanged under the wxapi entry-activity name.
 */
package com.galrodex.zaldador.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
