/*
 * Holds two playback flags whose setters return this for chaining.
 */
package cj.mobile.web8.common.nativepot;

public class WMVideoOption {
    /**
     * Defaults to true, so a new option is silent until setSilence(false) is called. isAutoPlay
     * instead starts as false.
     */
    public boolean isSilence = true;
    public boolean isAutoPlay;

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public boolean isSilence() {
        return isSilence;
    }

    public WMVideoOption setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
        return this;
    }

    public WMVideoOption setSilence(boolean silence) {
        isSilence = silence;
        return this;
    }
}
