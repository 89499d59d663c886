package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.SubGroupRecommendGame
import com.galrodex.mvvm.network.BaseResponse

/**
 * 获取推荐的游戏列表
 */
suspend fun getRecommendGameListRequest(
): BaseResponse<SubGroupRecommendGame> =
    getApiService().getRecommendGameCircles()
