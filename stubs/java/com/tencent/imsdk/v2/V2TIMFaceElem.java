// Stand-in for the Tencent IM SDK (see V2TIMCallback): face (sticker) element of a message.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMFaceElem implements Serializable {
    private final int index;
    private final byte[] data;

    V2TIMFaceElem(int index, byte[] data) {
        this.index = index;
        this.data = data;
    }

    public int getIndex() {
        return index;
    }

    public byte[] getData() {
        return data;
    }
}
