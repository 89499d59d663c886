// Stand-in for Tencent COS's CosXmlResult (com.qcloud.cos:cos-android, not served): the outcome of a
// request; accessUrl is the URL of the object.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;
}
