/*
 * Callbacks that report a video's errors, start, stop and completion.
 */
package cj.mobile.web8.common.nativepot;

public interface WMVideoListener {

    void onError(String msg);

    void onStart();

    void onStop();

    void onComplete();
}
