// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): an ad that takes bidding results.
package com.qq.e.ads;

import java.util.Map;

public interface LiteAbstractAD {
    void sendWinNotification(Map<String, Object> info);

    void sendLossNotification(Map<String, Object> info);
}
