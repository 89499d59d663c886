/*
 * Takes a package name and returns true when that app is installed.
 */
package com.tencent.mobileyybad.comm.pi

/**
 * Host-provided installed-app checker.
 */
interface AppInstallationChecker {
    fun isAppInstalled(packageName: String): Boolean
}
