// Stand-in for the Tencent IM SDK (see V2TIMCallback): a group member with the time of joining.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    long joinTime;

}
