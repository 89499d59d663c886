// Stand-in for TUIKit's TUICore (see ServiceInitializer): readable text for the IM error codes that
// the in-memory IM stand-in reports.
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {
    public static String convertIMError(int code, String msg) {
        switch (code) {
            case 6014:
                return "IM not logged in";
            case 6017:
                return "invalid parameters";
            case 6004:
                return "message not found";
            case 10007:
                return "not a member of the group";
            case 10010:
                return "group does not exist";
            case 20016:
                return "message can no longer be recalled";
            case 70001:
                return "UserSig expired or invalid";
            default:
                return msg;
        }
    }
}
