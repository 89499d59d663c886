// Stand-in for UMeng Share's SHARE_MEDIA (com.umeng.umsdk:share-core, not served): share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
