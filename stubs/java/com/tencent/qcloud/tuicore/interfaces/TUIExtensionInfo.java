// Stand-in for TUIKit's TUICore (see ServiceInitializer): one entry a plug-in adds to a TUIKit screen.
package com.tencent.qcloud.tuicore.interfaces;

public class TUIExtensionInfo {
    private String text;
    private Object icon;
    private int weight;
    private TUIExtensionEventListener extensionListener;

    public String getText() {
        return text;
    }

    public Object getIcon() {
        return icon;
    }

    public int getWeight() {
        return weight;
    }

    public TUIExtensionEventListener getExtensionListener() {
        return extensionListener;
    }

}
