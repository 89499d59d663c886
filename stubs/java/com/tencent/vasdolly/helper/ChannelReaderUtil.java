// Stand-in for VasDolly's ChannelReaderUtil (com.tencent.vasdolly:helper, not served). VasDolly
// reads the channel written into the installed APK's signing block; this build writes none, so
// there is no channel to read and getChannel answers null.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
