// Stand-in for the Tencent IM SDK (see V2TIMCallback): file element (local path only).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMFileElem implements Serializable {
    private final String path;
    private final String fileName;

    V2TIMFileElem(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

}
