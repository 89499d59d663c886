// Stand-in for TUIKit's TUIChat (see TUIChatLog): the JSON envelope of the app's custom messages.
// businessID names the kind of card (see ChatMessageParser), data is its payload, content the
// text shown for it.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class MessageCustom implements Serializable {
    public String businessID;
    public Object data;
    public String content;
}
