// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the result
// of a bidding round that the host tells each bidding adapter.
package com.velrilio.sdk.models;

public class WMBidResult {

    public enum LoseReason { BID_FAIL, NO_FILL, LOW_FLOOR_PRICE, TIMEOUT, OTHER }

    public final boolean isWin;
    public final String winEcpm;
    public final String lossEcpm;
    public final String winChannel;
    public final LoseReason loseReason;
    public final int bidType;

    public WMBidResult(boolean isWin, String winEcpm, String lossEcpm, String winChannel) {
        this(isWin, winEcpm, lossEcpm, winChannel, null, 0);
    }

    public WMBidResult(boolean isWin, String winEcpm, String lossEcpm, String winChannel, LoseReason loseReason, int bidType) {
        this.isWin = isWin;
        this.winEcpm = winEcpm;
        this.lossEcpm = lossEcpm;
        this.winChannel = winChannel;
        this.loseReason = loseReason;
        this.bidType = bidType;
    }

    /**
     * The id a network uses for the winner's kind: a network's own bidding (bidType 1) gives that
     * network's id, any other kind gives 0 (another network).
     */
    public static int getBidType(int networkId, int bidType) {
        return bidType == 1 ? networkId : 0;
    }
}
