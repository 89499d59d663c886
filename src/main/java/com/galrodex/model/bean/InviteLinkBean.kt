/*
 * Carries the data for one share or invite action and builds the header view shown for it.
 * shareContentType holds one of the companion SHARE_CONTENT_ values, and buildHeadView uses it to
 * choose which header layout to inflate. The other fields hold the link, text, server, channel and
 * moment details. Because the class is Serializable, a whole instance can be put into an Intent or
 * Bundle.
 */
package com.galrodex.model.bean

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.galrodex.zaldador.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivity
import java.io.Serializable
import java.util.ArrayList

data class InviteLinkBean(
    var link: String? = "",
    val title: String? = "",
    val desc: String? = "",
    val avatar: String? = "",
    val externalContent: String? = "",
    var shareContentType: Int = 0,
    var channelName: String = "",
    var mServerID: String = "",
    var channelIds: String? = "",
    var server_name: String = "",
    var moment: CustomShareActivity? = null,
    val sharePlatformTypes: ArrayList<Int>? = null,
    var selfIsPlatformAdmin: Boolean? = null,
    var tdReportStr: String? = null,
) : Serializable {
    /**
     * Properties declared in the class body, from here down, are left out of the generated equals,
     * hashCode, toString and copy. Two instances that differ only in these fields therefore
     * compare equal.
     */
    var isSharePic = false
    var mDynamicMore: DynamicMore? = null
    var biz = 0
    var fenberexUrl = ""
    var id = ""
    var contentType = 0
    var previousPageData: String? = ""
    /**
     * Each call inflates a new header with no parent, so the caller must attach it. Any
     * shareContentType without a branch, such as 3, returns null.
     */
    fun buildHeadView(context: Context):View? {
        var mView:View? = null
        when(shareContentType) {
            // Game recommendations and web cards reuse the normal header; for example,
            // shareContentType 8 inflates layout_share_normal_head.
            SHARE_CONTENT_RECOMMEND_GAME, SHARE_CONTENT_NORMAL, SHARE_CONTENT_WEB_CARD ->
                mView = LayoutInflater.from(context).inflate(R.layout.layout_share_normal_head,null,false)
            SHARE_CONTENT_CHANNEL ->
                mView = LayoutInflater.from(context).inflate(R.layout.layout_share_ch_head,null,false)
            SHARE_CONTENT_MOMENT ->
                mView = LayoutInflater.from(context).inflate(R.layout.layout_share_moment_head,null,false)
            SHARE_CONTENT_SPRING_FESTIVAL ->
                mView = LayoutInflater.from(context).inflate(R.layout.layout_share_spring_festival_head,null,false)
            SHARE_CONTENT_SERVER_INVITE ->
                mView = LayoutInflater.from(context).inflate(R.layout.layout_share_server_head,null,false)
            SHARE_CONTENT_SUB_GROUP ->
                mView = LayoutInflater.from(context).inflate(R.layout.layout_share_sub_group_head,null,false)


        }
        return mView
    }


    companion object {
        //Normal sharing
        const val SHARE_CONTENT_NORMAL = 0

        //Channel sharing
        const val SHARE_CONTENT_CHANNEL = 1

        //Moment sharing
        const val SHARE_CONTENT_MOMENT = 2

        //网页端分享到动态
        const val SHARE_WEB_CONTENT_MOMENT = 1

        //Promote sharing to new users
        const val SHARE_WEB_PULL_NEW = 2

        //Server invites
        const val SHARE_CONTENT_SERVER_INVITE = 4

        //Spring festival sharing
        const val SHARE_CONTENT_SPRING_FESTIVAL = 5

        //Share subgroups
        const val SHARE_CONTENT_SUB_GROUP = 6

        /**
         * 推荐游戏分享
         */
        const val SHARE_CONTENT_RECOMMEND_GAME = 7

        // h5网页平台链接分享
        const val SHARE_CONTENT_WEB_CARD = 8
    }
}
