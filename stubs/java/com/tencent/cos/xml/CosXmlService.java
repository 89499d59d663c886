// Stand-in for Tencent COS's CosXmlService (com.qcloud.cos:cos-android, not served). COS cannot be
// reached from this machine: the objects of each bucket are kept as files under
// <app files dir>/cos/<bucket>/<key>, and an object's URL is the file:// URL of that file.
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;

public class CosXmlService {

    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;
    /** A path, not a File: the app keeps upload beans holding tasks of this service as JSON (Gson), which reads no java.io.File on this JVM. */
    private final String root;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
        this.root = new File(context.getFilesDir(), "cos").getPath();
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    public QCloudCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    /** The file that holds key in bucket. */
    public File getObjectFile(String bucket, String key) {
        String path = key.startsWith("/") ? key.substring(1) : key;
        return new File(new File(root, bucket), path);
    }

    public String getObjectUrl(String bucket, String key) {
        return Uri.fromFile(getObjectFile(bucket, key)).toString();
    }
}
