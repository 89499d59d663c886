// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): the answer to a download confirm.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
