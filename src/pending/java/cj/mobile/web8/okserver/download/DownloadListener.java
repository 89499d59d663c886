/*
 * Progress listener whose finish result is a File, carrying a tag fixed at construction.
 */
package cj.mobile.web8.okserver.download;

import cj.mobile.web8.okserver.ProgressListener;

import java.io.File;

public abstract class DownloadListener implements ProgressListener<File> {
    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }
}
