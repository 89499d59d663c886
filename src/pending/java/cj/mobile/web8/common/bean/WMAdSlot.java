/*
 * Describes an ad slot request: slot id, size, orientation, mute state, countdown, bid token,
 * user, reward data and an ext map. Callers fill a WMAdSlot.Builder with chained setters and then
 * call builder(), which copies every builder field into a new WMAdSlot. Later builder changes do
 * not reach slots already built, except through the ext map, which is shared rather than copied.
 * The string constants hold values produced by dexc.a when the class is initialized.
 */
package cj.mobile.web8.common.bean;

import cj.mobile.web8.common.utils.GsonUtils;
import cj.mobile.web8.dexc;

import java.util.Map;

public class WMAdSlot {
    /**
     * 横屏
     */
    public static final int HORIZONTAL = 1;

    /**
     * 竖屏
     */
    public static final int VERTICAL = 2;

    public static final String EXT_SPLASH_KEY = dexc.a("fyu`tqmbti`cfbo");
    public static final String EXT_patch_KEY = dexc.a("fyu`qbudi`cfbo");

    /**
     * Each value is computed once by dexc.a during class initialization and then reused.
     */
    public static final String RewardCodeKey = dexc.a("SfxbseDpefLfz");
    public static final String RewardMsgKey = dexc.a("SfxbseNthLfz");
    public static final String RewardUserIdKey = dexc.a("SfxbseVtfsJeLfz");
    public static final String RewardExtKey = dexc.a("SfxbseFyuLfz");
    public static final String RewardNameKey = dexc.a("SfxbseObnfLfz");
    public static final String RewardAmountKey = dexc.a("SfxbseBnpvouLfz");


    public String userId;
    public String rewardExt;
    public String slotId;
    public String serverBidToken;
    public int adWidth;
    public int adHeight;
    /**
     * Meant to hold HORIZONTAL or VERTICAL, but any int is stored unchanged. It is 0 when never
     * set.
     */
    public int orientation;
    /**
     * This is the same Map instance the builder held, so edits made to it after building are
     * visible through getExt.
     */
    public Map<String, Object> ext;
    public int countDownDuration;
    public boolean muted = true;
    /**
     * Shows whether muted was chosen explicitly. A default builder gives muted true with
     * isMutedSet false, while setMuted(true) gives true and true, so a reader can tell a default
     * apart from a choice.
     */
    public boolean isMutedSet = false;

    /**
     * Copies each builder field directly without checks, so a missing slotId or a zero width and
     * height pass through.
     */
    public WMAdSlot(Builder builder) {
        this.slotId = builder.slotId;
        this.adWidth = builder.adWidth;
        this.adHeight = builder.adHeight;
        this.orientation = builder.orientation;
        this.muted = builder.muted;
        this.isMutedSet = builder.isMutedSet;
        this.ext = builder.ext;
        this.countDownDuration = builder.countDownDuration;
        this.serverBidToken = builder.serverBidToken;
        this.userId = builder.userId;
        this.rewardExt = builder.rewardExt;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public int getCountDownDuration() {
        return countDownDuration;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getRewardExt() {
        return rewardExt;
    }

    public String getServerBidToken() {
        return serverBidToken;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isMutedSet() {
        return isMutedSet;
    }

    public static class Builder {
        public String userId;
        /**
         * 激励广告额外信息（JSON）
         */
        public String rewardExt;
        public String slotId;
        public String serverBidToken;
        public int adWidth;
        public int adHeight;
        public int orientation;
        public Map<String, Object> ext;
        public int countDownDuration;
        public boolean muted = true;
        public boolean isMutedSet = false;

        /**
         * Each call creates a new WMAdSlot from the builder's current state, so one builder can
         * produce several slots.
         */
        public WMAdSlot builder() {
            return new WMAdSlot(this);
        }

        public Builder setAdSize(int width, int height) {
            adWidth = width;
            adHeight = height;
            return this;
        }

        public Builder setCountDownDuration(int countDownDuration) {
            this.countDownDuration = countDownDuration;
            return this;
        }

        public Builder setExt(Map<String, Object> ext) {
            this.ext = ext;
            return this;
        }

        /**
         * Also sets isMutedSet, which stays true for this builder even if setMuted is later called
         * with another value.
         */
        public Builder setMuted(boolean muted) {
            this.muted = muted;
            isMutedSet = true;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * Serializes the map to a JSON string with GsonUtils. A null or empty map returns early
         * and leaves any earlier rewardExt in place, so passing an empty map cannot clear it.
         */
        public Builder setRewardExt(Map<String, Object> rewardExt) {
            if (rewardExt == null || rewardExt.isEmpty()) {
                return this;
            }
            this.rewardExt = GsonUtils.getInstance().toJson(rewardExt);
            return this;
        }

        public Builder setServerBidToken(String token) {
            this.serverBidToken = token;
            return this;
        }

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
