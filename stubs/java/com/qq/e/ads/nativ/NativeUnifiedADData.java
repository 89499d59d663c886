// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): a native ad's data.
package com.qq.e.ads.nativ;

import com.qq.e.ads.LiteAbstractAD;

public interface NativeUnifiedADData extends LiteAbstractAD {
}
