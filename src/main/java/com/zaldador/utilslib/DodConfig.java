/*
 * Holds process-wide static state for the chat layer. This covers the signed-in user's id, name
 * and phone, and per-id lookup maps for nicknames, titles, aliases, remarks, descriptions,
 * signatures, levels and read flags. It also keeps id sets stored as maps from id to itself
 * (pinned, hidden, trusted, system bots), official accounts, and face and bubble drawables. The
 * id-classification methods decide by exact string or whole-string regex which ids are system
 * bots, team halls or small groups. All of it is plain static fields shared by every caller, with
 * no synchronization; init stores the context once and reset empties most of the per-user data.
 */
package com.zaldador.utilslib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;

import com.zaldador.utilslib.bean.AppFaceBean;
import com.zaldador.utilslib.bean.ChatBubble;
import com.zaldador.utilslib.bean.CustomFaceItem;
import com.zaldador.utilslib.bean.OfficialBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 缓存一些静态数据
 */
public class DodConfig {

    public static Context appContext;
    public static boolean initialized = false;

    /**
     * Only the first call stores the context. Later calls return early even with a different
     * context, because initialized stays true and reset does not clear it.
     */
    public static void init(Context context) {
        if (initialized) {
            return;
        }
        appContext = context;
        initialized = true;
    }

    /**
     * Fixed ids compared against conversation ids; newFriendBotId is also one of the two ids
     * isSpecialSystemBot accepts.
     */
    public static String strangeMsgBotId = "strange_msg";
    public static String noticeHelperBotId = "system_notice_helper_bot";
    public static String newFriendBotId = "system_new_friend_bot";

     /*
    自己的信息
     */
    public static String selfId = "";
    public static String selfName = "";
    public static String selfPhone = "";
    public static void setSelfId(String selfId) {
        DodConfig.selfId = selfId;
    }
    public static String getSelfId() {
        return selfId;
    }
    public static void setSelfName(String selfName) {
        DodConfig.selfName = selfName;
    }
    public static String getSelfName() {
        return selfName;
    }
    public static void setSelfPhone(String selfPhone) {
        DodConfig.selfPhone = selfPhone;
    }
    public static String getSelfPhone() {
        return selfPhone;
    }
    /** The user's nickname in the current circle. */
    public static String serverNickName = "";
    public static void setServerNickName(String serverNickName) {
        DodConfig.serverNickName = serverNickName;
    }

     /**
      * Whole-string match, so system_circle_42_bot qualifies but an id with anything after _bot
      * does not. Since \w also matches underscores, system_circle_a_b_bot passes too. The id must
      * not be null, as matches is called on it directly.
      */
     public static boolean isSystemCircleBot(String id){
        return id.matches("system_circle_\\w*_bot");
    }
    /**
     * Exact comparison; a null or empty id returns false before comparing.
     */
    public static boolean isActivityHelperBot(String id){
        if (TextUtils.isEmpty(id)) return false;
        return TextUtils.equals(id , "system_activity_helper_bot");
    }

    /**
     * Broadest bot test: any id that starts with system_ and ends with _bot passes, so circle,
     * game-partner, notice-helper and new-friend bot ids all qualify, while strange_msg does not.
     * The id must be non-null.
     */
    public static boolean isSystemBot(String id){
        return id.matches("system_\\w*_bot");
    }

    /**
     * Matches ids such as system_game_partner_7_bot; every such id also passes isSystemBot.
     */
    public static boolean isGamePartnerBot(String id){
        return id.matches("system_game_partner_\\w*_bot");
    }
    /**
     * Null and empty ids return false here without reaching the regex.
     */
    public static boolean isSystemGroupTeamHall(String id){
        if (TextUtils.isEmpty(id)) return false;
        return isGroupTeamHallId(id);
    }
    /**
     * Groups whose input does not wait for the user's circle rights to load: the system team
     * halls, which belong to no circle.
     */
    public static boolean isPermissionExemptGroupId(String id){
        return isSystemGroupTeamHall(id);
    }
    /**
     * True only for the activity-helper id and the new-friend id, both of which fit the
     * system_..._bot pattern. A null id must not be passed, because isSystemBot is evaluated
     * first.
     */
    public static boolean isSpecialSystemBot(String id){
        return isSystemBot(id) && (
                TextUtils.equals(id, "system_activity_helper_bot") ||
                        TextUtils.equals(id, DodConfig.newFriendBotId));
    }
    public static boolean isGroupTeamHallId(String id){
        if (TextUtils.isEmpty(id)) return false;
        // Pattern.compile(...).pattern() gives back the same regex string, so this is a
        // whole-string match; for example, @TGS#_system_group_team_hall_01 returns true.
        boolean isGroupTeamHall = id.matches(Pattern.compile("@TGS#_system_group_team_hall_\\w*").pattern());
        return isGroupTeamHall;
    }
    public static boolean isSmallGroup(String id){
        if (TextUtils.isEmpty(id)) return false;
        // The brackets are escaped and therefore literal. An id matches when it has the
        // @PRI#_[small_ prefix, then word characters, a closing bracket and more word characters,
        // for example @PRI#_[small_ab]cd.
        boolean privateSmallId = id.matches("@PRI#_\\[small_\\w*\\]\\w*");
        return privateSmallId;
    }

    /**
     * A group id is usable when it is neither null nor empty.
     */
    public static boolean isValidGroupId(String id) {
        return !TextUtils.isEmpty(id);
    }

    /**
     * The map getters below return null for an unknown id and return "" only when the map field
     * itself is null, so callers must handle both cases.
     */
    public static Map<String, String> nickMap = new HashMap<>();
    public static Map<String, String> displayNames = new HashMap<>();
    public static Map<String, String> remarkMap = new HashMap<>();
    /**
     * Used as a set: addSystemBotId stores id to id and isSystemBotId checks the key. clearRemarks
     * also empties it.
     */
    public static Map<String, String> systemBotIds = new HashMap<>();
    public static Map<String, String> titleMap = new HashMap<>();
    public static Map<String, String> aliasMap = new HashMap<>();
    public static Map<String, String> extraMap = new HashMap<>();
    public static Map<String, String> pinnedIds = new HashMap<>();
    public static Map<String, String> signatureMap = new HashMap<>();
    public static Map<String, String> descMap = new HashMap<>();
    public static Map<String, String> hiddenIds = new HashMap<>();
    public static Map<String, Boolean> readFlags = new HashMap<>();
    public static Map<String, Integer> levelMap = new HashMap<>();
    public static Map<String, OfficialBean> officialByName = new HashMap<>();
    public static Map<String, OfficialBean> officialById = new HashMap<>();

    /**
     * Keeps the caller's map by reference, so later changes to it show through here and reset
     * clears it. Passing null makes getNick return "".
     */
    public static void setNickMap(Map<String, String> nickMap) {
        DodConfig.nickMap = nickMap;
    }

    public static String getNick(String id) {
        if (nickMap != null) {
            return nickMap.get(id);
        }
        return "";
    }
    public static void putDisplayName(String id,String name) {
        if (displayNames != null) {
            displayNames.put(id, name);
        }
    }
    public static String getDisplayName(String id) {
        if (displayNames != null) {
            return displayNames.get(id);
        }
        return "";
    }

    /**
     * Keys are the decimal string of an int id, which matches how getOfficialById builds its
     * lookup key.
     */
    public static void setOfficialById(Map<String, OfficialBean> officialById) {
        DodConfig.officialById = officialById;
    }
    /**
     * Stores whatever getOfficialById returns for id, including null when that id is unknown. In
     * that case a later getOfficialByName for this name yields null.
     */
    public static void putOfficialByName(String name, int id) {
        DodConfig.officialByName.put(name, DodConfig.getOfficialById(id));
    }
    public static OfficialBean getOfficialById(int id) {
        if (officialById != null){
            // For example, id 7 looks up key "7". The result is null on a miss or when the map is
            // null.
            return officialById.get(id+"");
        }
        return null;
    }
    public static OfficialBean getOfficialBean(int id) {
        return getOfficialById(id);
    }
    public static OfficialBean findOfficialBean(int id) {
        return getOfficialById(id);
    }
    public static OfficialBean getOfficialByName(String name) {
        if (officialByName != null){
            return officialByName.get(name);
        }
        return null;
    }
    public static void putLevel(String id,int level) {
        if (levelMap != null) {
            levelMap.put(id, level);
        }
    }
    /**
     * A missing id and a null map both give 0, so a stored level of 0 cannot be told apart from no
     * entry.
     */
    public static int getLevel(String id) {
        if (levelMap != null) {
            Integer level = levelMap.get(id);
            return level==null?0:level;
        }
        return 0;
    }

    public static void clearReadFlags() {
        readFlags.clear();
    }

    public static void clearTitles() {
        titleMap.clear();
    }
    public static void putTitle(String id ,String t) {
        titleMap.put(id, t);
    }
    public static String getTitle(String id) {
        if (titleMap != null) {
            return titleMap.get(id);
        }
        return "";
    }
    public static void setReadFlag(String id,boolean t) {
        readFlags.put(id, t);
    }
    /**
     * Unknown ids read as false. The value is fetched once for the null check and again to unbox
     * it.
     */
    public static boolean getReadFlag(String id) {
        if (readFlags != null && readFlags.get(id) != null){
            return readFlags.get(id);
        }
        return false;
    }
    public static void clearAliases() {
        aliasMap.clear();
    }
    public static void putAlias(String id ,String a) {
        aliasMap.put(id, a);
    }
    public static String getAlias(String id) {
        if (aliasMap != null) {
            return aliasMap.get(id);
        }
        return "";
    }

    public static void addSystemBotId(String id) {
        systemBotIds.put(id, id);
    }
    public static boolean isSystemBotId(String id) {
        return systemBotIds.containsKey(id);
    }

    /**
     * Empties the system-bot ids as well as the remarks, so isSystemBotId returns false for every
     * id until bots are added again.
     */
    public static void clearRemarks() {
        remarkMap.clear();
        systemBotIds.clear();
    }
    public static void putRemark(String id, String r) {
        remarkMap.put(id, r);
    }
    public static String getRemark(String id) {
        if (remarkMap != null) {
            return remarkMap.get(id);
        }
        return "";
    }
    public static String getDesc(String id) {
        if (descMap != null) {
            return descMap.get(id);
        }
        return "";
    }
    public static void clearDescs() {
        descMap.clear();
    }

    public static void putSignature(String id, String sign) {
        signatureMap.put(id, sign);
    }


    public static String getSignature(String id) {
        if (signatureMap != null) {
            return signatureMap.get(id);
        }
        return "";
    }

    public static void putDesc(String id, String desc){
        descMap.put(id, desc);
    }
    /**
     * Pinning an id twice just overwrites the same entry, and unpin on an unknown id does nothing.
     */
    public static void pin(String id) {
        pinnedIds.put(id,id);
    }
    public static void unpin(String id) {
        pinnedIds.remove(id);
    }
    public static void clearPinned() {
        pinnedIds.clear();
    }
    public static boolean isPinned(String id) {
        return pinnedIds.containsKey(id);
    }
    /**
     * A group is pinned when its id was pinned like any other conversation id.
     */
    public static boolean isPinnedGroup(String id) {
        return isPinned(id);
    }

    /**
     * Hidden ids are removed only in bulk, through clearHidden or reset.
     */
    public static void hide(String id){
        hiddenIds.put(id,id);
    }

    public static boolean isHidden(String id) {
        return hiddenIds.containsKey(id);
    }

    public static void clearHidden() {
        hiddenIds.clear();
    }

    /**
     * 表情配置对象
     */
    public static AppFaceBean faceBean;
    public static AppFaceBean getFaceBean(){
        return faceBean;
    }
    public static void setFaceBean(AppFaceBean bean){
        faceBean = bean;
    }
    /**
     * Returns null for a null or empty name as well as for an unknown one.
     */
    public static Drawable getFaceDrawable(String imgName) {
        if (faceDrawables != null && !TextUtils.isEmpty(imgName)){
            return faceDrawables.get(imgName);
        }
        return null;
    }

    public static void putFaceDrawable(String imgName, Drawable drawable){
        if (faceDrawables != null){
            faceDrawables.put(imgName, drawable);
        }
    }

    public static List<CustomFaceItem> customFaces = new ArrayList<>();

    /**
     * Inserts at index 0, so the list is kept newest first. The list is the one last passed to
     * setCustomFaces, if any.
     */
    public static void addCustomFace(CustomFaceItem customFace){
        if (customFaces != null){
            customFaces.add(0, customFace);
        }
    }
    /**
     * Stores the given list itself, so addCustomFace and reset act on the caller's list. reset
     * needs the list to be non-null, since it clears it unconditionally.
     */
    public static void setCustomFaces(List<CustomFaceItem> items){
        customFaces = items;
    }
    public static void saveCustomFaces(List<CustomFaceItem> items){
        setCustomFaces(items);
    }
    public static List<CustomFaceItem> getCustomFaces(){
        return customFaces;
    }
    public static Map<String, NinePatchDrawable> bubbleDrawables = new HashMap<>();
    public static void putBubbleDrawable(String key, NinePatchDrawable drawable){
        bubbleDrawables.put(key, drawable);
    }
    public static NinePatchDrawable getBubbleDrawable(String key){
        return bubbleDrawables.get(key);
    }
    /**
     * Returns a boxed Boolean taken from containsKey, so the result is never null.
     */
    public static Boolean hasBubbleDrawable(String key) {
        return bubbleDrawables.containsKey(key);
    }


    public static Map<String, Drawable> faceDrawables = new HashMap<>();

    public static ChatBubble chatBubble = null;
    public static void setChatBubble(ChatBubble bubble){
        chatBubble = bubble;
    }
    public static ChatBubble getChatBubble(){
        return chatBubble;
    }
    /**
     * A null trustedIds map means no id counts as trusted.
     */
    public static boolean isTrusted(String id) {
        if (trustedIds != null) {
            return trustedIds.containsKey(id);
        }
        return false;
    }

    public static void clearTrusted() {
        if (trustedIds != null) {
            trustedIds.clear();
        }
    }
    public static void trust(String id) {
        if (trustedIds != null) {
            trustedIds.put(id, id);
        }
    }
    /**
     * Routes to trust or untrust, so setTrusted(id, false) for an id that was never trusted
     * changes nothing.
     */
    public static void setTrusted(String groupId, boolean isTrusted) {
        if (isTrusted) {
            trust(groupId);
        } else {
            untrust(groupId);
        }
    }
    public static void untrust(String id) {
        if (trustedIds != null) {
            trustedIds.remove(id);
        }
    }
    public static Map<String, String> trustedIds = new HashMap<>();

    public static String pendingUrl = "";
    public static String pendingTitle = "";
    public static int pendingCount;
    public static String pendingTag = "";

    /**
     * Clears the user's id and phone and the per-user maps and lists. selfName, serverNickName,
     * display names, levels, signatures, officialById, drawables, chatBubble, the pending fields
     * and the initialized flag keep their values. nickMap is null-checked here, but customFaces
     * and officialByName are not.
     */
    public static void reset() {
        selfId = "";
        selfPhone = "";
        if (nickMap != null) nickMap.clear();
        customFaces.clear();
        officialByName.clear();
        faceBean = null;

        clearTitles();
        clearAliases();
        clearRemarks();
        clearDescs();
        clearReadFlags();
        clearHidden();
        clearPinned();
        clearTrusted();
    }
}
