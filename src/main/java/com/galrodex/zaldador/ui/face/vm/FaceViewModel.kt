/*
 * Runs the emoji network requests for the UI: uploading a custom emoji, loading a circle's emojis
 * and loading custom emojis. Each method passes an API call, together with its matching LiveData
 * field, to the shared request helper, so observers of that field receive the outcome.
 */
package com.galrodex.zaldador.ui.face.vm

import androidx.lifecycle.MutableLiveData
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.bean.AppFaceBean
import com.zaldador.utilslib.bean.CustomFaceItem
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.CustomFaceEntity
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class FaceViewModel : BaseViewModel() {

    var addFaceResult = MutableLiveData<ResultState<CustomFaceItem>>()
    var getFacesResult = MutableLiveData<ResultState<CustomFaceEntity>>()         //自定义表情
    var appFaceBeanResult = MutableLiveData<ResultState<AppFaceBean>>()        //圈子表情

    /**
     *  上传自定义图片表情
     */
    fun addFace(emoji_url: String = "", loadingMsg: String = "") {
        // Only this request passes true and a caller-supplied message to the helper; the two read
        // requests pass false and an empty message.
        request({ getApiService().addCustomEmoji(emoji_url) }, addFaceResult, true, loadingMsg)
    }

    /**
     *  获取圈子下的表情
     */
    fun getAppFaces(circle_id: String?) {
        request({ getApiService().getAppCircleEmojis(circle_id) }, appFaceBeanResult, false, "")
    }

    /**
     *  获取自定义表情表情
     */
    fun getFaces() {
        // 本地没有自定义表情时才请求
        if (DodConfig.getCustomFaces().isEmpty()) {
            // Asks for page "1" with 300 items in one call. Once the local store is non-empty,
            // this overload does nothing, so a forced refresh must call the two-argument overload
            // directly.
            getFaces("1", 300)
        }
    }

    /**
     *  获取自定义表情表情
     */
    fun getFaces(page: String = "", page_size: Int) {
        // Since page has a default but page_size does not, skipping page needs a named argument,
        // e.g. getFaces(page_size = 50), which sends an empty page string.
        request({ getApiService().getCustomEmojis(page, page_size) }, getFacesResult, false, "")
    }

}
