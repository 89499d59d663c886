// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): an HTTP request's content type
// and the listener its response goes to.
package com.youdao.sdk.other;

public class RequestHandler {

    public interface Listener {
        void onResponse(String url, HttpResponse response);
    }

    private final Listener listener;
    private final String contentType;

    public RequestHandler(Listener listener, String contentType) {
        this.listener = listener;
        this.contentType = contentType;
    }

    public Listener getListener() {
        return listener;
    }

    public String getContentType() {
        return contentType;
    }
}
