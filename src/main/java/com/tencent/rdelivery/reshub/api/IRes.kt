/*
 * Describes a resource as IResCallback.onComplete passes it; properties are read-only.
 */
package com.tencent.rdelivery.reshub.api

/**
 * 资源：资源 id、版本号与本地文件路径（未下载到本地时为 null）。
 */
interface IRes {
    val resId: String

    val version: Long

    val localPath: String?
}
