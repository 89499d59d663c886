/*
 * Host hook that installs an APK from a file path.
 */
package com.tencent.mobileyybad.comm.pi

interface IYYBAdApkInstaller {
    /**
     * 返回 true 时表示采纳并使用了内部自定义安装器。
     */
    fun installApk(apkPath: String): Boolean
}
