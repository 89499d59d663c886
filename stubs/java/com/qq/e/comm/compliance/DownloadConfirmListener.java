// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): asked before an app download starts.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
