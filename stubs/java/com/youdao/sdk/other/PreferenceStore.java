// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): the settings the server config
// delivers, kept in memory.
package com.youdao.sdk.other;

/**
 * Holds each setting in a static volatile field, so a value lasts only as long as the process, a
 * write on one thread is seen on others, and each reads as zero or false until its setter runs.
 */
public class PreferenceStore {

    private static volatile long hotStartTime;
    private static volatile int mixSplashSlideAngle;
    private static volatile int mixSplashTwistAngle;
    private static volatile int splashShakeAngle;
    private static volatile int splashShakeSpeed;
    private static volatile int splashSlideAngle;
    private static volatile long splashTimeout;
    private static volatile long splashV2Timeout;
    private static volatile boolean trackQuickApp;

    public static void setHotStartTime(long value) {
        hotStartTime = value;
    }

    public static long getHotStartTime() {
        return hotStartTime;
    }

    public static void setMixSplashSlideAngle(int value) {
        mixSplashSlideAngle = value;
    }

    public static int getMixSplashSlideAngle() {
        return mixSplashSlideAngle;
    }

    public static void setMixSplashTwistAngle(int value) {
        mixSplashTwistAngle = value;
    }

    public static int getMixSplashTwistAngle() {
        return mixSplashTwistAngle;
    }

    public static void setSplashShakeAngle(int value) {
        splashShakeAngle = value;
    }

    public static int getSplashShakeAngle() {
        return splashShakeAngle;
    }

    public static void setSplashShakeSpeed(int value) {
        splashShakeSpeed = value;
    }

    public static int getSplashShakeSpeed() {
        return splashShakeSpeed;
    }

    public static void setSplashSlideAngle(int value) {
        splashSlideAngle = value;
    }

    public static int getSplashSlideAngle() {
        return splashSlideAngle;
    }

    public static void setSplashTimeout(long value) {
        splashTimeout = value;
    }

    public static long getSplashTimeout() {
        return splashTimeout;
    }

    public static void setSplashV2Timeout(long value) {
        splashV2Timeout = value;
    }

    public static long getSplashV2Timeout() {
        return splashV2Timeout;
    }

    public static void setTrackQuickApp(boolean value) {
        trackQuickApp = value;
    }

    public static boolean isTrackQuickApp() {
        return trackQuickApp;
    }
}
