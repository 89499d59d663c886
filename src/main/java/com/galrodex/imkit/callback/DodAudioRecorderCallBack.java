package com.galrodex.imkit.callback;

/**
 * Gets a finished recording: its file path and length in milliseconds.
 */
public abstract class DodAudioRecorderCallBack {
    public abstract void onSuccess(String path, int duration);
}
