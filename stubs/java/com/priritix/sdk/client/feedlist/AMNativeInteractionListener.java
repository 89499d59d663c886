// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a bound native ad's events.
package com.priritix.sdk.client.feedlist;

import com.priritix.sdk.client.AMError;

public interface AMNativeInteractionListener {
    void onAdExposed();

    void onAdClicked();

    void onAdError(AMError error);

    void onADStatusChanged(int status);

    void onLoadApkProgress(int progress);
}
