/*
 * Holds process-wide settings the adapters share: error and render-type codes, the app key and
 * token passed to SDK initialization, extra-map keys, and a set of static privacy switches and
 * device overrides. The key strings are produced by StringDecryptor.decrypt when the class is
 * initialized. Most fields are mutable statics, so a value set before an adapter loads is the
 * value that load sees.
 */
package cj.mobile.web8.tobid.constant;

import cj.mobile.web8.common.bean.WMLocation;
import cj.mobile.web8.common.utils.ConstantInfo;
import cj.mobile.web8.tobid.StringDecryptor;

public class WMTBAdapterConstant {

    public static final int ERROR_CODE = 90000;
    public static final String AD_RENDER_TYPE_NATIVE = StringDecryptor.decrypt("1");    //渲染自定义广告
    public static final String AD_RENDER_TYPE_EXPRESS = StringDecryptor.decrypt("2");   //渲染模板广告


    public static boolean debug = false;

    //初始化参数
    public static String appKey = null;
    /**
     * Both adapters' initAndLoad read this and pass it to init2 along with appKey; both start as
     * null.
     */
    public static String appToken = null;


    //adn
    public static final String NETWORK_SDK_VERSION = ConstantInfo.VERSION;
    /**
     * Unlike the other keys this one is not final, so it can be reassigned at run time.
     */
    public static String IS_EXPRESS_AD = StringDecryptor.decrypt("jtFyqsfttBe");
    /**
     * Built from the same argument NativePotAdapter.load uses to read the muted flag, so the two
     * lookups match; SET_AUTOPLAY pairs with the autoplay lookup in the same way.
     */
    public static final String SET_MUTED = StringDecryptor.decrypt("tfu`nvufe");
    public static final String SET_AUTOPLAY = StringDecryptor.decrypt("tfu`bvupqmbz");
    public static final String WX_APP_ID = StringDecryptor.decrypt("xy`bqq`je");
    public static final String USER_ID = StringDecryptor.decrypt("vtfsJe");
    public static final String REWARD_EXT = StringDecryptor.decrypt("sfxbseFyu");


    public static String wxAppId = null;

    /**
     * Starts as true and, like the switches below, is a plain static that any code can change
     * before a load.
     */
    public static boolean enablePersonalized = true;

    /**
     * 是否可以获取位置
     */
    public static boolean isCanUseLocation = true;

    /**
     * 是否可以获取手机Phone State
     */
    public static boolean isCanUsePhoneState = true;

    /**
     * 是否可以获取oaid
     */
    public static boolean isCanUseOaid = true;

    /**
     * 是否可以获取bootid
     */
    public static boolean isCanUseBootId = true;

    /**
     * 是否可以获取应用安装列表
     */
    public static boolean isCanUseInstallPackages = true;
    //获取Wifi网络状态
    public static boolean isCanUseWifiState = true;

    /**
     * 是否可以获取当前网络状态
     */
    public static boolean isCanUseNetworkState = true;

    /**
     * 是否可以访问外部存储，如SD卡上读写文件
     */
    public static boolean isCanUseWriteExternal = true;

    /**
     * 是否可以获取APP list
     */
    public static boolean isCanUseAppList = true;

    /**
     * 是否可以获取音频录制
     */
    public static boolean isCanUsePermissionRecordAudio = false;

    /**
     * 自定义的IMEI
     */
    public static String devImei = null;

    /**
     * 自定义的OAID
     */
    public static String devOaid = null;

    /**
     * 自定义MAC地址
     */
    public static String devMacAddress = null;

    /**
     * 自定义地理位置
     */
    public static WMLocation wmLocation = null;

    /**
     * Built from the same argument as USER_ID, so both hold the same key.
     */
    public static final String userId = StringDecryptor.decrypt("vtfsJe");


}
