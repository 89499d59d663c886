/*
 * Keeps WebView data directories from clashing across processes on Android P and later. In a
 * process other than the main one, handleDir gives WebView a per-process data-directory suffix;
 * this has to happen before the process creates any WebView, or WebView throws and the catch below
 * swallows it. It then lists candidate webview_data.lock paths, including Huawei-specific
 * directories, and takes the first one that exists. If a file lock on that file cannot be taken,
 * the file is deleted and recreated empty. Every step catches and prints its own exceptions, so
 * the calls never throw to the caller.
 */
package com.galrodex.zaldador.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.RomUtils
import java.io.File
import java.io.RandomAccessFile

object WebViewDirUtil {

    /**
     * 文件已删除且不存在时重新创建
     */
    fun createFileIfNeeded(file: File, deleted: Boolean) {
        try {
            if (deleted && !file.exists()) {
                file.createNewFile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun getCurrentProcessName(context: Context): String? {
        val pid = Process.myPid()
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        mActivityManager?.runningAppProcesses?.firstOrNull {
            pid == it?.pid
        }?.processName?.let {
            return it
        }
        return null
    }


    /**
     * 处理 WebView 数据目录：非主进程时设置独立的目录后缀，并处理第一个存在的目录
     */
    @RequiresApi(Build.VERSION_CODES.P)
    fun handleDir(context: Context) {
        try {
            val webViewDirFileSet = mutableSetOf<String>()
            val myDataDirPath = context.dataDir.absolutePath //获取app data目录路径
            // A null process name still counts as a non-main process; the package name then serves
            // as the suffix.
            val currentProcessName = getCurrentProcessName(context)//获取当前进程名
            // 防止多个进程同时使用同一个data目录（可通过
            // WebView.setDataDirectorySuffix(String) 使每个进程都使用自己独立的目录）
            val webViewDataDirSuffix = if (context.packageName != currentProcessName) {
                "" + (currentProcessName ?: context.packageName).also { dirSuffix ->
                    WebView.setDataDirectorySuffix(dirSuffix)
                }
            } else {
                "" + context.packageName
            }
            // For a process named "pkg:remote", the candidate becomes
            // dataDir/app_webview_pkg:remote/webview_data.lock.
            if (currentProcessName != context.packageName) {
                webViewDirFileSet.add(myDataDirPath + "/app_webview_" + webViewDataDirSuffix + "/webview_data.lock")
                if (RomUtils.isHuawei()) {
                    webViewDirFileSet.add(myDataDirPath + "/app_hws_webview_" + webViewDataDirSuffix + "/webview_data.lock")
                }
            } else {
                // The main process checks both the default unsuffixed directory and a
                // package-suffixed one, in that order.
                webViewDirFileSet.add(myDataDirPath + "/app_webview/webview_data.lock")
                webViewDirFileSet.add(myDataDirPath + "/app_webview_" + webViewDataDirSuffix + "/webview_data.lock")
                if (RomUtils.isHuawei()) {
                    webViewDirFileSet.add(myDataDirPath + "/app_hws_webview/webview_data.lock")
                    webViewDirFileSet.add(myDataDirPath + "/app_hws_webview_" + webViewDataDirSuffix + "/webview_data.lock")
                }
            }

            // mutableSetOf keeps insertion order, so the earliest listed path that exists wins,
            // and only that one file is handled.
            val targetFile = webViewDirFileSet.asSequence()
                .map { File(it) }
                .firstOrNull { it.exists() }

            if (targetFile != null) {
                deleteFileIfUnlocked(targetFile)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 尝试对文件加锁，未能获得锁时删除并重新创建文件
     */
    @RequiresApi(Build.VERSION_CODES.P)
    @SuppressLint("LongLogTag")
    private fun deleteFileIfUnlocked(file: File) {
        try {
            val channel = RandomAccessFile(file, "rw").channel
            // tryLock returns null when another process holds the lock. If this process already
            // holds it, it throws instead, and that case reaches the catch below.
            val lock = channel.tryLock()
            if (lock != null) {
                // A lock that was obtained is released at once; this check only probes whether the
                // file is free.
                lock.close()
            } else {
                //被其他进程占用
                createFileIfNeeded(file, file.delete())
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // After an error, the file is deleted and recreated only if it still exists.
            createFileIfNeeded(file, if (file.exists()) file.delete() else false)
        }
    }
}
