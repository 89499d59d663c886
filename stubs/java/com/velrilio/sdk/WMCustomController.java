// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the app's
// privacy answers that the host and the network adapters read. The defaults allow everything and
// give no device values; the app overrides what it refuses.
package com.velrilio.sdk;

import android.content.pm.PackageInfo;
import android.location.Location;

import java.util.List;

public abstract class WMCustomController {

    public boolean isCanUseLocation() {
        return true;
    }

    public Location getLocation() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean isCanUseOaid() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseAppList() {
        return true;
    }

    public List<PackageInfo> getInstalledPackages() {
        return null;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return true;
    }
}
