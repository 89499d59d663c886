// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): device values the app hands
// the host; null means unknown.
package com.anythink.core.api;

public abstract class ATUserDeviceInfo {
    public String getDevOaid() {
        return null;
    }
}
