/*
 * Sends mentor and disciple calls through getApiService: relation checks and requests, acceptance,
 * ratings and check-ins. Each call is wrapped by the base request helper. Every public method
 * writes its outcome into its own MutableLiveData field, so a screen observes the field that
 * matches the call it made. The tag-list request first turns its tags into an id array, then hands
 * off to a private overload that performs the create call.
 */
package com.galrodex.zaldador.ui.message

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DiscipleRatingInfo
import com.galrodex.model.bean.MentorRelationTag
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

//师徒消息页面的逻辑管理
class MenterViewModel : BaseViewModel() {
    //目的为建立师徒关系
    //发送请求结果
    var goMenterDiscipleReqResult = MutableLiveData<ResultState<Void>>()

    //徒弟端接受师徒关系
    var discipleAcceptReqResult = MutableLiveData<ResultState<Void>>()

    //检测用户可以直接添加或者不能添加
    var checkMenterDiscipleResult = MutableLiveData<ResultState<Void>>()

    //成功接受签到申请
    var goMenterFunCheckInAcceptResult = MutableLiveData<ResultState<Void>>()

    //师傅端独立发送签到
    var goMenterFunCheckInGenResult = MutableLiveData<ResultState<Void>>()
    /**
     * Outcome of sendFunCheckIn; like the other Void results it carries only the request state,
     * with no body data.
     */
    var goMenterFunCheckInSendResult = MutableLiveData<ResultState<Void>>()
    var goMenterDiscipleRatingResult = MutableLiveData<ResultState<Void>>()
    /**
     * The only field with a payload: the rating info returned by getDiscipleRatingInfo.
     */
    var discipleRatingInfoResult = MutableLiveData<ResultState<DiscipleRatingInfo>>()

    /**
     *
     * @Description 师徒关系发送检测
     * @param type Int 申请类型
     * @param server_id String 所在服务器ＩＤ
     * @param receiver_uid String 接受对象ID
     */
    fun checkMenterDisciple(type: Int, server_id: String?, receiver_uid: String?) {
        request(
            { getApiService().checkMentorDisciple(type, server_id, receiver_uid) },
            checkMenterDiscipleResult,
            false,
            ""
        )
    }

    /**
     *
     * @Description 进行评分
     * @param rate Int 对师傅的评分
     * @param receiver_uid String 师傅的ＩＤ
     * @param tag_ids Array<(out) String>? 可选的标签数
     */
    fun goMenterDiscipleRating(
        rate: Int,
        receiver_uid: String?,
        tag_ids: Array<String?>?,
        relation_id: String? = ""
    ) {
        // relation_id defaults to an empty string when the caller omits it and is forwarded
        // unchanged with the rating.
        request(
            { getApiService().rateMentorDisciple(rate, receiver_uid, tag_ids, relation_id) },
            goMenterDiscipleRatingResult,
            true,
            ""
        )
    }

    fun goMenterDiscipleReq(
        type: Int?,
        server_id: String?,
        receiver_uid: String?,
        declaration: String?,
        tags: MutableList<MentorRelationTag>
    ) {
        // Copies each tag id, in list order, into an array of the same length; for example, tags
        // with ids a and b give [a, b]. An empty list yields an empty array, and a null id stays
        // null in its slot.
        var size = tags.size
        var arr_id: Array<String?> = arrayOfNulls(size)
        var i = 0
        for (tag in tags) {
            arr_id[i] = tag.id
            ++i
        }
        // The Array argument selects the private overload below, which sends the create request.
        goMenterDiscipleReq(type, server_id, receiver_uid, declaration, arr_id)
    }

    fun goMenterFunCheckInAccept(req_id: String?, img: String?) {
        request(
            { getApiService().acceptFunCheckIn(req_id, img) },
            goMenterFunCheckInAcceptResult,
            false,
            ""
        )
    }

    /**
     * Posts to goMenterFunCheckInGenResult, kept apart from the accept and send results so their
     * observers do not mix.
     */
    fun goMenterFunCheckInGen(req_id: String?) {
        request(
            { getApiService().generateFunCheckIn(req_id) },
            goMenterFunCheckInGenResult,
            true,
            ""
        )
    }

    fun goMenterFunCheckInSend(
        fun_id: String?,
        user_id: String?,
        img: String?,
        server_id: String?
    ) {
        request(
            { getApiService().sendFunCheckIn(fun_id, user_id, img, server_id) },
            goMenterFunCheckInSendResult,
            false,
            ""
        )
    }

    /**
     *
     * @Description 获取评分对象
     */
    fun menterDiscipleRatingInfo() {
        request(
            { getApiService().getDiscipleRatingInfo() },
            discipleRatingInfoResult,
            false,
            ""
        )
    }

    /**
     * Reached only from the tag-list overload; its result lands in goMenterDiscipleReqResult.
     */
    private fun goMenterDiscipleReq(
        type: Int?,
        server_id: String?,
        receiver_uid: String?,
        declaration: String?,
        tag_ids: Array<String?>?
    ) {
        //tag_ids:Array<String?>的意思是一个String的可空值数组
        request(
            {
                getApiService().createMentorRequest(
                    type,
                    server_id,
                    receiver_uid,
                    declaration,
                    // The service declares Array<String>; both are String[] at run time.
                    tag_ids as Array<String>?
                )
            },
            goMenterDiscipleReqResult,
            true,
            ""
        )
    }

    /**
     * Shares its name with the create request, but this single-id overload accepts a disciple
     * request and posts to discipleAcceptReqResult instead.
     */
    fun goMenterDiscipleReq(req_id: String?) {
        request(
            { getApiService().acceptDiscipleRequest(req_id) },
            discipleAcceptReqResult,
            true,
            ""
        )
    }
}
