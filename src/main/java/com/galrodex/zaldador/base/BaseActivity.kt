/*
 * Base class for data-binding activities that adds a loading dialog, a guard against launching the
 * same screen twice within a second, page-visit tracking, and a flow that downloads and installs
 * an APK. startDownload queues a DownloadManager request that saves to the app's external
 * Downloads folder under a new file name. It records the URL and registers a receiver for that
 * download id. When that download succeeds, the receiver shows a confirm dialog whose install
 * button calls startInstallation. If this app is not allowed to install packages, pendingInstall
 * is set and a settings dialog opens; onPostResume then retries the install and deletes the other
 * APKs in that folder. Only one download receiver is registered at a time.
 */
package com.galrodex.zaldador.base

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.dismissLoading as dismissLoadingExt
import com.galrodex.zaldador.ext.isLoggedIn
import com.galrodex.zaldador.ext.showLoadingDialog
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.mvvm.base.activity.BaseVmDbActivity
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.zyq.easypermission.EasyPermissionHelper
import java.io.File

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {
    /**
     * Class name or action of the last intent passed to checkDoubleClick, and the uptime at which
     * it was checked.
     */
    private var mActivityJumpTag: String? = null
    private var mClickTime: Long = 0
    private val mDownloadList = ArrayList<String>()
    /**
     * URLs whose download is still running; startDownload checks this only when allowRepeat is
     * false.
     */
    private val downloadingUrls = HashSet<String>()
    /**
     * Maps each DownloadManager id to its URL so the completion receiver can drop the matching
     * entry from downloadingUrls.
     */
    private val downloadIdUrls = HashMap<Long, String>()

    /**
     * Set when an install was blocked for lack of install permission; onPostResume reads it to
     * retry once the user returns from settings.
     */
    private var pendingInstall = false

    /**
     * File name, not a path, inside the external Downloads folder; each startDownload replaces it,
     * so only the latest download is installed.
     */
    internal var updateApkName: String? = null

    private var downloadReceiver: BroadcastReceiver? = null

    private var curPageReportData = ""

    override fun showLoading(message: String) {
        showLoadingDialog(message)
    }

    override fun dismissLoading() {
        dismissLoadingExt()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim) // 无过渡动画
    }

    /**
     * Null is stored as an empty string, so getCurPageReportData never returns null.
     */
    fun setCurPageReportData(str: String?) {
        curPageReportData = str ?: ""
    }

    fun getCurPageReportData(): String {
        return curPageReportData
    }

    /**
     * Reads what the launching intent carried under this key; an empty string is passed to
     * tracking when it is absent.
     */
    fun getPreviousPageReportData(): String {
        return intent?.getStringExtra("KEY_PREVIOUS_PAGE_DATA") ?: ""
    }

    /**
     * 上传页面浏览埋点
     */
    fun goUploadPageVisit(eventID: String?, pageID: String?, pageName: String?) {
        ThinkingDataUtils.trackPageVisit(eventID, pageName, pageID, EventResultProperties.successValue, getPreviousPageReportData())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissionHelper so requests made through it get their
        // callbacks.
        EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        // A null intent starts nothing, and an intent rejected by checkDoubleClick is dropped
        // silently.
        intent?.let {
            if (checkDoubleClick(it)) {
                super.startActivityForResult(it, requestCode)
            }
        }
    }

    override fun createObserver() {

    }

    fun isLogined(): Boolean {
        return isLoggedIn()
    }

    /**
     * @param intent
     * @return true 为可以跳
     */
    private fun checkDoubleClick(intent: Intent): Boolean {
        var tag: String? = null
        if (intent.component != null) {
            val component = intent.component
            if (component != null) {
                tag = intent.component!!.className
            }
        } else if (intent.action != null) {
            tag = intent.action
        } else {
            // Intents with neither a component nor an action are never throttled.
            return true
        }
        var isDoubleClick = false
        // For example, the same class at uptime 5000 and then 5800 blocks the second launch,
        // because 5000 >= 4800. The time is still updated to 5800, so a third attempt at 6500 is
        // also blocked, since 5800 >= 5500.
        if (tag == mActivityJumpTag && mClickTime >= SystemClock.uptimeMillis() - 1000) {
            isDoubleClick = true
        }
        mActivityJumpTag = tag
        mClickTime = SystemClock.uptimeMillis()
        return !isDoubleClick
    }

    /**
     * 注册下载完成广播接收器
     */
    private fun registerDownloadReceiver(downloadId: Long, downloadBiz: Int) {
        // 先注销可能存在的旧接收器
        unregisterDownloadReceiver()
        
        // 创建新的广播接收器，持有downloadId的强引用
        downloadReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val receivedId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // Tracking is cleared on any completion of this id, whether it succeeded or not,
                // so the URL can be requested again.
                if (receivedId == downloadId) {
                    downloadIdUrls.remove(downloadId)?.let { downloadingUrls.remove(it) }
                }
                // Only a successful status unregisters the receiver and looks for the file; any
                // other status leaves the receiver registered.
                if (receivedId != null && receivedId == downloadId && isDownloadSuccessful(downloadId)) {
                    unregisterDownloadReceiver()
                    
                    updateApkName?.let { apkFileName ->
                        // 获取下载目录中的实际文件
                        val downloadsDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return
                        val apkFile = File(downloadsDir, apkFileName)
                        if (apkFile.exists()) {
                            // 文件存在，显示安装对话框
                            showInstallDialog(apkFile, downloadBiz)
                        }
                    }
                }
            }
        }
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // Android 13 及以上设备需要指定接收者导出标识
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadReceiver, filter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(downloadReceiver, filter)
        }
    }

    /**
     * 查询下载任务是否已成功完成
     */
    private fun isDownloadSuccessful(downloadId: Long): Boolean {
        // Returns true only when a row exists and its status is STATUS_SUCCESSFUL. A null cursor,
        // an empty result or a missing column all give false, and use closes the cursor.
        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                return index >= 0 && cursor.getInt(index) == DownloadManager.STATUS_SUCCESSFUL
            }
        }
        return false
    }

    /**
     * 注销下载完成广播接收器
     */
    internal fun unregisterDownloadReceiver() {
        // unregisterReceiver throws if the receiver is not registered. The error is swallowed and
        // the field is cleared in finally, so the next register starts clean. Because
        // registerDownloadReceiver calls this first, starting a new download stops listening for
        // the earlier one.
        try {
            downloadReceiver?.let {
                unregisterReceiver(it)
            }
        } catch (e: Exception) {
            // 忽略注销错误
        } finally {
            this.downloadReceiver = null
        }
    }

    /**
     * 开始下载APK文件
     * @param apkUrl APK下载链接
     * @param startDownloadListener 下载开始监听器
     * @param allowRepeat 是否允许重复下载
     */
    fun startDownload(
        apkUrl: String,
        startDownloadListener: (() -> Unit)? = null,
        allowRepeat: Boolean = true,
        downloadBiz: Int = 1
    ) {
        // With the default allowRepeat of true, the same URL can be queued again while an earlier
        // copy is still running.
        if (!allowRepeat && downloadingUrls.contains(apkUrl)) {
            return
        }

        downloadingUrls.add(apkUrl)
        
        startDownloadListener?.invoke()
        // A name of the form update_<millis>.apk gives each download its own file.
        updateApkName = "update_${System.currentTimeMillis()}.apk"
        val request = DownloadManager.Request(Uri.parse(apkUrl))
            .setTitle(getString(R.string.download_notification_title))
            .setDescription(getString(R.string.download_notification_description))
            .setDestinationInExternalFilesDir(
                this,
                Environment.DIRECTORY_DOWNLOADS,
                updateApkName
            )

        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadId = downloadManager.enqueue(request)
        // The id is recorded before the receiver is registered, so the receiver can find the URL
        // on completion.
        downloadIdUrls[downloadId] = apkUrl

        // 注册下载完成广播接收器
        registerDownloadReceiver(downloadId, downloadBiz)
        // Value 2 also selects the alternate title and text in showInstallDialog.
        if (downloadBiz == 2) {
            CacheUtil.setSilenceDownloadK5()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // This runs after onResume, which is when the user comes back from the unknown-sources
        // settings screen.
        if (pendingInstall) {
            updateApkName?.let { apkFileName ->
                // 检查apkFileName是否有效
                if (apkFileName.isNotBlank()) {
                    // 标记为已处理，防止重复处理
                    pendingInstall = false
            
                    // 获取文件并重新安装
                    val downloadsDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return@let
                    val apkFile = File(downloadsDir, apkFileName)
                    if (apkFile.exists()) {
                        // If permission is still missing, startInstallation sets pendingInstall
                        // again, so the settings dialog reappears on each return.
                        startInstallation(apkFile)
                        // 清理不需要的APK文件
                        updateApkName?.let { cleanUpOldApkFiles(it) }
                    }
                }
            }
        }
    }
    
    /**
     * 清理旧的和不需要的APK文件
     */
    private fun cleanUpOldApkFiles(exceptFileName: String) {
        try {
            // Only direct children of the Downloads folder are checked; subfolders are left alone.
            val downloadsDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return
            val files = downloadsDir.listFiles()
            
            // 遍历并删除除了指定文件以外的所有APK文件
            files?.forEach { file ->
                if (file.isFile && file.name.endsWith(".apk") && file.name != exceptFileName) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            // 忽略删除失败的错误
        } catch (e: Throwable) {
            // 忽略所有可能的错误
        }
    }

    internal fun showInstallDialog(apkFile: File, downloadBiz: Int) {
        // Showing a DialogFragment after state is saved throws an IllegalStateException, so the
        // dialog is skipped instead.
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) return
        
        val dialog = CommonButtonDlg()
        if (downloadBiz == 2) {
            dialog.setTitle(getString(R.string.update_download_complete_k5))
            dialog.setContent(getString(R.string.is_install_immediately_k5))
        } else {
            dialog.setTitle(getString(R.string.update_download_complete))
            dialog.setContent(getString(R.string.is_install_immediately))
        }
        dialog.setLeftBtnTxt(getString(R.string.app_cancel))
        dialog.setRightBtnTxt(getString(R.string.install))
        dialog.setLeftCallBack {
            dialog.dismiss()
        }
        dialog.setRightCallBack {
            dialog.dismiss()
            // Installs the same file whose download just finished.
            startInstallation(apkFile)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        
        val fm = supportFragmentManager ?: return
        if (isFinishing || isDestroyed || fm.isStateSaved) return
        dialog.show(fm, "downloadComplete")
    }

    /**
     * 开始安装APK文件
     */
    private fun startInstallation(apkFile: File) {
        if (apkFile.exists()) {
            // The authority must match a FileProvider declared with authority
            // <package>.fileprovider and a path covering this folder; otherwise getUriForFile
            // throws.
            val apkUri = FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                apkFile
            )
            
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(apkUri, "application/vnd.android.package-archive")
                // Lets the package installer read the content URI, which it could not open
                // otherwise.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // Reports whether the user has allowed this app to install packages.
            if (packageManager.canRequestPackageInstalls()) {
                // 已经有权限，直接安装
                startActivity(intent)
            } else {
                // 没有权限，标记需要安装并请求权限
                pendingInstall = true
                showAppSettingsDialog()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun showAppSettingsDialog() {
        val dialog = CommonButtonDlg()
        dialog.setTitle(getString(R.string.need_install_permission))
        dialog.setContent(getString(R.string.allow_this_install))
        dialog.setLeftBtnTxt(getString(R.string.app_cancel))
        dialog.setRightBtnTxt(getString(R.string.go_setting))
        dialog.setLeftCallBack {
            dialog.dismiss()
        }
        dialog.setRightCallBack {
            dialog.dismiss()
            // Opens this app's own entry in the install-unknown-apps settings; returning from it
            // triggers onPostResume.
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                data = Uri.parse("package:$packageName")
            }
            startActivity(intent)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        
        dialog.show(supportFragmentManager, "unknownSource")
    }

    override fun onDestroy() {
        super.onDestroy()
        // 确保销毁时注销广播接收器
        unregisterDownloadReceiver()
    }

    abstract override fun layoutId(): Int

    abstract override fun initView(savedInstanceState: Bundle?)
}
