// Stand-in for the Tencent IM SDK (see V2TIMCallback): custom element (JSON payload) of a message.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMCustomElem implements Serializable {
    private final byte[] data;
    private final String description;

    V2TIMCustomElem(byte[] data, String description) {
        this.data = data;
        this.description = description;
    }

    public byte[] getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

}
