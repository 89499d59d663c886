/*
 * Backs the registration profile screen: each public method starts an API call through request(),
 * which reports its outcome into one of three LiveData holders that the screen observes. The
 * nickname and profile-update calls carry the temporary token from CacheUtil, while the avatar
 * recommendation call sends no token.
 */
package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.RandomNicknameBean
import com.galrodex.model.bean.RecommendAvatarBean
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

/**
 * 用户设置信息（注册时使用）
 */
class SetInformationViewModel : BaseViewModel()  {
    var modifyResult: MutableLiveData<ResultState<UserInfoBean>> = MutableLiveData()
    var getRandomNicknameResult: MutableLiveData<ResultState<RandomNicknameBean>> = MutableLiveData()
    var getRecommendAvatarResult: MutableLiveData<ResultState<RecommendAvatarBean>> = MutableLiveData()

    /**
     * 随机用户名
     */
    fun getRandomNickname(){
        request({ getApiService().getRandomNickname(CacheUtil.getTempToken()) }, getRandomNicknameResult)
    }

    /**
     * 获取推荐头像
     */
    fun getRegisterAvatars(){
        request({ getApiService().getRecommendAvatars() }, getRecommendAvatarResult)
    }

    /**
     * 修改用户信息
     * @param gender 性别
     * @param nickname 昵称
     */
    fun modifyInfo(gender: Int?, nickname: String?, avatar: String? = null){
        // Only non-null arguments become form fields, so a null gender or nickname is left out of
        // the request; for example modifyInfo(1, null) sends only gender = "1".
        val map = HashMap<String, String>()
        gender?.let {
            map["gender"] = gender.toString()
        }
        nickname?.let {
            map["nickname"] = nickname
        }
        avatar?.let { map["avatar"] = avatar }
        request({ getApiService().updateUserBaseInfo(CacheUtil.getTempToken(), map) }, modifyResult)
    }
}
