/*
 * Uploads and saves a user avatar in two separate steps. silentUploadAvatar gets upload data from
 * uploadImages under the avatars/user/ prefix, then passes it to QCosxmlManager to push the image
 * file, and posts the resulting access URL to silentUploadAvatarUrl. The class does not chain the
 * steps: silentModifyAvatar must be called with that URL to save it, and its outcome goes to
 * silentModifyAvatarResult. These requests use CacheUtil.token rather than the temporary token.
 */
package com.galrodex.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.ext.uploadImages
import com.galrodex.zaldador.network.getApiService
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.model.bean.QCosxmlResultBean
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.tencent.cos.xml.transfer.COSXMLUploadTask.COSXMLUploadTaskResult

class SilentViewModel: BaseViewModel() {
    var silentUploadAvatarUrl: MutableLiveData<String> = MutableLiveData()
    var silentModifyAvatarResult: MutableLiveData<ResultState<UserInfoBean>> = MutableLiveData()

    fun silentModifyAvatar(avatar: String? = null) {
        // A null avatar makes this call do nothing: no request is sent and
        // silentModifyAvatarResult is not updated.
        avatar?.let {
            val map = HashMap<String, String>()
            map["avatar"] = avatar
            request({ getApiService().updateUserBaseInfo(CacheUtil.token, map) }, silentModifyAvatarResult)
        }
    }
    fun silentUploadAvatar(context: Context, uploadImgBean: UploadImgBean){
        // The cast requires the context to be a LifecycleOwner, such as an activity, or it throws
        // ClassCastException; that owner's lifecycleScope is the scope handed to uploadImages.
        uploadImages(arrayListOf(uploadImgBean), "avatars/user/", (context as LifecycleOwner).lifecycleScope,
            object : DataCallBack<QCosxmlResultBean> {
                override fun onProgress(
                    complete: Long,
                    target: Long,
                    bean: UploadImgBean?
                ) {
                    super.onProgress(complete, target, bean)
                }
                override fun onSuccess(data: QCosxmlResultBean) {
                    // The data delivered by the first step configures the manager, and the file
                    // path and formatted name come from the same uploadImgBean that was passed to
                    // uploadImages.
                    QCosxmlManager("avatars/user/", data).uploadSingleFile(
                        uploadImgBean.imgPath,
                        uploadImgBean.formatImageName,
                        object : DataCallBack<COSXMLUploadTaskResult?> {

                            override fun onProgress(
                                complete: Long,
                                target: Long,
                                bean: UploadImgBean?
                            ) {
                            }

                            override fun onSuccess(data: COSXMLUploadTaskResult?) {
                                data?.let {
                                    // postValue can be called from any thread, so the URL reaches
                                    // observers whichever thread runs this callback; a null result
                                    // posts nothing.
                                    silentUploadAvatarUrl.postValue(it.accessUrl)
                                }
                            }

                            override fun onFailed(code: Int, msg: String) {
                                // A failed file upload is only shown as a toast, and
                                // silentUploadAvatarUrl keeps its previous value.
                                ToastUtils.showShort(msg)
                            }

                        })
                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                }
            }
        )
    }
}
