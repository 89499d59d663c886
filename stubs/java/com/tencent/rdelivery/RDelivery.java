// Stand-in for Tencent RDelivery (com.tencent.rdelivery, not served), the remote-config client.
// Its server cannot be reached here, so it holds no configuration.
package com.tencent.rdelivery;

public class RDelivery {
}
