/*
 * Shows a full-width dialog anchored at the bottom for a download-app ad, built from a
 * DownloadAppInfo. onCreate inflates the layout, and bindViews then fills in the name, developer,
 * icon and version and wires the buttons. Through onClick, the permission, privacy and description
 * links open in the SDK browser, and the close icon dismisses the dialog. The download button gets
 * the listener supplied by setDownloadClickListener.
 */
package com.youdao.sdk.nativeads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.youdao.sdk.R;
import com.youdao.sdk.common.YouDaoBrowser;

import java.util.Collections;
import java.util.Map;

/**
 * 下载app广告的dialog
 *
 */
public class DownloadDialog extends Dialog implements View.OnClickListener {
    public final DownloadAppInfo appInfo;
    public View.OnClickListener downloadClickListener;

    public DownloadDialog(@NonNull Context context, @NonNull DownloadAppInfo appInfo) {
        super(context, R.style.YoudaoAdDownloadDialog);
        this.appInfo = appInfo;
    }

    /**
     * Must run after setContentView, since findViewById needs the inflated layout. The download
     * listener is read here, so setDownloadClickListener has to be called before the dialog is
     * created; a later call does not rebind the button.
     */
    public final void bindViews() {
        findViewById(R.id.close_iv).setOnClickListener(this);
        findViewById(R.id.permission_tv).setOnClickListener(this);
        findViewById(R.id.privacy_tv).setOnClickListener(this);
        findViewById(R.id.app_des_tv).setOnClickListener(this);
        findViewById(R.id.download_tv).setOnClickListener(downloadClickListener);
        //app name
        TextView nameTv = (TextView) findViewById(R.id.app_name_tv);
        nameTv.setText(appInfo.getAppTitle());
        //app developer
        TextView developerTv = (TextView) findViewById(R.id.developer_tv);
        developerTv.setText(getContext().getResources().getString(R.string.youdao_adsdk_download_app_developer, appInfo.getDeveloperName()));
        //icon
        ImageView iconIv = (ImageView) findViewById(R.id.icon_iv);
        loadIcon(appInfo.getAppIconImage(), iconIv);
        //version
        TextView versionTv = (TextView) findViewById(R.id.download_app_version_tv);
        // INVISIBLE rather than GONE keeps the version line's space in the layout when there is no
        // version.
        if(TextUtils.isEmpty(appInfo.getAppVersion())){
            versionTv.setVisibility(View.INVISIBLE);
        }else{
            versionTv.setVisibility(View.VISIBLE);
            versionTv.setText(getContext().getResources().getString(R.string.youdao_adsdk_download_app_version, appInfo.getAppVersion()));
        }
    }

    /**
     * Requests one image and, on success, looks the bitmap up by that same url key; on failure the
     * view keeps what it showed.
     */
    public final void loadIcon(final String url, final ImageView imageView) {
        ImageService.loadImages(getContext(), Collections.singletonList(url), new ImageService.ImageServiceListener() {
            @Override
            public void onSuccess(Map bitmaps) {
                Bitmap bitmap = (Bitmap) bitmaps.get(url);
                imageView.setImageBitmap(bitmap);
            }
            @Override
            public void onFail() {
            }
        });
    }


    public void setDownloadClickListener(View.OnClickListener downloadClickListener) {
        this.downloadClickListener = downloadClickListener;
    }

    @Override
    public void onClick(View v) {
        // Of the views wired in bindViews, close_iv is the only other one using this listener, so
        // the final branch acts as close.
        if(v.getId() == R.id.permission_tv){
            YouDaoBrowser.openUrl(getContext(),appInfo.getAppPermission());
        }else if(v.getId() == R.id.privacy_tv){
            YouDaoBrowser.openUrl(getContext(),appInfo.getPrivacyPolicy());
        }else if(v.getId() == R.id.app_des_tv){
            YouDaoBrowser.openUrl(getContext(),appInfo.getAppDescUrl());
        }else{
            //取消按钮
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.youdao_adsdk_dialog_download);
        // Tapping outside or pressing back both dismiss the dialog.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

        bindViews();
    }
}
