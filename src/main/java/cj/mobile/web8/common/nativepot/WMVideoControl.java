/*
 * Playback controls for a video: start, resume, pause, stop, and switching silence on or off.
 */
package cj.mobile.web8.common.nativepot;

public interface WMVideoControl {
    void start();

    void resume();

    void pause();

    void stop();

    void setSilence(boolean isSilence);
}
