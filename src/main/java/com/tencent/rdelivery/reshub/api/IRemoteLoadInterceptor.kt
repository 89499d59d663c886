package com.tencent.rdelivery.reshub.api

/**
 * 业务拦截器，经 [IResHub.setRemoteLoadInterceptor] 设置。
 */
interface IRemoteLoadInterceptor
