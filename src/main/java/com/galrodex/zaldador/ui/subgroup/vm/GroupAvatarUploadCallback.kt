/*
 * Uploads a group avatar in two stages: the outer onSuccess builds a QCosxmlManager from reqId and
 * the returned QCosxmlResultBean to upload bean.imgPath, and an inner callback handles that
 * upload. The view model's uploadServerAvatarState is posted 1 after the file upload and -1 if
 * either stage fails. After a successful upload, the file's access URL is sent to
 * modifyGroupAvatar.
 */
package com.galrodex.zaldador.ui.subgroup.vm

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.model.bean.QCosxmlResultBean
import com.galrodex.model.bean.UploadImgBean
import com.tencent.cos.xml.transfer.COSXMLUploadTask

//上传群头像的回调
class GroupAvatarUploadCallback(
    private val reqId: String,
    private val bean: UploadImgBean,
    private val model: SubGroupViewModel,
    private val id: String,
    private val biz: Int,
    private val localPath: String
) : DataCallBack<QCosxmlResultBean> {
    override fun onSuccess(data: QCosxmlResultBean) {
        QCosxmlManager(reqId, data).uploadSingleFile(
            bean.imgPath,
            bean.formatImageName,
            object :
                DataCallBack<COSXMLUploadTask.COSXMLUploadTaskResult?> {
                // Progress reports are ignored.
                override fun onProgress(
                    complete: Long,
                    target: Long,
                    uploadImgBean: UploadImgBean?
                ) {
                }

                override fun onSuccess(data: COSXMLUploadTask.COSXMLUploadTaskResult?) {
                    model.uploadServerAvatarState.postValue(1)
                    // With a null result the state stays at 1, but no avatar change is requested.
                    data?.let {
                        model.modifyGroupAvatar(id, biz, "", it.accessUrl, localPath)
                    }
                }

                override fun onFailed(code: Int, msg: String) {
                    model.uploadServerAvatarState.postValue(-1)
                    // Only this second-stage failure also shows msg to the user.
                    ToastUtils.showShort(msg)
                }
            }
        )
    }

    // A failure in the first step ends the upload too, so it is posted as -1.
    override fun onFailed(code: Int, msg: String) {
        model.uploadServerAvatarState.postValue(-1)
    }
}
