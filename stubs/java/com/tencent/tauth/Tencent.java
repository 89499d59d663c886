// Stand-in for the QQ open SDK's Tencent (com.tencent.tauth, not served): keeps whether the user has
// agreed to the SDK's permission use. QQ is not on this machine.
package com.tencent.tauth;

public class Tencent {

    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
