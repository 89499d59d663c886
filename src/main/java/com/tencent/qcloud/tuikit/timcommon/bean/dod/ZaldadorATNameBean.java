package com.tencent.qcloud.tuikit.timcommon.bean.dod;

import java.io.Serializable;

/**
 * One @ mention entry of ZaldadorMessageATNameLocationBean. Nothing in the app reads its fields yet.
 */
public class ZaldadorATNameBean implements Serializable {
}
