// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): the app's privacy answers;
// the defaults allow everything and give no device values.
package com.priritix.sdk.client;

import android.content.pm.PackageInfo;
import android.location.Location;

import java.util.List;

public abstract class AMCustomController {
    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canUseAndroidId() {
        return true;
    }

    public boolean canUseMacAddress() {
        return true;
    }

    public boolean canUseNetworkState() {
        return true;
    }

    public boolean canReadLocation() {
        return true;
    }

    public boolean canUseStoragePermission() {
        return true;
    }

    public boolean canReadInstalledPackages() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }

    public String getImei() {
        return null;
    }

    public Location getLocation() {
        return null;
    }

    public List<PackageInfo> getInstalledPackages() {
        return null;
    }
}
