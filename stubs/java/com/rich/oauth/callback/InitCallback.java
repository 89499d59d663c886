// Stand-in for the RichAuth carrier one-tap login SDK's InitCallback (com.rich.oauth, not served).
package com.rich.oauth.callback;

public interface InitCallback {
    void onInitSuccess();

    void onInitFailure(String errorMsg);
}
