// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a plain banner, shown as an
// empty view inside the slot's container.
package com.priritix.sdk.client.banner;

import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMBaseAd;

public class AMBannerAd extends AMBaseAd {

    public AMBannerAd(AMAdLoadSlot slot, int ecpm) {
        super(slot, ecpm);
    }
}
