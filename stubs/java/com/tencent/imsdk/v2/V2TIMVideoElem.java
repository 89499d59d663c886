// Stand-in for the Tencent IM SDK (see V2TIMCallback): video element (local paths only).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMVideoElem implements Serializable {
    private final String videoPath;
    private final String snapshotPath;

    V2TIMVideoElem(String videoPath, String snapshotPath) {
        this.videoPath = videoPath;
        this.snapshotPath = snapshotPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

}
