// Stand-in for the RichAuth carrier one-tap login SDK's PreLoginCallback (com.rich.oauth, not served).
package com.rich.oauth.callback;

public interface PreLoginCallback {
    void onPreLoginSuccess();

    void onPreLoginFailure(String errorMsg);
}
