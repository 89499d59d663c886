/*
 * Requests fresh temporary credentials into qFlashRecognizerResultBeanResult, but only when the
 * cached ones are missing or past expired_time. It uses the same seconds-based check as
 * QCloudFlashRecognizerManager.
 */
package com.galrodex.zaldador.util.qcloud

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.QFlashRecognizerResultBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class QCosxmlViewModel : BaseViewModel() {

    var qFlashRecognizerResultBeanResult = MutableLiveData<ResultState<QFlashRecognizerResultBean>>()

    fun getStstTmpSecretKey() {
        val qFlashRecognizerResultBean = CacheUtil.getQFlashRecognizerResultBean()
        val currentTime = System.currentTimeMillis() / 1000
        if (qFlashRecognizerResultBean == null || qFlashRecognizerResultBean.expired_time < currentTime) {
            // When the cache is still valid, no request is made and the LiveData is not updated.
            // This method does not save the response to CacheUtil.
            request({ getApiService().getStsTempSecretKey() }, qFlashRecognizerResultBeanResult)
        }
    }
}
