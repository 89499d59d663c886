// Stand-in for the Tencent IM SDK (see V2TIMCallback): group members of the in-memory IM.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class V2TIMGroupManager {
    private final V2TIMStore store = V2TIMStore.INSTANCE;

    V2TIMGroupManager() {
    }

    /** Sets a member's name card in one group; only the name card is taken from info. */
    public void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        // Neither login nor permission is checked here, so any caller may change any member's name
        // card, whereas the IM SDK lets an ordinary member change only their own.
        synchronized (store) {
            V2TIMStore.Group g = store.groups.get(groupID);
            if (g == null) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
                return;
            }
            V2TIMGroupMemberFullInfo member = g.members.get(info.getUserID());
            if (member == null) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_NOT_GROUP_MEMBER, "not a member: " + info.getUserID());
                return;
            }
            member.nameCard = info.getNameCard();
        }
        V2TIMStore.succeed(callback);
    }

    /**
     * Members whose chosen fields contain any keyword (ignoring case), by group id. Only groups
     * that have a match appear in the result.
     */
    public void searchGroupMembers(V2TIMGroupMemberSearchParam param,
                                   V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>> callback) {
        if (store.loginUser == null) {
            V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (param.keywordList == null || param.keywordList.isEmpty()) {
            V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "keywordList is empty");
            return;
        }
        HashMap<String, List<V2TIMGroupMemberFullInfo>> result = new HashMap<>();
        synchronized (store) {
            for (V2TIMStore.Group g : store.groups.values()) {
                if (param.groupIDList != null ? !param.groupIDList.contains(g.groupID)
                        : !g.members.containsKey(store.loginUser)) {
                    continue;
                }
                List<V2TIMGroupMemberFullInfo> found = new ArrayList<>();
                for (V2TIMGroupMemberFullInfo m : g.members.values()) {
                    if (matches(param, m)) {
                        found.add(m);
                    }
                }
                if (!found.isEmpty()) {
                    result.put(g.groupID, found);
                }
            }
        }
        V2TIMStore.succeed(callback, result);
    }

    private static boolean matches(V2TIMGroupMemberSearchParam param, V2TIMGroupMemberFullInfo m) {
        for (String keyword : param.keywordList) {
            String k = keyword.toLowerCase();
            if ((param.searchMemberUserID && contains(m.getUserID(), k))
                    || (param.searchMemberNickName && contains(m.getNickName(), k))
                    || (param.searchMemberNameCard && contains(m.getNameCard(), k))) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(String field, String keyword) {
        return field != null && field.toLowerCase().contains(keyword);
    }
}
