// Stand-in for the YYB ad plugin's reward video page (com.tencent.ams.tg, shipped in the plugin
// APK; not in the tree). The plain plugin ads here show without a page; the class exists so the
// host's readiness check finds the plugin.
package com.tencent.ams.tg;

import android.app.Activity;

public class RewardvideoPortraitADActivity extends Activity {
}
