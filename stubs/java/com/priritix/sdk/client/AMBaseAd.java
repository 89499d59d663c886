// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): what the plain ads of every
// type share: the slot they were loaded for, their price, the bidding result told to them and
// whether they were shown or destroyed.
package com.priritix.sdk.client;

import java.util.Map;

public abstract class AMBaseAd implements AMAdInterface {

    protected final AMAdLoadSlot slot;
    private final int ecpm;
    private final AMAdExtras extras = new AMAdExtras();
    private Boolean bidWon;
    protected boolean shown;
    protected boolean destroyed;

    protected AMBaseAd(AMAdLoadSlot slot, int ecpm) {
        this.slot = slot;
        this.ecpm = ecpm;
        extras.putData("EXTRA_network_placementId", slot.getSlotId());
    }

    @Override
    public String getSource() {
        return "am";
    }

    @Override
    public int getEcpm() {
        return ecpm;
    }

    @Override
    public AMAdExtras getAdExtras() {
        return extras;
    }

    @Override
    public void notifyBidSuccess(int price) {
        bidWon = Boolean.TRUE;
    }

    @Override
    public void notifyBidFail(int winPrice, int reason, Map<String, Object> extra) {
        bidWon = Boolean.FALSE;
    }

    /** The bidding result told to this ad, or null when none was. */
    public Boolean getBidWon() {
        return bidWon;
    }

    public boolean isValid() {
        return !shown && !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    /** Whether the ad can show now; otherwise the error to report. */
    protected AMError showError() {
        if (destroyed) return new AMError(AMError.CODE_SHOW, "ad destroyed");
        if (shown) return new AMError(AMError.CODE_SHOW, "ad already shown");
        return null;
    }
}
