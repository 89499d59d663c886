// Stand-in for the RichAuth carrier one-tap login SDK's TokenCallback (com.rich.oauth, not served).
package com.rich.oauth.callback;

public interface TokenCallback {
    void onTokenSuccessResult(String token, String carrier);

    void onTokenFailureResult(String error);
}
