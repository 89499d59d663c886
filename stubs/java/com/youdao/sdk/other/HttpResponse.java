// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): an HTTP response.
package com.youdao.sdk.other;

public class HttpResponse {

    private final int statusCode;
    private final byte[] body;

    public HttpResponse(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body == null ? new byte[0] : body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getContentLength() {
        return body.length;
    }

    public byte[] getBody() {
        return body;
    }
}
