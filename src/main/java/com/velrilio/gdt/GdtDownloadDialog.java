package com.velrilio.gdt;

import android.app.Activity;
import android.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

/**
 * Asks the user to confirm an app download started from a GDT ad; the answer goes back to GDT.
 * The install tip is added to the message when set.
 */
public class GdtDownloadDialog {

    private final Activity activity;
    private final String infoUrl;
    private final DownloadConfirmCallBack callBack;
    private boolean installTip;

    public GdtDownloadDialog(Activity activity, String infoUrl, DownloadConfirmCallBack callBack) {
        this.activity = activity;
        this.infoUrl = infoUrl;
        this.callBack = callBack;
    }

    public void setInstallTip() {
        installTip = true;
    }

    public void show() {
        String message = installTip ? infoUrl + "\n下载完成后将自动安装" : infoUrl;
        new AlertDialog.Builder(activity)
                .setTitle("确认下载")
                .setMessage(message)
                .setPositiveButton("下载", (dialog, which) -> {
                    if (callBack != null) callBack.onConfirm();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (callBack != null) callBack.onCancel();
                })
                .setOnCancelListener(dialog -> {
                    if (callBack != null) callBack.onCancel();
                })
                .show();
    }
}
