package com.tencent.rdelivery.reshub.api

/**
 * [IRes] 加载失败相关的错误信息，描述错误原因，供调用者参考，如下载失败的错误码、错误信息。
 */
interface IResLoadError {
    fun code(): Int

    fun message(): String

    /**
     * Null when no throwable caused the failure.
     */
    fun exception(): Throwable?

    /**
     * subCode
     *   -1000以上是资源管理内部的错误
     *   （比如资源保存到本地时，校验sha256失败 -static的值）
     *   其他是网络下载的错误，代表http code（可以进一步分析下载失败的捕获错误code，比如404等 -static的值）
     */
    fun subErrorCode(): Int?
}
