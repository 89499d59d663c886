/*
 * Bridges the internal DownloadConfirmCallback to the public AMAdDownloadConfirmListener. When
 * internal code asks for confirmation, showDownloadConfirm passes the activity and int through to
 * the listener with a Controller. That Controller routes calls back to the internal
 * ConfirmController. loadAppInfo converts the loaded ApkInfo or ErrorInfo into the public
 * AMAdApkInfo or AMError. onCancel and onConfirm pass straight through.
 */
package com.priritix.sdk.bridge;

import android.app.Activity;

import com.priritix.sdk.client.AMAdApkInfo;
import com.priritix.sdk.client.AMAdDownloadConfirmListener;
import com.priritix.sdk.client.AMError;
import com.priritix.sdk.internal.core.api.ad.common.ErrorInfo;
import com.priritix.sdk.internal.core.api.ad.download.confirm.ApkInfo;
import com.priritix.sdk.internal.core.api.ad.download.confirm.DownloadConfirmCallback;

public class DownloadConfirmAdapter implements DownloadConfirmCallback {

    /**
     * Called without a null check, so it must be non-null before showDownloadConfirm runs.
     */
    private AMAdDownloadConfirmListener listener;

    public DownloadConfirmAdapter(AMAdDownloadConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void showDownloadConfirm(Activity activity, int i, DownloadConfirmCallback.ConfirmController confirmer) {
        listener.onDownloadConfirm(activity, i, new AMAdDownloadConfirmListener.Controller() {
            @Override
            public void loadAppInfo(AMAdDownloadConfirmListener.ApkInfoLoadListener listener) {
                confirmer.loadApkInfo(new DownloadConfirmCallback.ApkInfoListener() {
                    @Override
                    public void onLoadFailed(ErrorInfo errorInfo) {
                        listener.onApkInfoLoadFailed(new AMError(errorInfo.getCode(),errorInfo.getMessage()));
                    }

                    @Override
                    public void onLoaded(ApkInfo apkInfo) {
                        // The fields are copied in constructor order: app name, version,
                        // description, developer, file size, icon URL, privacy URL, permissions
                        // URL.
                        listener.onApkInfo(new AMAdApkInfo(apkInfo.getAppName(),apkInfo.getVersionName(),apkInfo.getDescription(),apkInfo.getDeveloperName(),apkInfo.getFileSize(),apkInfo.getIconUrl(),apkInfo.getPrivacyPolicyUrl(),apkInfo.getPermissionsUrl()));
                    }
                });
            }
            @Override
            public void onCancel() {
                confirmer.onCancel();
            }

            @Override
            public void onConfirm() {
                confirmer.onConfirm();
            }
        });
    }
}
