// Stand-in for the RichAuth carrier one-tap login SDK's AuthLoginClickListener (com.rich.oauth, not
// served): told when the login button on the SDK's page is pressed.
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface AuthLoginClickListener {
    void onLoginClickStart(Context context, JSONObject jsonObj);

    void onLoginClickComplete(Context context, JSONObject jsonObj);
}
