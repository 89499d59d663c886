// Stand-in for Tencent Cloud's QCloudCredentials (qcloud-foundation, not served).
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
