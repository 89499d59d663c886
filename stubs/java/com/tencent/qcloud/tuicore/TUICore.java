// Stand-in for TUIKit's TUICore (see ServiceInitializer): the extension registry. No TUIKit plug-in
// (calls, polls...) is present here, so no extension is ever registered.
package com.tencent.qcloud.tuicore;

import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TUICore {
    public static List<TUIExtensionInfo> getExtensionList(String extensionID, Map<String, Object> param) {
        return new ArrayList<>();
    }
}
