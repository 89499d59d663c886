package com.tencent.rdelivery.reshub.api

/**
 * 资源刷新监听，经 [IResHub.setResRefreshListener] 设置。
 */
interface IResRefreshListener
