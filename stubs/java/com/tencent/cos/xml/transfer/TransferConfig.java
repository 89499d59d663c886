// Stand-in for Tencent COS's TransferConfig (com.qcloud.cos:cos-android, not served): from which
// size on an upload is sent in parts (2 MiB).
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    final long divisionForUpload;

    private TransferConfig(Builder builder) {
        divisionForUpload = builder.divisionForUpload;
    }

    public static class Builder {
        private final long divisionForUpload = 2L * 1024 * 1024;

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
