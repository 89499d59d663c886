// Stand-in for the Tencent IM SDK (see V2TIMCallback): signaling (invitation) events. The in-memory IM
// carries no signaling, so nothing calls these.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMSignalingListener {
    public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
    }
}
