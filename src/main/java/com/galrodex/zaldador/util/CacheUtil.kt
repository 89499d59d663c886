/*
 * Persists the app's login, session, display and cache state as key–value pairs in the MMKV
 * instance with ID "QuWan". Each method opens that instance by ID on every call and reads or
 * writes one entry. Writes return MMKV's Boolean result, and reads return a fixed default when the
 * key is absent. Objects and lists are stored as JSON strings written by GsonUtils.toJson and read
 * back through Gson with a TypeToken, and any Throwable thrown while parsing yields null. Many
 * keys end with the current uid or a server, circle or function id, so saveUid must have stored
 * the uid before the per-user entries land under the right key.
 */
package com.galrodex.zaldador.util

import com.blankj.utilcode.util.GsonUtils
import com.galrodex.zaldador.ext.formatToday
import com.galrodex.zaldador.ext.isProduction
import com.galrodex.model.bean.AppOfficialFlagBean
import com.galrodex.model.bean.CacheAccountBean
import com.galrodex.model.bean.CacheDySearchHistoryBean
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.ImConfigsGameBean
import com.galrodex.model.bean.QFlashRecognizerResultBean
import com.galrodex.model.bean.UpgradeCheckBean
import com.galrodex.model.bean.UploadVideoDynamicBean
import com.galrodex.model.bean.local.DynamicDraft
import com.galrodex.model.bean.local.EnvironmentBean
import com.galrodex.model.bean.local.ScreenOnAdShowTimeBean
import com.galrodex.model.bean.local.SplashAdShowInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * Holds no fields of its own, so every value lives in MMKV and survives process restarts. A getter
 * and its setter must build exactly the same key string, since a key that differs by one character
 * reads back the default.
 */
object CacheUtil {

    /**
     * 设置是否登录
     */
    fun setLogin(isLogin: Boolean) {
        (MMKV.mmkvWithID("QuWan").encode("K_IS_LOGIN", isLogin))
    }

    /**
     * Reads the flag written by setLogin. It is false until setLogin(true) has run on this
     * install.
     */
    val isLogin: Boolean
        get() = MMKV.mmkvWithID("QuWan").decodeBool("K_IS_LOGIN", false)

    /**
     * Returns the value written by saveToken. saveToken(null) stores an empty string, so an empty
     * result means either cleared or never set.
     */
    val token: String
        get() = MMKV.mmkvWithID("QuWan").decodeString("token", "")

    /**
     * Paired with setAdDisclaimerShowed and false on a fresh install.
     */
    val isAdDisclaimerShowed: Boolean
        //是否显示广告免责声明
        get() = MMKV.mmkvWithID("QuWan").decodeBool("K_AD_DISCLAIMER_SHOWED", false)


    /**
     * 广告的次数
     */
    val adShowCounts: Int
        get() = MMKV.mmkvWithID("QuWan").decodeInt("K_AD_SHOW_COUNTS", 0)

    /**
     * Reads the current adShowCounts (0 when absent) and stores one more, so a stored 3 becomes 4.
     * The result is MMKV's write success, not the new count.
     */
    fun incrementAdShowCounts(): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_AD_SHOW_COUNTS", adShowCounts + 1)
    }

    fun setAdDisclaimerShowed(showed: Boolean): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_AD_DISCLAIMER_SHOWED", showed)
    }

    /**
     * Null maps to an empty string, so the token key always holds a String that the token getter
     * returns as-is.
     */
    fun saveToken(token: String?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("token", token ?: "")
    }

    /**
     * Kept under its own key, separate from the token, so saving one never overwrites the other.
     */
    fun saveTempToken(tempToken: String?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("TEMP_TOKEN", tempToken ?: "")
    }

    /**
     * Empty when nothing was saved or when saveTempToken received null.
     */
    fun getTempToken(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("TEMP_TOKEN", "")
    }

    fun saveUid(uid: String): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("GALRODEX_UID", uid)
    }

    fun getPreMqttUrl(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_PRE_MQTT_URL", "")
    }

    fun savePreMqttUrl(preMqttUrl: String?): Boolean {
        // Surrounding whitespace is trimmed before storing, so "  abc  " is saved as "abc". Null
        // stores an empty string.
        return MMKV.mmkvWithID("QuWan").encode("K_PRE_MQTT_URL", preMqttUrl?.trim() ?: "")
    }

    fun getLastMqttBindUniqueId(): String {
        // The key ends with getUid(), giving each signed-in user a separate slot. With no uid
        // saved the suffix is empty and all such reads share one key.
        return MMKV.mmkvWithID("QuWan").decodeString("K_LAST_MQTT_BIND_UNIQUE_ID_" + getUid(), "")
    }

    fun saveLastMqttBindUniqueId(id: String?): Boolean {
        // Must run under the same uid as the matching getter, because switching users between save
        // and read points at a different key.
        return MMKV.mmkvWithID("QuWan").encode("K_LAST_MQTT_BIND_UNIQUE_ID_" + getUid(), id ?: "")
    }

    fun getLastMqttRewardId(): String {
        // Uses the same uid-suffixed keying as the bind-id pair, under a separate prefix.
        return MMKV.mmkvWithID("QuWan").decodeString("K_LAST_MQTT_REWARD_ID_" + getUid(), "")
    }

    fun saveLastMqttRewardId(id: String?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_LAST_MQTT_REWARD_ID_" + getUid(), id ?: "")
    }

    fun getChannelInCircle(circleID: String): String {
        // Reads the channel id stored by saveChannelIdForCircle for this circle. Returns empty
        // when none was stored.
        return MMKV.mmkvWithID("QuWan").decodeString("channel in circleID:" + circleID, "")
    }

    /**
     * A null roleId becomes an empty suffix, so every null role reads and writes the same key.
     * Returns 0 when nothing was stored.
     */
    fun getDetectChangeBindAccountTime(roleId: String?): Long {
        return MMKV.mmkvWithID("QuWan").decodeLong(
            "K_DETECT_CHANGE_BIND_ACCOUNT_" + (roleId ?: ""), 0
        )
    }

    fun saveDetectChangeBindAccountTime(roleId: String?, showTimeStamp: Long): Boolean {
        return MMKV.mmkvWithID("QuWan").encode(
            "K_DETECT_CHANGE_BIND_ACCOUNT_" + (roleId ?: ""), showTimeStamp
        )
    }

    /**
     * Stores channelId under a key built from circleID, which getChannelInCircle reads back.
     */
    fun saveChannelIdForCircle(circleID: String, channelId: String, groupId: String): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("channel in circleID:" + circleID, channelId)
    }

    fun getEnvironment(): Int {
        // Defaults to 1 when saveEnvironment has never run.
        return MMKV.mmkvWithID("QuWan").decodeInt("LOAD_ENVIREMENT", 1)
    }

    fun saveEnvironment(envirement: Int): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("LOAD_ENVIREMENT", envirement)
    }

    /**
     * Supplies the suffix for every uid-scoped key in this object and is empty until saveUid has
     * stored a value.
     */
    fun getUid(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("GALRODEX_UID", "")
    }

    fun getUserNickname(): String { //玩家昵称
        return MMKV.mmkvWithID("QuWan").decodeString("USER_NICKNAME", "")
    }

    fun saveUserNickname(nickName: String?): Boolean { //玩家昵称
        // Null or blank input such as "   " is stored as an empty string, so a whitespace-only
        // nickname reads back as empty.
        return MMKV.mmkvWithID("QuWan").encode("USER_NICKNAME", if (nickName.isNullOrBlank()) "" else nickName)
    }

    fun saveAvatarUrl(avatarUrl: String?): Boolean { //头像链接
        // Same rule as the nickname: null or blank input is stored as an empty string.
        return MMKV.mmkvWithID("QuWan").encode("AVATAR_URL", if (avatarUrl.isNullOrBlank()) "" else avatarUrl)
    }

    fun getAvatarUrl(): String { //头像链接
        return MMKV.mmkvWithID("QuWan").decodeString("AVATAR_URL", "")
    }

    fun saveMediaLocalPathMapping(photoMappingStr: String?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode(
            "K_MEDIA_LOCAL_PATH_MAPPING", photoMappingStr ?: ""
        )
    }

    fun getMediaLocalPathMapping(): String? {
        // An unset mapping reads as the empty default.
        return MMKV.mmkvWithID("QuWan").decodeString("K_MEDIA_LOCAL_PATH_MAPPING", "")
    }

    fun getUserPhone(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("GALRODEX_USER_PHONE", "")
    }

    fun saveUserPhone(phone: String): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("GALRODEX_USER_PHONE", phone)
    }

    fun setLoginedChangeAccountSign(isChange: Boolean?): Boolean {
        // Null counts as false.
        return MMKV.mmkvWithID("QuWan").encode("K_LOGINED_CHANGE_ACCOUNT_SIGN", isChange ?: false)
    }

    fun saveLoginedChangeAccountPhone(phone: String?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_LOGINED_CHANGE_ACCOUNT_PHONE", phone ?: "")
    }

    fun getLoginedChangeAccountPhone(): String {
        return MMKV.mmkvWithID("QuWan").decodeString(
            "K_LOGINED_CHANGE_ACCOUNT_PHONE", ""
        )
    }

    /**
     * Read side of setLoginedChangeAccountSign and false when unset.
     */
    val isLoginedChangeAccountSign: Boolean
        get() = MMKV.mmkvWithID("QuWan").decodeBool("K_LOGINED_CHANGE_ACCOUNT_SIGN", false)

    fun saveUserRegisterChannel(registerChannel: String?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_USER_REGISTER_CHANNEL", registerChannel ?: "")
    }

    fun getUserRegisterChannel(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_USER_REGISTER_CHANNEL", "")
    }

    fun getUserRegisterTime(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_USER_REGISTER_TIME", "")

    }

    fun saveUserRegisterTime(registerTime: String?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_USER_REGISTER_TIME", registerTime ?: "")
    }

    fun saveRandomGender(gender: Int?): Boolean {
        // Null stores 0, the same value the getter returns when nothing is saved.
        return MMKV.mmkvWithID("QuWan").encode("K_RANDOM_GENDER", gender ?: 0)
    }

    fun getRandomGender(): Int {
        return MMKV.mmkvWithID("QuWan").decodeInt("K_RANDOM_GENDER", 0)

    }

    fun saveUserGender(gender: Int?): Boolean {
        // Null stores -1, matching the getter's default, so -1 stands for "no gender saved" either
        // way.
        return MMKV.mmkvWithID("QuWan").encode("K_USER_GENDER", gender ?: -1)
    }

    fun getUserGender(): Int {
        return MMKV.mmkvWithID("QuWan").decodeInt("K_USER_GENDER", -1)
    }

    fun isVideoFirstVisitGuide(): Boolean {
        return MMKV.mmkvWithID("QuWan").decodeBool("K_VIDEO_FIRST_VISIT_GUIDE", false)
    }

    fun setVideoFirstVisitGuide(): Boolean {
        // Only ever writes true. No method in this object writes false to this key.
        return MMKV.mmkvWithID("QuWan").encode("K_VIDEO_FIRST_VISIT_GUIDE", true)
    }

    fun getFirstAdEcpm(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_FIRST_AD_ECPM", "")
    }

    fun saveFirstAdEcpm(ecpm: String): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_FIRST_AD_ECPM", ecpm)
    }

    fun getLatestSplashAdPlatform(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_LATEST_SPLASH_AD_PLATFORM", "")
    }

    fun saveLatestSplashAdPlatform(splashAdType: SplashAdShowInfo): Boolean {
        // Stores the whole SplashAdShowInfo as JSON under the key that getLatestSplashAdPlatform
        // returns as a raw string. Callers of that getter therefore receive JSON text, not a
        // parsed object.
        return MMKV.mmkvWithID("QuWan").encode("K_LATEST_SPLASH_AD_PLATFORM", GsonUtils.toJson(splashAdType))
    }

    fun getAcceptAnswerDlgLastShowDay(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_ACCEPT_ANSWER_DLG_LAST_SHOW_DAY", "")
    }

    fun saveAcceptAnswerDlgLastShowDay(latestShowDay: String): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_ACCEPT_ANSWER_DLG_LAST_SHOW_DAY", latestShowDay)
    }

    fun saveVisitorToken(token: String): Boolean {
        // When isProduction() returns false the key gains an "_1" suffix, so production and other
        // builds keep separate visitor tokens on the same device.
        return MMKV.mmkvWithID("QuWan").encode("VisitorToken" + (if (!isProduction()) "_1" else ""), token)
    }

    fun getVisitorToken(): String {
        // Must build the suffix exactly as saveVisitorToken does, or it reads the other build
        // type's token.
        return MMKV.mmkvWithID("QuWan").decodeString("VisitorToken" + (if (!isProduction()) "_1" else ""), "")
    }

    fun saveVisitorSubscribeCircleIds(circleIDs: ArrayList<String>): Boolean {
        // The list is serialized as a JSON array string, for example ["a","b"], under the
        // build-dependent key.
        return MMKV.mmkvWithID("QuWan").encode(
            "K_VISITOR_SUBSCRIBE_CIRCLE_ID" + (if (!isProduction()) "_1" else ""),
            GsonUtils.toJson(circleIDs)
        )
    }

    fun getVisitorSubscribeCircleID(): ArrayList<String>? {
        // Parses the JSON written by saveVisitorSubscribeCircleIds. A malformed string or any
        // other Throwable during parsing returns null instead of propagating.
        return try {
            return Gson().fromJson<ArrayList<String>>(
                MMKV.mmkvWithID("QuWan").decodeString(
                    "K_VISITOR_SUBSCRIBE_CIRCLE_ID" + (if (!isProduction()) "_1" else ""), ""
                ), object : TypeToken<ArrayList<String>>() {}.type
            )
        } catch (e: Throwable) {
            null
        }
    }

    fun getVisitorSubscribeCircleIdArray(): Array<String>? {
        val ids: ArrayList<String>? = getVisitorSubscribeCircleID()
        // Returns null both when nothing parses and when the list is empty, so a non-null result
        // always holds at least one id.
        return if (ids?.isEmpty() == false) ids.toTypedArray() else null
    }

    fun hasVisitorSubscribeCircleIds(): Boolean {
        val ids = getVisitorSubscribeCircleID()
        // True only for a parsed, non-empty list.
        return ids != null && ids.size > 0
    }

    //所有频道订阅
    fun getVisitorSubscribeCircleIdsJoined(): String {
        // Builds a comma-joined string, so ["a","b","c"] gives "a,b,c". Returns "" when the list
        // is null or empty.
        var value = ""
        val ids = getVisitorSubscribeCircleID()
        if (ids != null) for (item in ids) {
            // While the accumulated text is still blank, the next item is appended with no
            // separator, so a leading empty item is absorbed: ["","x"] gives "x".
            value = if (value.isBlank()) value + item else value + "," + item
        }
        return value
    }

    fun getLogInfo(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_LOG_INFO", "")
    }

    fun getNewestVersion(): UpgradeCheckBean? {
        // Reads the JSON that saveNewestVersionInfo writes. Any parse failure returns null.
        return try {
            return Gson().fromJson<UpgradeCheckBean>(
                MMKV.mmkvWithID("QuWan").decodeString("K_NEWEST_VERSION_INFO", ""),
                object : TypeToken<UpgradeCheckBean?>() {}.type
            )
        } catch (e: Throwable) {
            null
        }
    }

    fun getImUserSig(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("IM_USER_SIG", "")
    }

    fun saveImUserSig(userSig: String?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("IM_USER_SIG", userSig ?: "")
    }

    fun isSilenceDownloadK5(): Boolean { //k5是否后台静默下载apk模式
        return MMKV.mmkvWithID("QuWan").decodeBool("K_SILENCE_DOWNLOAD_K5", false)
    }

    fun setSilenceDownloadK5(): Boolean { //设置k5是否后台静默下载apk模式
        return MMKV.mmkvWithID("QuWan").encode("K_SILENCE_DOWNLOAD_K5", true)
    }

    fun isOnlyWifiPlayHdpiVideo(): Boolean {
        // Defaults to true, so the Wi-Fi-only restriction is on until
        // setOnlyWifiPlayHdpiVideo(false) has been stored.
        return MMKV.mmkvWithID("QuWan").decodeBool("K_ONLY_WIFI_PLAY_HDPI_VIDEO", true)
    }

    fun setOnlyWifiPlayHdpiVideo(isOpen: Boolean) {
        MMKV.mmkvWithID("QuWan").encode("K_ONLY_WIFI_PLAY_HDPI_VIDEO", isOpen)
    }

    fun getWebPreviousPageStr(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_WEB_PREVIOUS_PAGE_STR", "")
    }

    fun saveWebPreviousPageStr(nativePreviousPageStr: String): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_WEB_PREVIOUS_PAGE_STR", nativePreviousPageStr)
    }

    fun getWebNativePreviousPageStr(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_WEB_NATIVE_PREVIOUS_PAGE_STR", "")
    }

    fun saveWebNativePreviousPageStr(nativePreviousPageStr: String): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_WEB_NATIVE_PREVIOUS_PAGE_STR", nativePreviousPageStr)
    }

    fun saveDynamicDraft(key: String, dynamicDraft: DynamicDraft?): Boolean {
        // The caller's key is used verbatim, with no prefix, so it must not coincide with any
        // other key in the "QuWan" store.
        return MMKV.mmkvWithID("QuWan").encode(key, GsonUtils.toJson(dynamicDraft))
    }

    fun getDynamicDraft(key: String): DynamicDraft? {
        return try {
            // Reads from the same caller-supplied key. Anything not parseable as a DynamicDraft
            // returns null.
            return Gson().fromJson<DynamicDraft>(
                MMKV.mmkvWithID("QuWan").decodeString(key, ""),
                object : TypeToken<DynamicDraft>() {}.type
            )
        } catch (e: Throwable) {
            null
        }
    }

    fun isFunCheckInTipShown(serverId: String, lastUnlockId: String?): Boolean {
        // The key combines serverId and lastUnlockId. Kotlin concatenates a null lastUnlockId as
        // the text "null", so getter and setter still match when both receive null.
        return MMKV.mmkvWithID("QuWan").decodeBool("K_FUN_CHECK_IN_TIP_SHOW_" + serverId + "_" + lastUnlockId, false)
    }

    fun setFunCheckInTipShown(serverId: String, lastUnlockId: String?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_FUN_CHECK_IN_TIP_SHOW_" + serverId + "_" + lastUnlockId, true)

    }

    fun isMeetingGiftPopShown(serverId: String): Boolean {
        return MMKV.mmkvWithID("QuWan").decodeBool("K_MEETING_GIFT_POP_" + serverId, false)
    }

    fun setMeetingGiftPopShown(serverId: String, hasShow: Boolean) {
        MMKV.mmkvWithID("QuWan").encode("K_MEETING_GIFT_POP_" + serverId, hasShow)
    }

    fun saveMeetingGiftPopTime(serverId: String): Boolean {
        // Marks the pop as shown before storing the time. After this call isMeetingGiftPopShown
        // returns true even if the timestamp write fails.
        setMeetingGiftPopShown(serverId, true)
        // Stores epoch seconds, so System.currentTimeMillis() of 1,700,000,000,123 divided by 1000
        // gives 1,700,000,000.
        return MMKV.mmkvWithID("QuWan").encode(
            "K_MEETING_GIFT_POP_TIME_" + serverId, System.currentTimeMillis() / 1000
        )
    }

    fun getMeetingGiftPopTime(serverId: String): Long {
        // Returns 0 when no time was saved, otherwise the seconds value written above.
        return MMKV.mmkvWithID("QuWan").decodeLong("K_MEETING_GIFT_POP_TIME_" + serverId, 0)
    }

    fun isSignInPopShown(serverId: String): Boolean {
        return MMKV.mmkvWithID("QuWan").decodeBool("K_SIGN_IN_POP_" + serverId, false)
    }

    fun setSignInPopShown(serverId: String, hasShow: Boolean) {
        MMKV.mmkvWithID("QuWan").encode("K_SIGN_IN_POP_" + serverId, hasShow)
    }

    fun saveSignInPopTime(serverId: String): Boolean {
        // Follows the same order as saveMeetingGiftPopTime: the shown flag first, then the
        // timestamp in seconds.
        setSignInPopShown(serverId, true)
        return MMKV.mmkvWithID("QuWan").encode(
            "K_SIGN_IN_POP_TIME_" + serverId, System.currentTimeMillis() / 1000
        )
    }

    fun getSignInPopTime(serverId: String): Long {
        return MMKV.mmkvWithID("QuWan").decodeLong("K_SIGN_IN_POP_TIME_" + serverId, 0)
    }

    /**
     * 主页选中的频道ID
     */
    fun getHomeSelectServerId(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("HOME_SELECT_SERVER_ID", "")
    }

    /**
     * 主页选中的频道ID
     */
    fun setHomeSelectServerId(serverId: String?): Boolean {
        // Null stores an empty string, which is also the getter's default.
        return MMKV.mmkvWithID("QuWan").encode(
            "HOME_SELECT_SERVER_ID", serverId ?: ""
        )
    }

    fun saveVersionDlgLatestShowDay(latestShowDay: String): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_VERSION_DLG_LATEST_SHOW_DAY", latestShowDay)
    }

    fun getVersionDlgLatestShowDay(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_VERSION_DLG_LATEST_SHOW_DAY", "")
    }

    fun saveVersionDlgLatestVersion(versionStr: String?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_VERSION_DLG_LATEST_VERSION", versionStr ?: "")
    }

    fun getVersionDlgLatestVersion(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_VERSION_DLG_LATEST_VERSION", "")
    }

    fun saveNewestVersionInfo(newestVersion: UpgradeCheckBean?): Boolean {
        // A null bean stores an empty string rather than removing the key, and getNewestVersion
        // then parses that string.
        return MMKV.mmkvWithID("QuWan").encode(
            "K_NEWEST_VERSION_INFO", if (newestVersion == null) "" else GsonUtils.toJson(newestVersion)
        )
    }

    fun getUserCircleTabToday(serverId: String?): String {
        // The key is built from the uid and serverId. The stored value is whatever formatToday()
        // returned when saveUserCircleTabToday ran.
        return MMKV.mmkvWithID("QuWan").decodeString("USER_CIRCLE_TAB_TODAY_" + getUid() + "}_" + serverId, "")
    }

    fun saveUserCircleTabToday(serverId: String?): Boolean {
        // Must build the key exactly as getUserCircleTabToday does, including the uid, so both
        // touch one entry.
        return MMKV.mmkvWithID("QuWan").encode(
            "USER_CIRCLE_TAB_TODAY_" + getUid() + "}_" + serverId, formatToday()
        )
    }

    fun saveDynamicSearchHistory(accounts: CacheDySearchHistoryBean?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode(
            "K_DYNAMIC_SEARCH_HISTORY", if (accounts == null) "" else GsonUtils.toJson(accounts)
        )
    }

    fun saveSquareSearchHistory(accounts: CacheDySearchHistoryBean?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode(
            "K_SQUARE_SEARCH_HISTORY", if (accounts == null) "" else GsonUtils.toJson(accounts)
        )
    }

    fun getDySearchHistory(): CacheDySearchHistoryBean? {
        try {
            // Reading registers LimitedSizeMapTypeAdapterFactoryForString(10) on a fresh Gson,
            // while saving goes through GsonUtils.toJson. Whatever that factory does therefore
            // applies only when the history is read.
            return GsonBuilder().registerTypeAdapterFactory(
                LimitedSizeMapTypeAdapterFactoryForString(
                    10
                )
            ).create().fromJson<CacheDySearchHistoryBean>(
                MMKV.mmkvWithID("QuWan").decodeString("K_DYNAMIC_SEARCH_HISTORY", ""),
                object : TypeToken<CacheDySearchHistoryBean>() {}.type
            )
        } catch (e: Throwable) {
            return null
        }
    }

    fun getSquareSearchHistory(): CacheDySearchHistoryBean? {
        try {
            // Works like getDySearchHistory but reads the square key written by
            // saveSquareSearchHistory. Parse failures return null.
            return GsonBuilder().registerTypeAdapterFactory(
                LimitedSizeMapTypeAdapterFactoryForString(
                    10
                )
            ).create().fromJson<CacheDySearchHistoryBean>(
                MMKV.mmkvWithID("QuWan").decodeString("K_SQUARE_SEARCH_HISTORY", ""),
                object : TypeToken<CacheDySearchHistoryBean>() {}.type
            )
        } catch (e: Throwable) {
            return null
        }
    }

    fun getChivalrousKeywordConfig(serverId: String?): String? {
        // A null serverId is concatenated as "null", so the save call must pass the same id text
        // to reach this key.
        return MMKV.mmkvWithID("QuWan").decodeString("K_CHIVALROUS_KEYWORD_CONFIG_" + serverId, "")
    }

    fun saveChivalrousKeywordConfig(serverId: String, keywordListStr: String?): Boolean { //侠义违禁词缓存
        return MMKV.mmkvWithID("QuWan").encode("K_CHIVALROUS_KEYWORD_CONFIG_" + serverId, keywordListStr ?: "")
    }

    fun saveQFlashRecognizerResult(qFlashRecognizerResultBean: QFlashRecognizerResultBean?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_COS_QFLASH_RECOGNIZER", GsonUtils.toJson(qFlashRecognizerResultBean))
    }

    //docoi图像检测结果
    fun getQFlashRecognizerResultBean(): QFlashRecognizerResultBean? {
        return try {
            // Reads the JSON written by saveQFlashRecognizerResult, and parsing errors return null
            // through the catch.
            return Gson().fromJson<QFlashRecognizerResultBean>(
                MMKV.mmkvWithID("QuWan").decodeString("K_COS_QFLASH_RECOGNIZER", ""),
                object : TypeToken<QFlashRecognizerResultBean>() {}.type
            ) ?: null
        } catch (e: Throwable) {
            null
        }
    }

    fun saveFunHadShowWhenDay(latestShowDay: String, functionId: Int?): Boolean {
        // A null functionId skips the write and returns false, the same result a failed write
        // gives.
        if (functionId == null) return false
        return MMKV.mmkvWithID("QuWan").encode("K_FUN_HAD_SHOW_WHEN_DAY_" + functionId, latestShowDay)
    }

    fun getFunHadShowWhenDay(functionId: Int?): String {
        // A null functionId returns "" without touching storage, the same value as a day never
        // saved.
        if (functionId == null) return ""
        return MMKV.mmkvWithID("QuWan").decodeString("K_FUN_HAD_SHOW_WHEN_DAY_" + functionId, "")
    }

    fun isFunHadShowWhenOnce(functionId: Int?): Boolean {
        // A null functionId returns false without reading, so it looks the same as "not shown
        // yet".
        if (functionId == null) return false
        return MMKV.mmkvWithID("QuWan").decodeBool("K_FUN_HAD_SHOW_WHEN_ONCE_" + functionId, false)
    }

    fun setFunHadShowWhenOnce(functionId: Int?): Boolean {
        // A null functionId skips the write and returns false.
        if (functionId == null) return false
        return MMKV.mmkvWithID("QuWan").encode("K_FUN_HAD_SHOW_WHEN_ONCE_" + functionId, true)
    }

    fun getOaid(): String {
        // The elvis operator guarantees a non-null String even if MMKV hands back null.
        return MMKV.mmkvWithID("QuWan").decodeString("KEY_OAID", "") ?: ""
    }

    fun saveOaid(oaid: String): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("KEY_OAID", oaid)
    }

    fun saveUploadVideoList(upLoadVideoList: ArrayList<UploadVideoDynamicBean>): Boolean {
        // Keyed per uid, so each signed-in user keeps a separate upload list.
        return MMKV.mmkvWithID("QuWan").encode("K_UPLOAD_VIDEO_LIST_" + getUid(), GsonUtils.toJson(upLoadVideoList))
    }

    fun getUploadVideoList(): ArrayList<UploadVideoDynamicBean>? { //缓存一个记录上传视频帖子的列表
        try {
            // Reads the uid-scoped list, so changing the uid before reading returns another user's
            // list or null.
            return Gson().fromJson<ArrayList<UploadVideoDynamicBean>>(
                MMKV.mmkvWithID("QuWan").decodeString("K_UPLOAD_VIDEO_LIST_" + getUid(), ""),
                object : TypeToken<ArrayList<UploadVideoDynamicBean>>() {}.type
            )
        } catch (e: Throwable) {
            return null
        }
    }

    fun getMbtiSet(): Int { //是否设置过mbti
        // Returns 0 when saveMbtiSet has never run.
        return MMKV.mmkvWithID("QuWan").decodeInt("K_MBTI_SET", 0)
    }

    fun saveMbtiSet(type: Int): Boolean { //设置mbti
        return MMKV.mmkvWithID("QuWan").encode("K_MBTI_SET", type)
    }

    fun saveOpenInstallParam(data: String): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_OPEN_INSTALL_PARAM", data)
    }

    fun getOpenInstallParam(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_OPEN_INSTALL_PARAM", "")
    }

    fun saveOpenInstallParamReportDate(today: String): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_OPEN_INSTALL_PARAM_REPORT_DATE", today)
    }

    fun getOpenInstallParamReportDate(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_OPEN_INSTALL_PARAM_REPORT_DATE", "")
    }

    fun saveLastFameHallId(circleID: String, id: String?): Boolean {
        // A null id stores an empty string under the circle-scoped key.
        return MMKV.mmkvWithID("QuWan").encode("K_LAST_FAME_HALL_ID_" + circleID, id ?: "")
    }

    fun getLastFameHallId(circleID: String): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_LAST_FAME_HALL_ID_" + circleID, "")
    }

    fun saveSwitchEnvironmentBean(environmentBean: EnvironmentBean?): Boolean {
        // A null bean stores an empty string, which getSwitchEnvironmentBean then tries to parse.
        return MMKV.mmkvWithID("QuWan").encode(
            "K_SWITCH_ENVIRONMENT_BEAN", if (environmentBean == null) "" else GsonUtils.toJson(environmentBean)
        )
    }

    fun getSwitchEnvironmentBean(): EnvironmentBean? {
        try {
            return Gson().fromJson<EnvironmentBean>(
                MMKV.mmkvWithID("QuWan").decodeString("K_SWITCH_ENVIRONMENT_BEAN", ""),
                object : TypeToken<EnvironmentBean>() {}.type
            )
        } catch (e: Throwable) {
            return null
        }
    }

    fun getServerOperationDialogTime(serverId: String, operationID: String): Long {
        // The key joins serverId and operationID with "_". Returns 0 when never saved, otherwise
        // the seconds written by saveServerOperationDialogTime.
        return MMKV.mmkvWithID("QuWan").decodeLong(
            "K_SERVER_OPERATION_DIALOG_" + serverId + "_" + operationID, 0
        )
    }

    /**
     * 保存该频道运营弹窗的展示时间戳
     */
    fun saveServerOperationDialogTime(serverId: String, operationID: String): Boolean {
        // Stored in seconds since the epoch, the same unit as the other dialog and pop timestamps
        // here.
        return MMKV.mmkvWithID("QuWan").encode(
            "K_SERVER_OPERATION_DIALOG_" + serverId + "_" + operationID,
            System.currentTimeMillis() / 1000
        )
    }

    fun getDiscoverOperationDialogTime(operationID: String): Long {
        return MMKV.mmkvWithID("QuWan").decodeLong("K_DISCOVER_OPERATION_DIALOG_" + operationID, 0)
    }

    fun saveDiscoverOperationDialogTime(operationID: String): Boolean {
        // Stored in epoch seconds under a key that ends with the operation id.
        return MMKV.mmkvWithID("QuWan").encode(
            "K_DISCOVER_OPERATION_DIALOG_" + operationID, System.currentTimeMillis() / 1000
        )
    }

    fun getDiscoverTodayRecommendTime(topicID: String): Long {
        return MMKV.mmkvWithID("QuWan").decodeLong("K_DISCOVER_TODAY_RECOMMEND_" + topicID, 0)
    }

    fun saveDiscoverTodayRecommendTime(topicID: String): Boolean {
        // Stored in epoch seconds per topic. getDiscoverTodayRecommendTime returns 0 for a topic
        // never saved.
        return MMKV.mmkvWithID("QuWan").encode(
            "K_DISCOVER_TODAY_RECOMMEND_" + topicID, System.currentTimeMillis() / 1000
        )
    }

    fun isDiscoverSquareWelcomeShown(): Boolean {
        // Uid-scoped and set to true only by setDiscoverSquareWelcomeShown.
        return MMKV.mmkvWithID("QuWan").decodeBool("K_DISCOVER_SQUARE_WELCOME_SHOW_" + getUid(), false)
    }

    fun setDiscoverSquareWelcomeShown(): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_DISCOVER_SQUARE_WELCOME_SHOW_" + getUid(), true)
    }

    fun saveOfficialFlag(flagBean: AppOfficialFlagBean?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_OFFICIAL_FLAG", GsonUtils.toJson(flagBean))
    }

    fun getOfficialFlag(): AppOfficialFlagBean? {
        try {
            return Gson().fromJson<AppOfficialFlagBean>(
                MMKV.mmkvWithID("QuWan").decodeString("K_OFFICIAL_FLAG", ""),
                object : TypeToken<AppOfficialFlagBean>() {}.type
            )
        } catch (e: Throwable) {
            return null
        }
    }

    fun saveOfficialFlagChangeTag(changeTag: String?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_OFFICIAL_FLAG_CHANGE_TAG", changeTag)
    }

    fun getOfficialFlagChangeTag(): String? {
        return MMKV.mmkvWithID("QuWan").decodeString("K_OFFICIAL_FLAG_CHANGE_TAG", "")
    }

    fun isPrivacyAgreed(): Boolean {
        // Uses MMKV's decodeBool without an explicit default, which yields false when absent, so
        // privacy counts as not agreed on a fresh install.
        return MMKV.mmkvWithID("QuWan").decodeBool("K_PRIVACY_AND_USER_AGREEMENT")
    }

    /**
     * 设置隐私是否同意
     */
    fun setPrivacyAgreed(isAgree: Boolean): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_PRIVACY_AND_USER_AGREEMENT", isAgree)
    }

    fun isNotifyPermissionDialogShown(): Boolean {
        return MMKV.mmkvWithID("QuWan").decodeBool("K_NOTIFY_PERMISSION_DIALOG_SHOW", false)
    }

    fun setNotifyPermissionDialogShown(showed: Boolean): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_NOTIFY_PERMISSION_DIALOG_SHOW", showed)
    }

    fun isShowAiMateHint(): Boolean {
        // Uid-scoped, so each user sees the hint state independently.
        return MMKV.mmkvWithID("QuWan").decodeBool("K_SHOW_AI_MATE_HINT_" + getUid(), false)
    }

    fun setShowAiMateHint(showed: Boolean): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_SHOW_AI_MATE_HINT_" + getUid(), showed)
    }

    fun getWelfareGuideShowDate(): String {
        // Returns empty for a user with no saved date. The key depends on the current uid.
        return MMKV.mmkvWithID("QuWan").decodeString("K_WELFARE_GUIDE_SHOW_DATE_" + getUid(), "")
    }

    fun saveWelfareGuideShowDate(date: String?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_WELFARE_GUIDE_SHOW_DATE_" + getUid(), date ?: "")
    }

    fun getLoginedAccount(): CacheAccountBean? {
        try {
            // Reads with LimitedSizeMapTypeAdapterFactory(5) registered, while saveLoginedAccounts
            // writes through GsonUtils.toJson without it.
            return GsonBuilder().registerTypeAdapterFactory(
                LimitedSizeMapTypeAdapterFactory(
                    5
                )
            ).create().fromJson<CacheAccountBean>(
                MMKV.mmkvWithID("QuWan").decodeString("K_LOGINED_ACCOUNTS", ""),
                object : TypeToken<CacheAccountBean>() {}.type
            )
        } catch (e: Throwable) {
            return null
        }
    }

    fun saveLoginedAccounts(accounts: CacheAccountBean?): Boolean {
        // A null argument stores an empty string instead of removing the key.
        return MMKV.mmkvWithID("QuWan").encode("K_LOGINED_ACCOUNTS", if (accounts == null) "" else GsonUtils.toJson(accounts))
    }

    fun setAddAccount(isChange: Boolean?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_ADD_ACCOUNT", isChange ?: false)
    }

    fun isAddAccount(): Boolean {
        return MMKV.mmkvWithID("QuWan").decodeBool("K_ADD_ACCOUNT", false)
    }

    fun setSubGroupOpenOrClose(imGroupId: String?, closeOrOpen: Boolean): Boolean {
        // The key is the prefix, the uid, "_" and imGroupId, and a null imGroupId becomes the text
        // "null". The getter returns false until this is written.
        return MMKV.mmkvWithID("QuWan").encode(
            "K_SUB_GROUP_OPEN_OR_CLOSE_" + getUid() + "_" + imGroupId, closeOrOpen
        )
    }

    fun isSubGroupOpenOrClose(imGroupId: String?): Boolean {
        return MMKV.mmkvWithID("QuWan").decodeBool(
            "K_SUB_GROUP_OPEN_OR_CLOSE_" + getUid() + "_" + imGroupId, false
        )
    }

    fun getRecentAtPersonnel(serverId: String): ArrayList<ChannelMember>? {
        // The serverId itself is the key, with no prefix, and saveRecentAtPersonnel writes the
        // same key.
        try {
            return Gson().fromJson<ArrayList<ChannelMember>>(
                MMKV.mmkvWithID("QuWan").decodeString(serverId, ""),
                object : TypeToken<ArrayList<ChannelMember>>() {}.type
            )
        } catch (e: Throwable) {
            return null
        }
    }

    /**
     * 合并已缓存的最近@成员并去重后保存
     */
    fun saveRecentAtPersonnel(serverId: String, users: ArrayList<ChannelMember>): Boolean {
        // result starts as the caller's list, so if any later step throws, that list is saved
        // unchanged.
        var result = users
        try {
            // Appends the cached members to the caller's own list, which modifies it. New users
            // come first and previously cached ones after.
            getRecentAtPersonnel(serverId)?.let { users.addAll(it) }
            // distinct keeps the first occurrence as judged by ChannelMember equality, so a member
            // mentioned again takes their newer, earlier position.
            val list = ArrayList(users.distinct())
            result = list
            // Caps the list at 5. New [A,B] with cached [C,A,D,E,F] gives [A,B,C,A,D,E,F], which
            // becomes [A,B,C,D,E,F] after distinct and is saved as [A,B,C,D,E].
            result = if (list.size > 5) ArrayList(list.subList(0, 5)) else list
        } catch (e: Throwable) {
        }
        return MMKV.mmkvWithID("QuWan").encode(serverId, GsonUtils.toJson(result))
    }

    fun getScreenOnShowTimes(): ScreenOnAdShowTimeBean? {
        try {
            // The uid-scoped JSON holds a single bean, not a list per ad.
            return Gson().fromJson<ScreenOnAdShowTimeBean>(
                MMKV.mmkvWithID("QuWan").decodeString("K_SCREEN_ON_SHOW_TIMES_" + getUid(), ""),
                object : TypeToken<ScreenOnAdShowTimeBean>() {}.type
            )
        } catch (e: Throwable) {
            return null
        }
    }

    fun saveScreenOnShowTimes(showBean: ScreenOnAdShowTimeBean?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode(
            "K_SCREEN_ON_SHOW_TIMES_" + getUid(), if (showBean == null) "" else GsonUtils.toJson(showBean)
        )
    }

    /**
     * 今天该广告已展示的次数
     */
    fun getScreenOnAdShowTimesToday(adId: Long): Int {
        // Only one ad's count is kept, so a count is returned only when the stored dateStr equals
        // formatToday() and the stored adId equals adId.
        val bean = getScreenOnShowTimes()
        // For a stored {today, adId 7, showTimes 2}, adId 7 gives 2 and adId 8 gives 0. A bean
        // dated yesterday gives 0, and a null showTimes gives 0.
        if (bean != null && bean.dateStr == formatToday()) {
            val beanAdId = bean.adId
            if (beanAdId != null && beanAdId == adId) {
                return bean.showTimes ?: 0
            }
        }
        return 0
    }

    fun getGroupCollectSendAgainTime(voteID: Int?): Long {
        // Returns 0 when unset. The value is in milliseconds, unlike the seconds-based dialog
        // times.
        return MMKV.mmkvWithID("QuWan").decodeLong("K_GROUP_COLLECT_SEND_AGAIN_" + voteID, 0)
    }

    fun saveGroupCollectSendAgainTime(voteID: Int?): Boolean {
        // Writes System.currentTimeMillis() without dividing, so comparisons must use
        // milliseconds. A null voteID becomes the suffix "null".
        return MMKV.mmkvWithID("QuWan").encode("K_GROUP_COLLECT_SEND_AGAIN_" + voteID, System.currentTimeMillis())
    }

    fun isMessageHide(conversationID: String, channelId: String, msgID: String): Boolean {
        // The key joins the three ids with "_" and no prefix. decodeBool without a default returns
        // false when absent.
        return MMKV.mmkvWithID("QuWan").decodeBool(conversationID + "_" + channelId + "_" + msgID)
    }

    fun saveMessageHide(conversationID: String, channelId: String, msgID: String, isHide: Boolean): Boolean {
        return MMKV.mmkvWithID("QuWan").encode(conversationID + "_" + channelId + "_" + msgID, isHide)
    }

    fun getImConfigsGameBean(type: String?): ImConfigsGameBean? {
        try {
            // A null type becomes the suffix "null", matching saveImConfigsGameBean with a null
            // type. Parse failures return null.
            return Gson().fromJson<ImConfigsGameBean>(
                MMKV.mmkvWithID("QuWan").decodeString("K_DISCOVERY_GAME_CHAT_" + type, ""),
                object : TypeToken<ImConfigsGameBean>() {}.type
            )
        } catch (e: Throwable) {
            return null
        }
    }

    fun saveImConfigsGameBean(bean: ImConfigsGameBean?, type: String?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode(
            "K_DISCOVERY_GAME_CHAT_" + type, if (bean == null) "" else GsonUtils.toJson(bean)
        )
    }

    fun getTkStoreLastUpdateTime(): Long {
        // Returns 0 when never saved, otherwise whatever value the caller passed to
        // saveTkStoreLastUpdateTime.
        return MMKV.mmkvWithID("QuWan").decodeLong("K_TK_STORE_LAST_UPDATE_TIME", 0)
    }

    fun saveTkStoreLastUpdateTime(time: Long): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_TK_STORE_LAST_UPDATE_TIME", time)
    }
}
