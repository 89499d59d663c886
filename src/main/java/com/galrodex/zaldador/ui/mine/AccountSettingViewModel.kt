/*
 * Handles the account settings screen: it sends profile changes to the API and uploads avatar and
 * background images. Profile calls go through request, which reports each outcome as a ResultState
 * on its own LiveData. Each image upload has two stages. uploadImages returns a QCosxmlResultBean,
 * which is used to build a QCosxmlManager that uploads the single file. Upload callbacks use
 * postValue, so they can fire on any thread. A successful background upload then calls
 * updateUserBackground with the new URL.
 */
package com.galrodex.zaldador.ui.mine

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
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
import com.galrodex.mvvm.util.ZHToastUtils
import com.tencent.cos.xml.transfer.COSXMLUploadTask.COSXMLUploadTaskResult

class AccountSettingViewModel : BaseViewModel() {
    /**
     * Set to true when the avatar upload ends, whether it worked or failed, so it marks the end of
     * the upload, not success; uploadUrl shows the outcome.
     */
    var uploadResult: MutableLiveData<Boolean> = MutableLiveData()
    var uploadUrl: MutableLiveData<String?> = MutableLiveData()

    var updateNicknameResult: MutableLiveData<ResultState<Void?>> = MutableLiveData()
    var updateSignatureResult: MutableLiveData<ResultState<Void?>> = MutableLiveData()

    var modifyInfoResult: MutableLiveData<ResultState<UserInfoBean?>> = MutableLiveData()

    /**
     * Only arguments that are not null become map entries, so modifyInfo(gender = 1) sends just
     * {"gender": "1"}. With no arguments the request still goes out, with an empty map.
     */
    fun modifyInfo(gender: Int? = null, nickname: String? = null, avatar: String? = null) {
        val itemMap = HashMap<String, String>()
        gender?.let {
            itemMap["gender"] = it.toString()
        }
        nickname?.let {
            itemMap["nickname"] = it
        }
        avatar?.let {
            itemMap["avatar"] = it
        }
        // Fall back to the temporary token when no regular token is stored
        val tempToken = if (CacheUtil.token.isNullOrBlank()) {
            CacheUtil.getTempToken()
        } else {
            CacheUtil.token
        }
        // The request uses the token chosen above, not the default one, and its ResultState lands
        // in modifyInfoResult.
        request({ getApiService().updateUserBaseInfo(tempToken, itemMap) }, modifyInfoResult)
    }

    fun updateNickname(nickname:String){
        request({ getApiService().updateNickname(nickname) }, updateNicknameResult, true, "")
    }

    fun updateSignature(signature:String){
        request({ getApiService().updateUserSignature(signature) }, updateSignatureResult, true, "")
    }

    /**
     * Set to 1 after a successful background upload and to -1 when either upload stage fails.
     */
    var uploadPersonalBgState: MutableLiveData<Int> = MutableLiveData()
    var personalBgUrl: MutableLiveData<String> = MutableLiveData()
    var updateUserBackgroundResult: MutableLiveData<ResultState<Void?>> = MutableLiveData()

    fun updateUserBackground(background: String){
        request({ getApiService().updateUserBackground(background) }, updateUserBackgroundResult)
    }

    /**
     * The context must also be a LifecycleOwner, or the cast throws ClassCastException; the upload
     * runs in its lifecycleScope. The same "avatars/user/" prefix goes to both stages.
     */
    fun uploadImage(context: Context, uploadImgBean: UploadImgBean) {
        val uploadImgBeanList: MutableList<UploadImgBean> = mutableListOf()
        uploadImgBeanList.add(uploadImgBean)
        uploadImages(uploadImgBeanList, "avatars/user/", (context as LifecycleOwner).lifecycleScope, object :DataCallBack<QCosxmlResultBean> {
            override fun onProgress(complete: Long, target: Long, uploadImgBean: UploadImgBean?) {
                super.onProgress(complete, target, uploadImgBean)
            }
            override fun onSuccess(data: QCosxmlResultBean) {
                val mQCosxmlManager = QCosxmlManager("avatars/user/",data)
                mQCosxmlManager.uploadSingleFile(uploadImgBean.imgPath, uploadImgBean.formatImageName, object :DataCallBack<COSXMLUploadTaskResult?> {
                    override fun onProgress(complete: Long, target: Long, uploadImgBean: UploadImgBean?) {

                    }
                    override fun onSuccess(data: COSXMLUploadTaskResult?) {
                        // The done flag is posted before the URL. A null result ends the upload
                        // without any URL.
                        uploadResult.postValue(true)
                        data?.let {
                            uploadUrl.postValue(data.accessUrl)
                        }
                    }
                    override fun onFailed(code:Int,msg: String) {
                        // A failed file upload also posts true, so observers must use uploadUrl to
                        // tell success from failure; the error message is shown as a toast.
                        uploadResult.postValue(true)
                        ZHToastUtils.showLongFormat(msg)
                    }
                })
            }

            override fun onFailed(code:Int,msg:String) {
                super.onFailed(code, msg)
                // The upload ends here too, so the loading dialog waiting on uploadResult closes.
                uploadResult.postValue(true)
            }
        })
    }

    /**
     * Same two-stage flow as uploadImage under the "photo/" prefix, but progress is reported
     * through uploadPersonalBgState rather than a Boolean.
     */
    fun uploadPersonalBackground(context: Context, uploadImgBean: UploadImgBean) {
        val uploadImgBeanList: MutableList<UploadImgBean> = mutableListOf()
        uploadImgBeanList.add(uploadImgBean)
        uploadImages(uploadImgBeanList, "photo/", (context as LifecycleOwner).lifecycleScope, object :DataCallBack<QCosxmlResultBean> {
            override fun onProgress(complete: Long, target: Long, uploadImgBean: UploadImgBean?) {
                super.onProgress(complete, target, uploadImgBean)
            }

            override fun onSuccess(data: QCosxmlResultBean) {
                val mQCosxmlManager = QCosxmlManager("photo/",data)
                mQCosxmlManager.uploadSingleFile(uploadImgBean.imgPath, uploadImgBean.formatImageName, object :DataCallBack<COSXMLUploadTaskResult?> {
                    override fun onProgress(complete: Long, target: Long, uploadImgBean: UploadImgBean?) {

                    }

                    override fun onSuccess(data: COSXMLUploadTaskResult?) {
                        uploadPersonalBgState.postValue(1)
                        data?.let {
                            val accessUrl = it.accessUrl
                            // Saves the new URL as the user's background on the server; that
                            // result goes to updateUserBackgroundResult. personalBgUrl is posted
                            // next either way, so the screen can show the image before the server
                            // confirms it.
                            updateUserBackground(accessUrl)
                            personalBgUrl.postValue(it.accessUrl)
                        }
                    }

                    override fun onFailed(code:Int,msg: String) {
                        // -1 is also posted when the first stage fails, so observers see one
                        // failure value for both stages.
                        uploadPersonalBgState.postValue(-1)
                        ZHToastUtils.showLongFormat(msg)
                    }
                })
            }

            override fun onFailed(code:Int,msg:String) {
                super.onFailed(code, msg)
                // A failed key request is a failed upload too.
                uploadPersonalBgState.postValue(-1)
            }

        })
    }
}
