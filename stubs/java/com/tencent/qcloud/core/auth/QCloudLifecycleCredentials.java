// Stand-in for Tencent Cloud's QCloudLifecycleCredentials (qcloud-foundation, not served):
// credentials that are valid for a time window.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    /** True while now (in seconds) lies inside the credentials' window. */
    boolean isValid();
}
