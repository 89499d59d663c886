/*
 * Exposes group and server operations to the UI: renaming, avatars, nicknames, bound games,
 * admins, member lists, invites, sharing, leaving, kicking, ownership transfer, dissolving and
 * pinning. Most methods hand a request lambda to the shared request helper, together with the
 * LiveData that should receive the outcome. Screens call a method and then observe its paired
 * field, which receives a ResultState wrapping the response bean, or Void? when no body is
 * expected. Avatar uploads take a separate route: the image goes through the uploadImages
 * extension, with a callback object that carries this view model and the group identifiers.
 */
package com.galrodex.zaldador.ui.subgroup.vm

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.galrodex.zaldador.ext.uploadImages
import com.galrodex.model.bean.ChannelAdminsBean
import com.galrodex.model.bean.ChannelMemberListBean
import com.galrodex.model.bean.GroupKickOutBean
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.ServerGroupListBean
import com.galrodex.model.bean.ShareSubGroupBean
import com.galrodex.model.bean.SubGroupBean
import com.galrodex.model.bean.SubGroupRecommendGame
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

/**
 * Result fields are var, so an observer binds to whichever instance exists when it subscribes, and
 * reassigning a field would leave earlier observers watching the old LiveData.
 */
class SubGroupViewModel : BaseViewModel() {

    /**
     * Only id and biz are required; name, avatar and circle_id fall back to empty strings when
     * omitted.
     */
    fun modifyGroupName(id: String, biz: Int, name: String = "", avatar: String = "", circle_id: String = "") =
        request({ modifyGroupNameRequest(id, biz, name, avatar, circle_id) }, modifyGroupNameResult)

    var modifyGroupNameResult = MutableLiveData<ResultState<Void?>>()

    /**
     * Unlike the rename, avatar has no default, and the call passes true as the third request
     * argument.
     */
    fun modifyGroupAvatar(id: String, biz: Int, name: String = "", avatar: String, circle_id: String = "") =
        request({ modifyGroupAvatarRequest(id, biz, name, avatar, circle_id) }, modifyGroupAvatarResult, true)

    var modifyGroupAvatarResult = MutableLiveData<ResultState<Void?>>()

    fun modifyMySelfNickName(id: String, biz: Int, nickname: String = "") =
        request({ modifyMySelfNickNameRequest(id, biz, nickname) }, modifyGroupMySelfNickNameResult)

    var modifyGroupMySelfNickNameResult = MutableLiveData<ResultState<Void?>>()

    /**
     * The extra flag comes from circle_id: the default "" or an all-space value gives true from
     * isBlank(), while "12" gives false, so leaving circle_id out always sends true.
     */
    fun modifyBindGame(id: String, biz: Int, name: String = "", avatar: String = "", circle_id: String = "") =
        request({ modifyBindGameRequest(id, biz, name, avatar, circle_id, circle_id.isBlank()) }, modifyGroupBindGameResult)

    var modifyGroupBindGameResult = MutableLiveData<ResultState<Void?>>()

    fun modifySubGroupShareSetting(id: String, biz: Int, shareSetting: Int) =
        request({ modifySubGroupShareSettingRequest(id, biz, shareSetting) }, modifySubGroupShareSettingResult)

    var modifySubGroupShareSettingResult = MutableLiveData<ResultState<Void?>>()

    /**
     * The nullable uids and circle_id are forwarded unchanged, and the new group arrives as a
     * SubGroupBean in createSubGroupBeanResult.
     */
    fun createSubGroup(biz: Int, uids: Array<String>?, circle_id: String?) =
        request({ createSubGroupRequest(biz, uids, circle_id) }, createSubGroupBeanResult, true)

    var createSubGroupBeanResult = MutableLiveData<ResultState<SubGroupBean>>()

    /**
     * Declared apart from getGroupBaseInfo below, which is the only method here that writes it.
     */
    var groupBaseInfoResult = MutableLiveData<ResultState<SubGroupBean>>()

    fun getGroupAdminMemberList(id: String, cursor: String, biz: Int, limit: Int) =
        request({ getGroupAdminMemberListRequest(id, cursor, biz, limit) }, getAdminListBeanResult)

    var getAdminListBeanResult = MutableLiveData<ResultState<ChannelAdminsBean>>()

    fun getGroupBaseInfo(id: String, biz: Int) =
        request({ getGroupBaseInfoRequest(id, biz) }, groupBaseInfoResult)

    fun addGroupAdmins(id: String, biz: Int, uids: Array<String>?) =
        request({ addGroupAdminsRequest(id, biz, uids) }, addGroupAdminsResult)

    var addGroupAdminsResult = MutableLiveData<ResultState<Void?>>()

    /**
     * The request takes keyword before cursor, the reverse of this method's parameter order, so
     * reordering either side swaps the search text and the paging cursor without a compile error.
     */
    fun getSearchChannelMemberList(id: String, cursor: String, keyword: String, type: Int, biz: Int, limit: Int) =
        request({ getSearchChannelMemberListRequest(id, keyword, cursor, type, biz, limit) }, getSearchChannelMemberListBeanResult)

    var getSearchChannelMemberListBeanResult = MutableLiveData<ResultState<ChannelMemberListBean>>()

    /**
     * Publishes to geChannelMemberListBeanResult, which is separate from the search field, so a
     * plain listing and a keyword search are observed independently.
     */
    fun getServerGroupSelectMemberList(id: String, cursor: String, type: Int, biz: Int, limit: Int) =
        request({ getServerGroupSelectMemberListRequest(id, cursor, type, biz, limit) }, geChannelMemberListBeanResult)

    var geChannelMemberListBeanResult = MutableLiveData<ResultState<ChannelMemberListBean>>()

    fun getServerGroupList(cursor: String, limit: Int) =
        request({ getServerGroupListRequest(cursor, limit) }, getServerGroupListBeanResult)

    var getServerGroupListBeanResult = MutableLiveData<ResultState<ServerGroupListBean>>()

    /**
     * This method and the kick, transfer, dissolve and remove-admin methods below default biz to 0
     * and pass true and an empty string as the extra request arguments.
     */
    fun quiteServer(id: String, biz: Int = 0) =
        request({ quiteServerRequest(id, biz) }, quiteGroupResult, true, "")

    var quiteGroupResult = MutableLiveData<ResultState<Void?>>()

    /**
     * user_id goes before biz in the request call here and in transferGroupOwner, while
     * removeGroupAdmin passes biz first, so keep each mapping when editing.
     */
    fun kickOutGroup(id: String, biz: Int = 0, user_id: String) =
        request({ kickOutGroupRequest(id, user_id, biz) }, kickOutGroupResult, true, "")

    var kickOutGroupResult = MutableLiveData<ResultState<GroupKickOutBean>>()

    fun transferGroupOwner(id: String, biz: Int = 0, user_id: String) =
        request({ transferGroupOwnerRequest(id, user_id, biz) }, transferGroupOwnerResult, true, "")

    var transferGroupOwnerResult = MutableLiveData<ResultState<Void?>>()

    fun dissolutionGroup(id: String, biz: Int = 0) =
        request({ dissolutionGroupRequest(id, biz) }, dissolutionGroupResult, true, "")

    var dissolutionGroupResult = MutableLiveData<ResultState<Void?>>()

    fun removeGroupAdmin(id: String, biz: Int = 0, user_id: String) =
        request({ removeGroupAdminRequest(id, biz, user_id) }, removeGroupAdminResult, true, "")

    var removeGroupAdminResult = MutableLiveData<ResultState<Void?>>()

    fun getGroupInviteLink(id: String, biz: Int) =
        request({ getGroupInviteLinkRequest(id, biz) }, getInviteLinkResult)

    var getInviteLinkResult = MutableLiveData<ResultState<InviteLinkBean>>()

    fun sendGroupShare(id: String, biz: Int, uid: String, uids: Array<String>? = null) =
        request({ sendGroupShareRequest(id, biz, uid, uids) }, sendGroupShareResult, true)

    var sendGroupShareResult = MutableLiveData<ResultState<Void?>>()

    fun getShareLinkInfo(link: String) =
        request({ getShareLinkInfoRequest(link) }, getShareSubGroupBeanResult)

    var getShareSubGroupBeanResult = MutableLiveData<ResultState<ShareSubGroupBean>>()

    fun joinGroup(link: String) =
        request({ joinGroupRequest(link) }, joinGroupResult)

    var joinGroupResult = MutableLiveData<ResultState<Void?>>()

    fun getRecommendGameList() =
        request({ getRecommendGameListRequest() }, subGroupRecommendGameResult)

    var subGroupRecommendGameResult = MutableLiveData<ResultState<SubGroupRecommendGame>>()

    /**
     * The target LiveData is chosen by is_top: true publishes to topUserSessionResult, false to
     * cancelTopUserSessionResult, and the third argument here is false.
     */
    fun topUserSession(id: String, is_top: Boolean) =
        request({ topUserSessionRequest(id, is_top) }, if (is_top) topUserSessionResult else cancelTopUserSessionResult, false, "")

    var topUserSessionResult = MutableLiveData<ResultState<Void?>>()

    var cancelTopUserSessionResult = MutableLiveData<ResultState<Void?>>()

    /**
     * context must be a LifecycleOwner such as an Activity, or the cast throws ClassCastException;
     * the upload then runs in that owner's lifecycleScope, which is cancelled when the owner is
     * destroyed.
     */
    fun uploadGroupAvatar(context: Context, uploadImgBean: UploadImgBean, groupId: String, biz: Int, circle_id: String) {
        // The uploader takes a list, so the single image is wrapped in a one-element list.
        val uploadImages = arrayListOf<UploadImgBean>()
        uploadImages.add(uploadImgBean)
        // The same folder string is passed both to the uploader and to the callback.
        val photoPath = "avatars/circle/"

        // The callback receives the folder, the image bean, this view model, groupId, biz and
        // circle_id.
        uploadImages(uploadImages, photoPath, (context as LifecycleOwner).lifecycleScope, GroupAvatarUploadCallback(photoPath, uploadImgBean, this, groupId, biz, circle_id))
    }

    /**
     * Holds a plain Int rather than a ResultState, unlike every other result field in the class.
     */
    var uploadServerAvatarState = MutableLiveData<Int>()
}
