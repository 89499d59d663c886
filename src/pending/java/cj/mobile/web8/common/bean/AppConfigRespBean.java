/*
 * Top-level response of an app configuration request: an NbrBean status code and message, the
 * nested Appconfig settings, two BundlesBean package-name holders, a server timestamp and two host
 * strings. Every field is public and mirrored by accessors, and nested beans are held by
 * reference, so a setter shares the caller's object. toString chains the nested beans' own
 * toString output into one summary.
 */
package cj.mobile.web8.common.bean;

import cj.mobile.web8.dexc;

public class AppConfigRespBean {
    public NbrBean nbr;
    public Appconfig appConfig;

    public String realmName;

    public String trackHost;

    public String getTrackHost() {
        return trackHost;
    }

    public void setTrackHost(String trackHost) {
        this.trackHost = trackHost;
    }

    public void setRealtimeCheckBundles(BundlesBean realtimeCheckBundles) {
        this.realtimeCheckBundles = realtimeCheckBundles;
    }

    /**
     * Unlike checkBundles, this field is left out of the toString summary below.
     */
    public BundlesBean realtimeCheckBundles;

    public BundlesBean getRealtimeCheckBundles() {
        return realtimeCheckBundles;
    }

    public String getRealmName() {
        return realmName;
    }

    public void setRealmName(String realmName) {
        this.realmName = realmName;
    }

    /**
     * Defaults to 0 when the response omits it, and the code does not say whether it holds seconds
     * or milliseconds.
     */
    public long currentTimeStamp;

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    //检测包名
    public BundlesBean checkBundles;

    public BundlesBean getCheckBundles() {
        return checkBundles;
    }

    public void setCheckBundles(BundlesBean checkBundles) {
        this.checkBundles = checkBundles;
    }

    public NbrBean getNbr() {
        return nbr;
    }

    public void setNbr(NbrBean nbr) {
        this.nbr = nbr;
    }

    public Appconfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(Appconfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public String toString() {
        // Label literals go through dexc.a, the two host strings are wrapped in single quotes, and
        // realtimeCheckBundles is not included.
        return dexc.a("HfuIfbeEbub|ocs>") + nbr +
                dexc.a("-!bqqDpogjh>") + appConfig +
                dexc.a("-!difdlCvoemft>") + checkBundles +
                dexc.a("-!dvssfouUjnfTubnq>") + currentTimeStamp +
                dexc.a("-!sfbmnObnf>(") + realmName + "'" +
                dexc.a("-!usbdlIptu>(") + trackHost + "'}";
    }

    /**
     * Status part of the response, an integer code and a message, with a toString in the same
     * labeled style.
     */
    public static class NbrBean {
        public int code;
        public String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public String toString() {
            return dexc.a("OcsCfbo|dpef>") + code +
                    dexc.a("-!nth>(") + msg + "'}";
        }
    }
}
