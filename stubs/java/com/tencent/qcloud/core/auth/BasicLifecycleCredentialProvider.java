// Stand-in for Tencent Cloud's BasicLifecycleCredentialProvider (qcloud-foundation, not served):
// keeps the credentials that fetchNewCredentials gives and fetches new ones once they are no
// longer valid.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {

    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    @Override
    public synchronized QCloudCredentials getCredentials() throws QCloudClientException {
        if (credentials == null || !credentials.isValid()) {
            QCloudLifecycleCredentials fresh = fetchNewCredentials();
            if (fresh == null || !fresh.isValid()) {
                throw new QCloudClientException("fetched credentials are not valid");
            }
            credentials = fresh;
        }
        return credentials;
    }
}
