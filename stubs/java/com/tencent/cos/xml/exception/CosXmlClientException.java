// Stand-in for Tencent COS's CosXmlClientException (com.qcloud.cos:cos-android, not served): a
// request that failed on this side, e.g. a missing file or no valid credentials.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlClientException extends QCloudClientException {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
