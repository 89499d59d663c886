// Stand-in for TUIKit's TUICore (see ServiceInitializer): click on a plug-in's entry.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public abstract class TUIExtensionEventListener {
    public void onClicked(Map<String, Object> param) {
    }
}
