package com.tencent.rdelivery.reshub.api

/**
 * ResHub 实例的额外参数。
 */
class ResHubInstanceExtraParams
