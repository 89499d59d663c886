// Stand-in for RDelivery's HttpsURLConnection network (com.tencent.rdelivery, not served): the
// IRNetwork handed to ResHub/RDelivery. The stand-ins make no requests through it.
package com.tencent.rdelivery.dependencyimpl;

import android.content.Context;

import com.tencent.raft.standard.net.IRNetwork;

public class HttpsURLConnectionNetwork implements IRNetwork {

    private final Context context;

    public HttpsURLConnectionNetwork(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
