/*
 * Exposes server-management operations to the UI. Each public method starts one network call
 * through request, handing it a lambda around a getApiService() method and the MutableLiveData
 * that receives its ResultState. No method returns a result; a caller triggers a method and then
 * observes the matching field. The two upload methods chain three steps: uploadImages, whose
 * success yields a QCosxmlResultBean; QCosxmlManager.uploadSingleFile built from that bean; and
 * finally the matching modify call with the resulting access URL. Their outcome shows up both in
 * an Int state field and in the ResultState of the final call.
 */
package com.galrodex.zaldador.ui.server

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.ext.uploadImages
import com.galrodex.zaldador.network.getApiService
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.model.bean.IdMemberList
import com.galrodex.model.bean.IdentityGroupSearchAddMemberList
import com.galrodex.model.bean.ProhibitionList
import com.galrodex.model.bean.QCosxmlResultBean
import com.galrodex.model.bean.ServerIdentityGroup
import com.galrodex.model.bean.ServerInfo
import com.galrodex.model.bean.ServerResult
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.model.bean.ViewableChannelList
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.tencent.cos.xml.transfer.COSXMLUploadTask

/**
 * Holds one LiveData per operation, so results of different calls never land in the same field,
 * while repeated calls of one method share its field.
 */
class ServerViewModel : BaseViewModel() {

    /**
     * Filled only by serverPage.
     */
    var serverPageResult = MutableLiveData<ResultState<ServerInfo>>()
    var modifyServerAvatarResult = MutableLiveData<ResultState<Void>>()
    var updateServerBackgroundResult = MutableLiveData<ResultState<Void>>()
    var modifyServerNameResult = MutableLiveData<ResultState<Void>>()
    var modifyServerOverviewResult = MutableLiveData<ResultState<Void>>()
    var getProhibitionListResult = MutableLiveData<ResultState<ProhibitionList>>()
    var removeProhibitionResult = MutableLiveData<ResultState<Void>>()
    var getServerIdentityGroupsResult = MutableLiveData<ResultState<ServerIdentityGroup>>()
    var getIdViewableChannelsResult = MutableLiveData<ResultState<ViewableChannelList>>()
    var getIdMemberListResult = MutableLiveData<ResultState<IdMemberList>>()
    var deleteIdentityGroupMemberResult = MutableLiveData<ResultState<Void>>()
    var addIdentityGroupMemberResult = MutableLiveData<ResultState<Void>>()
    var createIdentityGroupResult = MutableLiveData<ResultState<Void>>()
    var deleteIdentityGroupResult = MutableLiveData<ResultState<Void>>()
    var modifyIdentityGroupResult = MutableLiveData<ResultState<Void>>()
    var getServerMemberListResult = MutableLiveData<ResultState<IdMemberList>>()
    var identityGroupSearchAddMemberResult =
        MutableLiveData<ResultState<IdentityGroupSearchAddMemberList>>()
    var quiteCircleResult = MutableLiveData<ResultState<ServerResult>>()

    var uploadResult = MutableLiveData<Boolean>()
    var uploadUrl = MutableLiveData<String>()

    /**
     * Set only by uploadServerBackground: 1 once the file upload succeeds, -1 once either upload
     * step fails. It stays null until the first upload finishes.
     */
    var uploadServerBgState = MutableLiveData<Int>()

    /**
     * Same 1 / -1 scheme as uploadServerBgState, set only by uploadServerAvatar.
     */
    var uploadServerAvatarState = MutableLiveData<Int>()

    /**
     * uids may be null and is passed to the API unchanged, as in deleteIdentityGroupMember.
     */
    fun addIdentityGroupMember(groupId: String, uids: Array<String>?) {
        request(
            service = { getApiService().addIdentityGroupMembers(groupId, uids) },
            resultState = addIdentityGroupMemberResult)
    }

    /**
     * Every argument is nullable and forwarded as given; this method checks nothing.
     */
    fun createIdentityGroup(
        serverId: String?,
        name: String?,
        colour: String?,
        privilege: String?,
        uids: Array<String>?
    ) {
        request(
            service = {
                getApiService().createServerIdentityGroup(serverId, name, colour, privilege, uids)
            },
            resultState = createIdentityGroupResult)
    }

    fun deleteIdentityGroup(identityGroupId: String?) {
        request(
            service = { getApiService().deleteIdentityGroup(identityGroupId) },
            resultState = deleteIdentityGroupResult)
    }

    fun deleteIdentityGroupMember(groupId: String, uids: Array<String>?) {
        request(
            service = { getApiService().removeIdentityGroupMembers(groupId, uids) },
            resultState = deleteIdentityGroupMemberResult)
    }

    /**
     * cursor and limit are paging arguments handed straight to getIdentityGroupMembers.
     */
    fun getIdMemberList(groupId: String, cursor: String, limit: Int) {
        request(
            service = { getApiService().getIdentityGroupMembers(groupId, cursor, limit) },
            resultState = getIdMemberListResult)
    }

    fun getIdViewableChannels(groupId: String) {
        request(
            service = { getApiService().getViewableChannels(groupId) },
            resultState = getIdViewableChannelsResult)
    }

    /**
     * The index argument fills the cursor-like slot of getBanTalkingMembers, unchanged.
     */
    fun getProhibitionList(serverId: String, index: String, limit: Int) {
        request(
            service = { getApiService().getBanTalkingMembers(serverId, index, limit) },
            resultState = getProhibitionListResult)
    }

    fun getServerIdentityGroups(serverId: String) {
        request(
            service = { getApiService().getServerIdentityGroups(serverId) },
            resultState = getServerIdentityGroupsResult)
    }

    /**
     * Writes into getServerMemberListResult, not getIdMemberListResult, even though both carry
     * IdMemberList, so the two lists never overwrite each other.
     */
    fun getServerMemberList(id: String, groupId: String, cursor: String, limit: Int) {
        request(
            service = { getApiService().getServerMembers(id, groupId, cursor, limit) },
            resultState = getServerMemberListResult)
    }

    /**
     * Argument order matters because the three Strings are passed positionally to
     * searchIdentityGroupMembers.
     */
    fun identityGroupSearchAddMember(keyword: String, server_id: String, group_id: String) {
        request(
            service = {
                getApiService().searchIdentityGroupMembers(keyword, server_id, group_id)
            },
            resultState = identityGroupSearchAddMemberResult)
    }

    fun modifyIdentityGroup(
        groupId: String,
        name: String,
        colour: String,
        privilege: String
    ) {
        request(
            service = {
                getApiService().updateServerIdentityGroup(groupId, name, colour, privilege)
            },
            resultState = modifyIdentityGroupResult)
    }

    /**
     * Also reached from uploadServerAvatar after the file upload. isShowDialog = true is passed
     * only here and in updateServerBackground.
     */
    fun modifyServerAvatar(serverId: String, avatar: String) {
        request(
            service = { getApiService().updateServerAvatar(serverId, avatar) },
            resultState = modifyServerAvatarResult,
            isShowDialog = true)
    }

    fun modifyServerName(serverId: String, name: String) {
        request(
            service = { getApiService().updateServerName(serverId, name) },
            resultState = modifyServerNameResult)
    }

    fun modifyServerOverview(serverId: String, overview: String) {
        request(
            service = { getApiService().updateServerOverview(serverId, overview) },
            resultState = modifyServerOverviewResult)
    }

    fun removeProhibition(serverId: String, uid: String) {
        request(
            service = { getApiService().unbanTalkingMember(serverId, uid) },
            resultState = removeProhibitionResult)
    }

    /**
     * Loads the data behind serverPageResult.
     */
    fun serverPage(id: String) {
        request(
            service = { getApiService().getServerInfoPage(id) },
            resultState = serverPageResult)
    }

    /**
     * Reached from uploadServerBackground with the uploaded file's access URL.
     */
    fun updateServerBackground(serverId: String, background: String) {
        request(
            service = { getApiService().updateServerBackground(serverId, background) },
            resultState = updateServerBackgroundResult,
            isShowDialog = true)
    }

    /**
     * context must implement LifecycleOwner, or the cast below throws ClassCastException. The
     * upload runs in that owner's lifecycleScope.
     */
    fun uploadServerAvatar(context: Context, uploadImgBean: UploadImgBean, serverId: String) {
        // uploadImages takes a list, so the single image is wrapped in a one-element ArrayList.
        val uploadsImgBeans = ArrayList<UploadImgBean>()
        uploadsImgBeans.add(uploadImgBean)
        // The same prefix goes to both uploadImages and QCosxmlManager, so both steps work against
        // one folder.
        val uploadFilePath = "avatars/circle/"
        uploadImages(
            uploadsImgBeans,
            uploadFilePath,
            (context as LifecycleOwner).lifecycleScope,
            object : DataCallBack<QCosxmlResultBean> {
                // Forwards to the interface's default, adding no handling of its own.
                override fun onProgress(complete: Long, target: Long, bean: UploadImgBean?) {
                    super.onProgress(complete, target, bean)
                }

                override fun onSuccess(data: QCosxmlResultBean) {
                    // A new QCosxmlManager is built for each upload from the prefix and the bean
                    // returned by the first step.
                    QCosxmlManager(uploadFilePath, data).uploadSingleFile(
                        uploadImgBean.imgPath,
                        uploadImgBean.formatImageName,
                        object :
                            DataCallBack<COSXMLUploadTask.COSXMLUploadTaskResult?> {
                            // Progress of the file upload itself is dropped; only the final state
                            // is reported.
                            override fun onProgress(
                                complete: Long,
                                target: Long,
                                bean: UploadImgBean?
                            ) {
                            }

                            override fun onSuccess(result: COSXMLUploadTask.COSXMLUploadTaskResult?) {
                                // Posted before the null check: with a null result the state still
                                // reads 1, but no modifyServerAvatar call follows.
                                uploadServerAvatarState.postValue(1)
                                result?.let {
                                    val accessUrl = result.accessUrl
                                    // The server update's outcome goes to
                                    // modifyServerAvatarResult, not to uploadServerAvatarState.
                                    modifyServerAvatar(serverId, accessUrl)
                                }

                            }

                            // Only this second-step failure shows the message as a toast; a
                            // first-step failure just calls super.
                            override fun onFailed(code: Int, msg: String) {
                                uploadServerAvatarState.postValue(-1)
                                ToastUtils.showShort(msg)
                            }

                        })
                }

                // A failure in the first step ends the upload too, so it is posted as -1.
                override fun onFailed(code: Int, msg: String) {
                    // super runs first, then the state is posted.
                    super.onFailed(code, msg)
                    // postValue lets these callbacks set the value from any thread. If several
                    // values are posted before the main thread runs, observers get only the last
                    // one.
                    uploadServerAvatarState.postValue(-1)
                }
            }
        )
    }

    /**
     * Mirrors uploadServerAvatar step for step, but reports through uploadServerBgState and ends
     * in updateServerBackground. The same LifecycleOwner precondition on context applies.
     */
    fun uploadServerBackground(context: Context, uploadImgBean: UploadImgBean, serverId: String) {
        val uploadsImgBeans = ArrayList<UploadImgBean>()
        uploadsImgBeans.add(uploadImgBean)
        // Same folder prefix as the avatar upload.
        val uploadFilePath = "avatars/circle/"
        uploadImages(
            uploadsImgBeans,
            uploadFilePath,
            (context as LifecycleOwner).lifecycleScope,
            object : DataCallBack<QCosxmlResultBean> {
                // Forwards to the interface default only.
                override fun onProgress(complete: Long, target: Long, bean: UploadImgBean?) {
                    super.onProgress(complete, target, bean)
                }

                override fun onSuccess(data: QCosxmlResultBean) {
                    // Second step: uploads the file at imgPath under formatImageName.
                    QCosxmlManager(uploadFilePath, data).uploadSingleFile(
                        uploadImgBean.imgPath,
                        uploadImgBean.formatImageName,
                        object :
                            DataCallBack<COSXMLUploadTask.COSXMLUploadTaskResult?> {
                            override fun onProgress(
                                complete: Long,
                                target: Long,
                                bean: UploadImgBean?
                            ) {
                            }

                            // Called when the file upload completes; a null result gives state 1
                            // without a server update.
                            override fun onSuccess(result: COSXMLUploadTask.COSXMLUploadTaskResult?) {
                                uploadServerBgState.postValue(1)
                                result?.let {
                                    val accessUrl = result.accessUrl
                                    // Outcome arrives in updateServerBackgroundResult.
                                    updateServerBackground(serverId, accessUrl)
                                }

                            }

                            // Toast plus -1, matching the avatar flow's second-step failure.
                            override fun onFailed(code: Int, msg: String) {
                                uploadServerBgState.postValue(-1)
                                ToastUtils.showShort(msg)
                            }

                        })
                }

                // A failure in the first step ends the upload too, so it is posted as -1.
                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                    // Marks a first-step failure in the background state.
                    uploadServerBgState.postValue(-1)
                }
            }
        )
    }

}
