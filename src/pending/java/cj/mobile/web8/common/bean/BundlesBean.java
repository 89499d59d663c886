/*
 * Wraps a string-to-string map of package names; AppConfigRespBean holds two of these, and
 * toString prints a dexc.a label followed by the map.
 */
package cj.mobile.web8.common.bean;

import cj.mobile.web8.dexc;

import java.util.Map;

public class BundlesBean {
    public Map<String, String> getPackageName() {
        return packageName;
    }

    public void setPackageName(Map<String, String> packageName) {
        this.packageName = packageName;
    }

    public Map<String, String> packageName;

    @Override
    public String toString() {
        return dexc.a("CvoemftCfbo|qbdlbhfObnf>") + packageName +
                "}";
    }
}
