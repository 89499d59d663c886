/*
 * Declares the HTTP endpoints the app calls as a Retrofit service, covering circles and their
 * channels, sub-groups and identity groups, user accounts and login, friends and follows, feed
 * activities with their comments and likes, gifts, coins and red envelopes, votes, pets, mini
 * games and robots. Retrofit turns each method into exactly one request. @Query values go into the
 * URL, @Field and @FieldMap values form a url-encoded body, @Body objects are serialized by the
 * configured converter, and @Header values are attached per call. Each method is a suspend
 * function whose result is wrapped in ApiResponse, typed Void where no data object is read. The
 * interface keeps no state of its own. Several paths are shared by methods that differ only in
 * HTTP verb, and together these make up the create, read, update and delete calls for one
 * resource.
 */
package com.galrodex.zaldador.network

import com.zaldador.utilslib.bean.AppFaceBean
import com.zaldador.utilslib.bean.CustomCoinRedEnvelope
import com.zaldador.utilslib.bean.CustomFaceItem
import com.galrodex.data.model.bean.ApiResponse
import com.galrodex.zaldador.ui.server.leftPanel.bean.AtAllTimesBean
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.AIMateSwitchBean
import com.galrodex.model.bean.AccountLoginRequest
import com.galrodex.model.bean.ActivityDisplay
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.AllCircleChannelBeans
import com.galrodex.model.bean.AppBaseInfoBean
import com.galrodex.model.bean.AppOfficialFlagBean
import com.galrodex.model.bean.AppTokenBean
import com.galrodex.model.bean.BadgeV2Group
import com.galrodex.model.bean.BasePlatformInfo
import com.galrodex.model.bean.BatchSparkRelation
import com.galrodex.model.bean.BatchSparkRelationRequest
import com.galrodex.model.bean.BindGameBase
import com.galrodex.model.bean.BindMethodList
import com.galrodex.model.bean.BlacklistBean
import com.galrodex.model.bean.C2CChatPetState
import com.galrodex.model.bean.CategorySortBody
import com.galrodex.model.bean.ChangeAccountBean
import com.galrodex.model.bean.ChannelAdminsBean
import com.galrodex.model.bean.ChannelManagerPage
import com.galrodex.model.bean.ChannelMemberListBean
import com.galrodex.model.bean.ChannelSetting
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.ChivalrousConfigsBean
import com.galrodex.model.bean.CircleChannelBase
import com.galrodex.model.bean.CircleForMoreV3
import com.galrodex.model.bean.CircleMemberList
import com.galrodex.model.bean.CircleV3
import com.galrodex.model.bean.ClearanceShareCardBean
import com.galrodex.model.bean.CoinFlowListBean
import com.galrodex.model.bean.CollectCircleFilter
import com.galrodex.model.bean.CommentSort
import com.galrodex.model.bean.CosV2Request
import com.galrodex.model.bean.CreateChannelCategoryResult
import com.galrodex.model.bean.CreateChannelResult
import com.galrodex.model.bean.CreatePayOrderBean
import com.galrodex.model.bean.CustomFaceEntity
import com.galrodex.model.bean.DayWelfareBean
import com.galrodex.model.bean.DeleteLogicBean
import com.galrodex.model.bean.DetectGameRoleResult
import com.galrodex.model.bean.DiscipleRatingInfo
import com.galrodex.model.bean.DiscoverOperateBean
import com.galrodex.model.bean.DiscoverPageBean
import com.galrodex.model.bean.DramaTheater
import com.galrodex.model.bean.DropChivalrousBean
import com.galrodex.model.bean.DynamicAtMemberListBean
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.DynamicCommentPageBean
import com.galrodex.model.bean.DynamicHelperPageBean
import com.galrodex.model.bean.DynamicRankingListBean
import com.galrodex.model.bean.DynamicSearchHot
import com.galrodex.model.bean.DynamicTopicBean
import com.galrodex.model.bean.EmailBindRoleInfo
import com.galrodex.model.bean.FeedbackConfig
import com.galrodex.model.bean.FollowBean
import com.galrodex.model.bean.FriendActivityRed
import com.galrodex.model.bean.FriendBean
import com.galrodex.model.bean.FriendRelationBean
import com.galrodex.model.bean.FriendRequestBean
import com.galrodex.model.bean.FriendshipListBean
import com.galrodex.model.bean.GameCardAndWelfare
import com.galrodex.model.bean.GameCardsManager
import com.galrodex.model.bean.GameListBean
import com.galrodex.model.bean.GamePartnerStatusListBean
import com.galrodex.model.bean.GamePushBean
import com.galrodex.model.bean.GameVipGiftResult
import com.galrodex.model.bean.GiftCardBean
import com.galrodex.model.bean.GiftListBean
import com.galrodex.model.bean.GoldRechargePageBean
import com.galrodex.model.bean.GroupKickOutBean
import com.galrodex.model.bean.GroupMemberLastDyBean
import com.galrodex.model.bean.GroupNotice
import com.galrodex.model.bean.GroupV2
import com.galrodex.model.bean.GuardListBean
import com.galrodex.model.bean.H5ActivityList
import com.galrodex.model.bean.IMResultBean
import com.galrodex.model.bean.IdBean
import com.galrodex.model.bean.IdMemberList
import com.galrodex.model.bean.IdentityGroupSearchAddMemberList
import com.galrodex.model.bean.ImConfigsBean
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.LikeLogicBean
import com.galrodex.model.bean.LikePageBean
import com.galrodex.model.bean.LoginBean
import com.galrodex.model.bean.MapProxyBean
import com.galrodex.model.bean.MeetingGift
import com.galrodex.model.bean.MemberSearchBean
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.MineActivityListBean
import com.galrodex.model.bean.MiniGameRoomConfigsBean
import com.galrodex.model.bean.OptionMemberList
import com.galrodex.model.bean.OwnedBadges
import com.galrodex.model.bean.PayOrderStatusBean
import com.galrodex.model.bean.PersonaInfoBean
import com.galrodex.model.bean.PersonalInfoBean
import com.galrodex.model.bean.PhoneLoginRequest
import com.galrodex.model.bean.PinLogicBean
import com.galrodex.model.bean.PlayTogetherListBean
import com.galrodex.model.bean.PreInviteBean
import com.galrodex.model.bean.PreloadImagesBean
import com.galrodex.model.bean.PrivateChatSetting
import com.galrodex.model.bean.ProhibitionList
import com.galrodex.model.bean.PropBean
import com.galrodex.model.bean.ProtectorProtect
import com.galrodex.model.bean.PublishActivityTipBean
import com.galrodex.model.bean.PublishBean
import com.galrodex.model.bean.PullNewActivity
import com.galrodex.model.bean.PutPrivateChatSetting
import com.galrodex.model.bean.QCosxmlResultBean
import com.galrodex.model.bean.QFlashRecognizerResultBean
import com.galrodex.model.bean.QaQuickInstructionsBean
import com.galrodex.model.bean.QuickInstructionsBean
import com.galrodex.model.bean.RandomNicknameBean
import com.galrodex.model.bean.RankBean
import com.galrodex.model.bean.RealNameAuthBean
import com.galrodex.model.bean.ReceivingGiftsBean
import com.galrodex.model.bean.RecommendAvatarBean
import com.galrodex.model.bean.RecommendGameCardList
import com.galrodex.model.bean.RecommendUserListBean
import com.galrodex.model.bean.RedEnvelopeBean
import com.galrodex.model.bean.ReportTypeBean
import com.galrodex.model.bean.RobotClockin
import com.galrodex.model.bean.RobotPermissionsBean
import com.galrodex.model.bean.RobotStoreBean
import com.galrodex.model.bean.SaveBadgesBean
import com.galrodex.model.bean.ScreenOnAdListBean
import com.galrodex.model.bean.SendGiftBean
import com.galrodex.model.bean.ServerGroupListBean
import com.galrodex.model.bean.ServerIdentityGroup
import com.galrodex.model.bean.ServerInfo
import com.galrodex.model.bean.ServerListActivity
import com.galrodex.model.bean.ServerListBean
import com.galrodex.model.bean.ServerListWelfare
import com.galrodex.model.bean.ServerMemberNicknameListBean
import com.galrodex.model.bean.ServerMsgNotifyBean
import com.galrodex.model.bean.ServerTopicListBean
import com.galrodex.model.bean.ShareDynamicBean
import com.galrodex.model.bean.ShareFriendBean
import com.galrodex.model.bean.ShareInfoBean
import com.galrodex.model.bean.ShareSubGroupBean
import com.galrodex.model.bean.SquareMineActivityListBean
import com.galrodex.model.bean.SquareSearchBean
import com.galrodex.model.bean.SubGroupBean
import com.galrodex.model.bean.SubGroupRecommendGame
import com.galrodex.model.bean.SubscribeCircleBean
import com.galrodex.model.bean.SwitchAiParams
import com.galrodex.model.bean.TopActivityList
import com.galrodex.model.bean.TopMessageBean
import com.galrodex.model.bean.TrackPointListBean
import com.galrodex.model.bean.UpdateChannelNotifyBean
import com.galrodex.model.bean.UpgradeCheckBean
import com.galrodex.model.bean.UserAccount
import com.galrodex.model.bean.UserCanSpeak
import com.galrodex.model.bean.UserConfig
import com.galrodex.model.bean.UserFollowRecordBean
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.model.bean.UserPageBean
import com.galrodex.model.bean.UserSetBody
import com.galrodex.model.bean.VideoActivityListBean
import com.galrodex.model.bean.ViewableChannelList
import com.galrodex.model.bean.VipAdFreeBean
import com.galrodex.model.bean.VipCenterBean
import com.galrodex.model.bean.VolcengineInfoBean
import com.galrodex.model.bean.WelfareConfigBean
import com.galrodex.model.bean.WhoCanSeeBean
import com.galrodex.model.bean.WikiItemList
import com.galrodex.model.bean.local.ChannelSortBody
import com.galrodex.model.bean.map.MapApiResult

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ApiService {

    /**
     * Takes no arguments and reads the square data as a DiscoverOperateBean. getDiscoveryHome and
     * searchDiscovery page through sibling discovery_page paths instead of this one.
     */
    @GET("/server/v1/square")
    suspend fun getDiscoverSquare(): ApiResponse<DiscoverOperateBean>

    /**
     * The Kotlin parameter id_group is sent as group_id, while cursor_str and limit_num page the
     * result. All four parameters are non-null, so each request carries id, group_id, cursor and
     * limit together.
     */
    @GET("/circle/v1/server/members")
    suspend fun getServerMembers(@Query("id") id:String,
                                 @Query("group_id") id_group:String,
                                 @Query("cursor")cursor_str:String,
                                 @Query("limit") limit_num:Int): ApiResponse<IdMemberList>

    /**
     * Pages the members of one identity group, and the argument named id is sent as group_id. This
     * GET shares its path with addIdentityGroupMembers, which uses POST, and with
     * removeIdentityGroupMembers, which uses DELETE.
     */
    @GET("/circle/v1/server/identity_group_members")
    suspend fun getIdentityGroupMembers(@Query("group_id") id:String,
                                @Query("cursor") cursor_str:String,
                                @Query("limit") limit_num:Int): ApiResponse<IdMemberList>

    /**
     * The third argument, named build, goes out under the query key biz. All three parameters are
     * non-null, so cid, uid and biz are always present. This is a different endpoint from
     * getPersonaInfo, which reads /user/v1/persona/info by uid alone.
     */
    @GET("/circle/v1/personal/info")
    suspend fun getPersonalInfo(@Query("cid") id: String,
                                @Query("uid") uid: String,
                                @Query("biz") build: Int): ApiResponse<PersonalInfoBean>

    /**
     * The single Int, named id, is posted as the form field click_type. For example,
     * confirmClick(2) sends click_type=2 as the whole body.
     */
    @FormUrlEncoded
    @POST("/server/v1/confirm_click")
    suspend fun confirmClick(@Field("click_type") id: Int): ApiResponse<Void>

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's own path,
     * whereas slash-led paths keep only the host. The two forms reach the same URL only when the
     * base URL has no path. deleteCircleChannel removes entries on this same relative path by
     * circle_channel_id.
     */
    @FormUrlEncoded
    @POST("server/v1/circle/circle_channel")
    suspend fun createCircleChannel(
        @Field("server_id") serverId: String,
        @Field("name") name: String
    ): ApiResponse<Void>

    /**
     * Renames the circle given by cid with a PUT form carrying both cid and name. updateServerName
     * renames a server instead and sends its key as id on /circle/v1/server/name.
     */
    @FormUrlEncoded
    @PUT("/server/v1/circle/circle_name")
    suspend fun updateCircleName(
        @Field("cid") cid: String,
        @Field("name") name: String
    ): ApiResponse<Void>


    /**
     * Takes no arguments and reads the recommended game circles as SubGroupRecommendGame.
     */
    @GET("/server/v1/group/recommend_game_circle_list")
    suspend fun getRecommendGameCircles(): ApiResponse<SubGroupRecommendGame>

    /**
     * Relative path, like removeBlacklistUser, which reverses this call with DELETE and uid in the
     * query. The circle-scoped blacklist is a separate endpoint, addServerBlacklistMember, which
     * also needs a server_id.
     */
    @FormUrlEncoded
    @POST("user/v1/black_list")
    suspend fun addBlacklistUser(
        @Field("uid") uid: String
    ): ApiResponse<Void>

    /**
     * The default reads CacheUtil.getVisitorSubscribeCircleIdsJoined() anew on each call, not once.
     * When that value is null, visitor_circle_ids is left out of the query.
     */
    @GET("/user/v1/get_register_avatars")
    suspend fun getRecommendAvatars(
        @Query("visitor_circle_ids") visitor_circle_ids: String? = CacheUtil.getVisitorSubscribeCircleIdsJoined()
    ): ApiResponse<RecommendAvatarBean>

    //给动态点赞
    @FormUrlEncoded
    @POST("/feed/v1/like")
    suspend fun addFeedLike(
        @Field("object_id") id: String,
        @Field("object_type") type:Int,
        @Field("source") source: Int? = null
    ): ApiResponse<LikeLogicBean>

    //添加游戏角色
    @FormUrlEncoded
    @POST("/circle/v1/community/game_account")
    suspend fun bindCommunityGameAccount(
        @Field("server_id") id_serve: String,
        @Field("role_id") id_role: String,
        @Field("zone") id_area: String,
        @Field("sdk_uin") id_sdk_uin: String
    ): ApiResponse<Void>

    /**
     * GET counterpart of bindCommunityGameAccount. The same four values (server_id, role_id, zone,
     * sdk_uin) go into the query instead of a form, and the reply is read as DetectGameRoleResult.
     */
    @GET("/circle/v1/community/role_info")
    suspend fun getCommunityRoleInfo(
        @Query("server_id") serverId: String,
        @Query("role_id") roleId: String,
        @Query("zone") zone: String,
        @Query("sdk_uin") sdkUin: String
    ): ApiResponse<DetectGameRoleResult>

    //绑定游戏账号
    @FormUrlEncoded
    @POST("circle/v1/server/game_account")
    suspend fun bindGameAccount(
        @Field("server_id") id_serve: String,
        @Field("platform") id_platform: Int?,
        @Field("area_id") id_area: String,
        @Field("role_id") id_role_id: String
    ): ApiResponse<BindGameBase>

    //修改我在本群的昵称
    @FormUrlEncoded
    @PUT("/server/v1/group/member/base_info")
    suspend fun updateGroupMemberBaseInfo(
        @Field("id") id:String,
        @Field("biz") biz:Int,
        @Field("nickname") nickname:String,
    ): ApiResponse<Void>

    //创建圈子
    @FormUrlEncoded
    @POST("/circle/v1/server")
    suspend fun createServer(
        @Field("name") circleName: String,
        @Field("avatar") cover: String,
        @Field("background") background: String,
        @Field("template") template:Int,
    ): ApiResponse<IdBean>


    //获取当前用户所有圈子频道
    @GET("/server/v1/get_user_all_circle_channels")
    suspend fun getAllCircleChannels(): ApiResponse<AllCircleChannelBeans>

    //获取群组列表
    @GET("/server/v1/groups")
    suspend fun getServerGroups(@Query("cursor") cursor_next: String,
                                @Query("limit") limit_num: Int):ApiResponse<ServerGroupListBean>

    //退出群组
    @FormUrlEncoded
    @POST("/server/v1/group/exit")
    suspend fun exitGroup(
        @Field("id") id:String,
        @Field("biz") biz:Int,
    ): ApiResponse<Void>

    /**
     * Takes no arguments. It is a separate endpoint from getUserBaseInfo, which reads
     * /user/v1/base_info.
     */
    @GET("/user/v1/app/base_info")
    suspend fun getAppBaseInfo(): ApiResponse<AppBaseInfoBean>

    //获取开关ai数据
    @GET("/server/v1/usersetting")
    suspend fun getAiSwitchSetting(@Query("bot_im_id") id: String?): ApiResponse<AIMateSwitchBean>

    /**
     * When changeTag is null, the change_tag key is left out of the URL entirely. Otherwise its
     * text is sent percent-encoded.
     */
    @GET("/server/v1/get_official_flag_info")
    suspend fun getOfficialFlagInfo(@Query("change_tag") changeTag: String?): ApiResponse<AppOfficialFlagBean>

    /**
     * Takes user_id as its only query key. getUserBaseInfo and getPersonaInfo read other user data
     * on different paths.
     */
    @GET("/user/v1/page")
    suspend fun getUserPage(@Query("user_id") userId: String): ApiResponse<UserPageBean>

    /**
     * Sends SwitchAiParams as the request body through the converter, so this PUT has no form
     * fields. getAiSwitchSetting reads the same path with GET, keyed by bot_im_id, and leaves that
     * key out when the id is null.
     */
    @PUT("/server/v1/usersetting")
    suspend fun updateAiSwitchSetting(@Body setting: SwitchAiParams): ApiResponse<Void>

    /**
     * Takes no arguments and returns GameCardsManager. sortGameCards writes the order of these
     * cards back to a sibling path.
     */
    @GET("/server/v1/game/cards")
    suspend fun getGameCards(): ApiResponse<GameCardsManager>

    /**
     * All card ids travel in the single field game_card_ids, so the caller must already have
     * encoded the ordering into the configJson string. This method performs no encoding of its
     * own, and an empty string is still sent as the field.
     */
    @FormUrlEncoded
    @PUT("/server/v1/sort/game_cards")
    suspend fun sortGameCards(@Field("game_card_ids") configJson: String): ApiResponse<Void>

    /**
     * Takes no arguments and reads GamePartnerStatusListBean.
     */
    @GET("/server/v1/game_partner_status")
    suspend fun getGamePartnerStatus(): ApiResponse<GamePartnerStatusListBean>

    /**
     * All six fields are non-null and are sent together on every call. relation_type and game_type
     * are Ints, while zone, server name and self role id are strings. getFriendRelation queries an
     * overlapping set of keys with GET.
     */
    @FormUrlEncoded
    @POST("/server/v1/friend/hello")
    suspend fun sendFriendHello(
        @Field("user_id") applyUserId: String,
        @Field("relation_type") type:Int,
        @Field("game_type") gameType:Int,
        @Field("game_zone") gameZone:String,
        @Field("game_server_name") game_server_name:String,
        @Field("self_role_id") self_role_id: String
    ): ApiResponse<Void>

    /**
     * Relative path, paged by cursor and limit. respondFriendApply answers a single request by id
     * on user/v1/friend_apply, which is also relative.
     */
    @GET("user/v1/friend_apply/page")
    suspend fun getFriendApplyPage(@Query("cursor") cursor_next: String,
                                   @Query("limit") limit_num: Int):
            ApiResponse<FriendRequestBean>

       @GET("/user/v1/recommends")
    suspend fun getRecommendUsers(): ApiResponse<RecommendUserListBean>

    /**
     * Posts uid together with the way code. unfollowUser reverses this with DELETE on the same
     * relative path and sends only uid.
     */
    @FormUrlEncoded
    @POST("user/v1/follow")
    suspend fun followUser(
        @Field("uid") userId: String,
        @Field("way") type:Int
    ): ApiResponse<Void>

    /**
     * Relative-path page of friends, where cursor_next and limit_num go out as cursor and limit.
     */
    @GET("user/v1/friend_list")
    suspend fun getFriendList(@Query("cursor") cursor_next: String,
                                @Query("limit") limit_num: Int):
            ApiResponse<FriendBean>

    //通过链接加入群组
    @FormUrlEncoded
    @POST("/server/v1/group/join")
    suspend fun joinGroupByLink(@Field("link") id: String): ApiResponse<Void>

    //确认分享
    @FormUrlEncoded
    @POST("/server/v1/confirm_share")
    suspend fun confirmShare(@Field("activity_id") id: String,
                             @Field("server_id") serverId: String,
                             @Field("share_type") type: Int): ApiResponse<Void>

    /**
     * Returns ShareInfoBean for a server and biz pair, and the argument named id is sent as
     * server_id.
     */
    @GET("/server/v1/general/share_url")
    suspend fun getGeneralShareUrl(@Query("server_id") id: String,
                                   @Query("biz") biz: Int): ApiResponse<ShareInfoBean>

    /**
     * show_has_catalog defaults to false and the use_cache_when_exception header defaults to the
     * text true. A three-argument call therefore sends server_id, is_filter, biz and
     * show_has_catalog=false along with that header. Any other header string passed in is sent
     * exactly as given.
     */
    @GET("server/v1/circle/circle_channels")
    suspend fun getCircleChannels(@Query("server_id") id_serve: String,
                                  @Query("is_filter") isFilter: Boolean,
                                  @Query("biz")biz:Int,
                                  @Query("show_has_catalog") show_has_catalog: Boolean = false,
                                  @Header("use_cache_when_exception") use_cache: String = "true"): ApiResponse<CircleChannelBase>

    /**
     * Argument names and keys differ here. platformServerId is sent as platform, roleName as
     * role_id, key as server_id and zoneName as zone_name.
     */
    @GET("/circle/v1/client/role_info")
    suspend fun getEmailBindRoleInfo(
        @Query("platform") platformServerId: String,
        @Query("zone_name") zoneName: String,
        @Query("role_id") roleName: String,
        @Query("server_id") key: String
    ): ApiResponse<EmailBindRoleInfo>? // 返回值可为null

    @FormUrlEncoded
    @POST("circle/v1/client/email_game_account")
    suspend fun bindEmailGameAccount(@Field("zone") zone: String,
                                     @Field("role_id") role_id: String,
                                     @Field("server_id") serverId: String,
                                     @Field("code") code: String):ApiResponse<Void>

    /**
     * Posts server_id, zone, role_id and world_id as a form, and all four are required.
     * bindEmailGameAccount posts a similar set without world_id but with a code, on a relative
     * path.
     */
    @FormUrlEncoded
    @POST("/circle/v1/client/email")
    suspend fun submitClientEmail(@Field("server_id") serverId: String,
                                  @Field("zone") zone: String,
                                  @Field("role_id") role_id: String,
                                  @Field("world_id") world_id: String):ApiResponse<Void>

    //搜索界面
    @GET("/server/v1/discovery_page/search")
    suspend fun searchDiscovery(@Query("type") type: Int,
                                @Query("keyword") keyword: String,
                                @Query("page_no") pageNo: String,
                                @Query("page_size")pageSize: String,): ApiResponse<SquareSearchBean>

    /**
     * Takes no arguments and reads RealNameAuthBean.
     */
    @GET("/user/v1/app_real_auth")
    suspend fun getRealNameAuth(): ApiResponse<RealNameAuthBean>

    /**
     * POST with no parameters. Retrofit supplies an empty request body because a POST must carry
     * one.
     */
    @POST("/user/v1/guide/reward")
    suspend fun claimGuideReward(): ApiResponse<Void>

    /**
     * Takes no arguments and reads the same ServerListBean type that getChannelShareList and
     * getDrawerCircleList return.
     */
    @GET("/server/v1/message/servers")
    suspend fun getMessageServers(): ApiResponse<ServerListBean>

    /**
     * Both values are nullable, and a null value drops its query key. When both are null, the
     * request goes out with no query string at all.
     */
    @GET("/server/v1/channel/share")
    suspend fun getChannelShareList(
        @Query("server_id") serverId: String?,
        @Query("channel_ids") channelIds: String?
    ): ApiResponse<ServerListBean>

    /**
     * The link is sent as a query value and percent-encoded by Retrofit, so a full URL travels as
     * one parameter.
     */
    @GET("/server/v1/group/share_link_info")
    suspend fun getShareLinkInfo(@Query("link") link: String):
            ApiResponse<ShareSubGroupBean>

    /**
     * GET on the path that modifyGroupInfo updates with PUT, keyed by id and biz.
     */
    @GET("/server/v1/group/base_info")
    suspend fun getGroupBaseInfo(@Query("id") id:String,
                                 @Query("biz")biz: Int): ApiResponse<SubGroupBean>

    /**
     * Uses the same id and biz keys as getGroupBaseInfo. It returns InviteLinkBean, the same type
     * that getServerInviteLink reads for a whole server.
     */
    @GET("/server/v1/group/share_link")
    suspend fun getGroupShareLink(@Query("id") id:String,
                                  @Query("biz")biz: Int): ApiResponse<InviteLinkBean>

    /**
     * Relative path that posts id, user_id and biz and reads GroupKickOutBean. kickCircleMember
     * removes a member from a circle on a separate path and returns nothing typed.
     */
    @FormUrlEncoded
    @POST("server/v1/group/kick_out")
    suspend fun kickOutGroupMember(@Field("id") id:String,
    @Field("user_id") user_id: String,
    @Field("biz") biz: Int): ApiResponse<GroupKickOutBean>

    /**
     * GET on the path that addGroupAdmins posts to. All four keys are required, with cursor and
     * limit used for paging.
     */
    @GET("/server/v1/group/admins")
    suspend fun getGroupAdmins(@Query("id") id:String,
                                 @Query("cursor") cursor: String,
                                 @Query("biz") biz: Int,
                                 @Query("limit")limit: Int): ApiResponse<ChannelAdminsBean>

    //通用转群主
    @FormUrlEncoded
    @POST("/server/v1/group/transfer")
    suspend fun transferGroup(
        @Field("id") id:String,
        @Field("user_id") user_id: String,
        @Field("biz") biz: Int
    ): ApiResponse<Void>

    //新增圈子管理员
    @FormUrlEncoded
    @POST("/server/v1/group/admins")
    suspend fun addGroupAdmins(
        @Field("id") id:String,
        @Field("biz") biz: Int,
        @Field("user_ids") user_ids: Array<String>?
    ): ApiResponse<Void>

    //删除指定圈子管理员
    @DELETE("/server/v1/group/admin")
    suspend fun removeGroupAdmin(
        @Query("id") id: String,
        @Query("biz") biz: Int,
        @Query("user_id") user_id: String
    ): ApiResponse<Void>

    //通用删除子群
    @DELETE("/server/v1/group")
    suspend fun deleteGroup(
        @Query("id") id: String,
        @Query("biz") biz: Int
    ): ApiResponse<Void>

    //创建子群
    @FormUrlEncoded
    @POST("/server/v1/group")
    suspend fun createSubGroup(
        @Field("biz") biz: Int,
        @Field("user_ids") uids: Array<String>?,
        @Field("circle_id")circleId: String?
    ): ApiResponse<SubGroupBean>

    //创建频道分组
    @FormUrlEncoded
    @POST("/circle/v1/category")
    suspend fun createChannelCategory(
        @Field("id") id: String,
        @Field("name") name: String
    ): ApiResponse<CreateChannelCategoryResult>

    //获取推送设置
    @GET("/server/v1/push/user/setting")
    suspend fun getPushUserSetting(@Query("server_id") remoteId: String): ApiResponse<GamePushBean>

    //获取好友关系
    @GET("user/v1/relation")
    suspend fun getFriendRelation(
        @Query("uid") userId: String,
        @Query("game_type") gameType: Int,
        @Query("game_zone") gameZone: String,
        @Query("self_role_id") selfRoleId: String,
        @Query("thy_role_id") thyRoleId: String,
        @Query("relation_type") relationType: Int
    ): ApiResponse<FriendRelationBean>

   /**
    * layoutVersion defaults to 0, so omitting it sends layout_version=0, while passing null drops
    * the key. The cache header defaults to true, as in getCircleChannels.
    */
   @GET("/server/v1/page_tab")
    suspend fun getServerHomePage(
        @Query("server_id") serverId: String,
        @Query("layout_version") layoutVersion: Int? = 0,
        @Header("use_cache_when_exception") use_cache: String = "true"): ApiResponse<CircleV3>

    /**
     * Reads a CircleV3 by id alone, the same result type that getServerHomePage returns from
     * /server/v1/page_tab.
     */
    @GET("/circle/v1/server/page")
    suspend fun getServerPage(
        @Query("id") serverId: String
    ): ApiResponse<CircleV3>

    /**
     * A null id omits group_id, and the request then goes out with no query.
     */
    @GET("/server/v1/group/member_media_activities")
    suspend fun getGroupMemberMediaActivities( @Query("group_id") id: String?): ApiResponse<GroupMemberLastDyBean>

    /**
     * A null id omits circle_id. Otherwise the emojis come back as AppFaceBean.
     */
    @GET("/server/v1/get_app_circle_emojis")
    suspend fun getAppCircleEmojis( @Query("circle_id") id: String?): ApiResponse<AppFaceBean>

    /**
     * Posts one user_id plus user_ids, where each array element becomes its own user_ids field. A
     * null or empty array adds none of them, and the single user_id is still sent.
     */
    @FormUrlEncoded
    @POST("/server/v1/group/share")
    suspend fun shareGroup(@Field("id") groupId: String,
                           @Field("biz") biz: Int,
                           @Field("user_id") userId: String,
                           @Field("user_ids") userIds: Array<String>?): ApiResponse<Void>

    /**
     * Every parameter is nullable, and each null one is left out of the form. With all four null,
     * the form body is empty.
     */
    @FormUrlEncoded
    @POST("/server/v1/fall_chivalrous_order")
    suspend fun dropChivalrousOrder(
        @Field("server_id") serverId: String?,
        @Field("entrance") entrance: Int?,
        @Field("command") command: String?,
        @Field("channel_id") channelId: String?
    ): ApiResponse<DropChivalrousBean>

    /**
     * Reads the configuration for the same server_id and entrance pair that dropChivalrousOrder
     * posts, and drops either key when it is null.
     */
    @GET("/server/v1/get_chivalrous_order_configs")
    suspend fun getChivalrousOrderConfigs(
        @Query("server_id") serverId: String?,
        @Query("entrance") entrance: Int?
    ): ApiResponse<ChivalrousConfigsBean>

    //发现好友
    @FormUrlEncoded
    @POST("/server/v1/friend/find")
    suspend fun findDiscoverPage(@Field("server_id") serverId: String?): ApiResponse<DiscoverPageBean>

    /**
     * tag_ids expands into one field per element under the key tag_ids[], where the brackets are
     * part of the key. Each null parameter is omitted from the form.
     */
    @FormUrlEncoded
    @POST("/server/v1/mentor/disciple/req")
    suspend fun createMentorRequest(
        @Field("type") type: Int?,
        @Field("server_id") server_id: String?,
        @Field("receiver_uid") receiver_uid: String?,
        @Field("declaration") declaration: String?,
        @Field("tag_ids[]") tag_ids: Array<String>?
    ): ApiResponse<Void>

    /**
     * type is required, while server_id and receiver_uid are nullable and omitted when null. The
     * reply is typed Void, so only the ApiResponse wrapper is available to the caller.
     */
    @GET("/server/v1/mentor/disciple/check")
    suspend fun checkMentorDisciple(
        @Query("type") type: Int,
        @Query("server_id") server_id: String?,
        @Query("receiver_uid") receiver_uid: String?
    ): ApiResponse<Void>

    /**
     * Accepts a request by req_id. A null id leaves the form empty.
     */
    @FormUrlEncoded
    @POST("/server/v1/mentor/disciple/req/accept")
    suspend fun acceptDiscipleRequest(
        @Field("req_id") req_id: String?
    ): ApiResponse<Void>

    /**
     * Takes no arguments and reads DiscipleRatingInfo.
     */
    @GET("/server/v1/mentor/disciple/rating/info")
    suspend fun getDiscipleRatingInfo(): ApiResponse<DiscipleRatingInfo>

    /**
     * Null elements inside tag_ids are skipped, and the rest become tag_ids[] fields. The argument
     * named relation is sent as relation_id, and rate is always present because it is a non-null
     * Int.
     */
    @FormUrlEncoded
    @POST("/server/v1/mentor/disciple/rating")
    suspend fun rateMentorDisciple(
        @Field("rate") rate: Int,
        @Field("receiver_uid") receiver_uid: String?,
        @Field("tag_ids[]") tag_ids: Array<String?>?,
        @Field("relation_id") relation: String?
    ): ApiResponse<Void>

    /**
     * All four fields are nullable, and each null one is dropped from the form. acceptFunCheckIn
     * and generateFunCheckIn take the req_id of a request on sibling paths.
     */
    @FormUrlEncoded
    @POST("/server/v1/mentor/fun_check_in/send")
    suspend fun sendFunCheckIn(
        @Field("fun_id") fun_id: String?,
        @Field("user_id") user_id: String?,
        @Field("img") img: String?,
        @Field("server_id") server_id: String?
    ): ApiResponse<Void>

    /**
     * Posts req_id and img, each omitted when null.
     */
    @FormUrlEncoded
    @POST("/server/v1/mentor/fun_check_in/accept")
    suspend fun acceptFunCheckIn(
        @Field("req_id") req_id: String?,
        @Field("img") img: String?
    ): ApiResponse<Void>

    /**
     * Posts only req_id. A null value sends an empty form.
     */
    @FormUrlEncoded
    @POST("/server/v1/mentor/fun_check_in/gen")
    suspend fun generateFunCheckIn(
        @Field("req_id") req_id: String?
    ): ApiResponse<Void>

    //撤回群消息
    @FormUrlEncoded
    @POST("/circle/v1/group/msg/recall")
    suspend fun recallGroupMessage(
        @Field("gid") gid:String,
        @Field("msg_seq")seq:Long,
        @Field("biz")biz:Int,
        @Field("from_account")from:String?
    ): ApiResponse<Void>

    //获取IM配置
    @FormUrlEncoded
    @POST("/server/v1/im/configs")
    suspend fun getImConfigs(@Field("type[]") type: Array<String>?): ApiResponse<ImConfigsBean>

    //获取新礼物信息
    @GET("/shop/gift/v1/new")
    suspend fun getNewReceivingGifts(
        @Query("user_id")userId:String,
        @Query("give_user_id")giveUserId:String
    ): ApiResponse<ReceivingGiftsBean>

    //当前用户全部礼物信息
    @GET("/shop/gift/v1/receive")
    suspend fun getReceivedGifts(
        @Query("user_id")userId:String,
        @Query("cursor") cursor: Number,
        @Query("limit")limit:Number
    ): ApiResponse<GiftListBean>

    //获取礼物盒数据
    @GET("/shop/gift/v1/record")
    suspend fun getGiftRecords(
        @Query("user_id")userId:String
    ): ApiResponse<GiftListBean>

    //赠送礼物
    @FormUrlEncoded
    @POST("/shop/gift/v1/give")
    suspend fun giveGift(
        @Field("recv_user_id")recvUserId:String,
        @Field("gift_id")giftId:String,
        @Field("gift_quantity")giftQuantity:String,
        @Field("group_id")groupId:String,
        @Field("way")way:String,
        @Field("server_id")circleId:String,
        @Field("comment_id")commentId:String?,
        @Field("recv_user_im_id")recvUserImId:String?
    ): ApiResponse<SendGiftBean>

    //赠送礼物
    @FormUrlEncoded
    @POST("/shop/gift/v1/give/batch")
    suspend fun giveGiftBatch(
        @Field("recv_user_ids")userList:Array<String>?,
        @Field("gift_id")giftId:String,
        @Field("gift_quantity")giftQuantity:String,
        @Field("group_id")groupId:String,
        @Field("way")way:String
    ): ApiResponse<SendGiftBean>

    //赠送游戏礼物
    @FormUrlEncoded
    @POST("/shop/v1/card/gift")
    suspend fun sendCardGift(
        @Field("recv_user_id")recvUserId:String,
        @Field("gift_id")giftId:String,
        @Field("gift_quantity")giftQuantity:String,
        @Field("group_id")groupId:String,
        @Field("way")way:String,
        @Field("server_id")circleId:String,
        @Field("prop_id")propId:String,
        @Field("comment_id")commentId:String?,
        @Field("recv_user_im_id")recvUserImId:String?
    ): ApiResponse<SendGiftBean>

    //批量游戏礼物
    @FormUrlEncoded
    @POST("/shop/v1/card/gift/batch")
    suspend fun sendCardGiftBatch(
        @Field("recv_user_ids")userList:Array<String>?,
        @Field("gift_id")giftId:String,
        @Field("gift_quantity")giftQuantity:String,
        @Field("group_id")groupId:String,
        @Field("way")way:String,
        @Field("prop_id")propId:String,
    ): ApiResponse<SendGiftBean>

    //获取v币明细
    @GET("/shop/v1/coin/records")
    suspend fun getCoinRecords(
        @Query("page")page: Int,
        @Query("page_size")pageSize: Int
    ): ApiResponse<CoinFlowListBean>

    //获取守护榜
    @GET("/shop/protector/v1/top")
    suspend fun getProtectorTop(
        @Query("user_id") user_id: String,
        @Query("top_n") top_n: Int
    ): ApiResponse<GuardListBean>

    /**
     * Posts only user_id and reads ProtectorProtect. getProtectorTop reads a ranking for a user_id
     * together with top_n.
     */
    @FormUrlEncoded
    @POST("/shop/protector/v1/protect")
    suspend fun protectUser(
        @Field("user_id") user_id: String
    ): ApiResponse<ProtectorProtect>

    //请求弹活动数据
    @GET("/feed/v1/guide/activity")
    suspend fun getGuideActivity(
        @Query("server_id") server_id: String?
    ): ApiResponse<MineActivity>

    //获取游戏列表
    @GET("/server/v1/game/game_list")
    suspend fun getGameList(
    ): ApiResponse<GameListBean>

    /**
     * Relative path. All four fields are required, so name, show_mode and today_recommend are sent
     * together on every update and none of them can be left out.
     */
    @FormUrlEncoded
    @PUT("server/v1/circle/set_circle_channel")
    suspend fun updateCircleChannel(
        @Field("circle_channel_id") circle_channel_id: String,
        @Field("name") name: String,
        @Field("show_mode") show_mode: Int,
        @Field("today_recommend") today_recommend: Int
    ): ApiResponse<Void>

    //设置慢速模式频率
    @FormUrlEncoded
    @PUT("/circle/v1/channel/slow_mode_frequency")
    suspend fun updateSlowModeFrequency(
        @Field("id") id: String,
        @Field("frequency") frequency: Number
    ): ApiResponse<Void>

    //解绑当前账号绑定的游戏信息
    @DELETE("circle/v1/server/game_account")
    suspend fun deleteGameAccount(
        @Query("server_id") Server_id: String
    ): ApiResponse<Void>

    /**
     * The v2 form of getChannelShortcuts. It is keyed by im_group instead of channel_id and reads
     * QaQuickInstructionsBean instead.
     */
    @GET("/circle/v2/channel/shortcuts")
    suspend fun getChannelShortcutsV2(
        @Query("im_group") im_group: String
    ): ApiResponse<QaQuickInstructionsBean>

    /**
     * need_robot_features is sent as the text true or false.
     */
    @GET("/circle/v1/channel/shortcuts")
    suspend fun getChannelShortcuts(
        @Query("channel_id") channel_id: String,
        @Query("need_robot_features") need_robot_features: Boolean
    ): ApiResponse<QuickInstructionsBean>

    /**
     * Shares its path with deleteChannelShortcut. The two use the same keys, sent in a form here
     * and in the query there.
     */
    @FormUrlEncoded
    @POST("/circle/v1/channel/shortcut")
    suspend fun addChannelShortcut(
        @Field("channel_id") channel_id: String,
        @Field("shortcut_id") shortcut_id: String
    ): ApiResponse<Void>

    /**
     * DELETE with channel_id and shortcut_id in the query.
     */
    @DELETE("/circle/v1/channel/shortcut")
    suspend fun deleteChannelShortcut(
        @Query("channel_id") channel_id: String,
        @Query("shortcut_id") shortcut_id: String
    ): ApiResponse<Void>

    //删除频道内部标签
    @DELETE("/circle/v1/category")
    suspend fun deleteCategory(@Query("id") id: String): ApiResponse<Void>

    // 更新频道内部标签
    @FormUrlEncoded
    @PUT("/circle/v1/category/name")
    suspend fun updateCategoryName(
        @Field("id") id: String,
        @Field("name") name: String
    ): ApiResponse<Void>

    // 标签排序

    @PUT("/circle/v1/category/new_dragsort")
    suspend fun updateCategorySortOrder(
        @Body category_ids: CategorySortBody
    ): ApiResponse<Void>

    /**
     * A POST whose only value travels in the query string. Retrofit sends an empty body and puts
     * invite_link, percent-encoded, into the URL.
     */
    @POST("/linkage/pull_new/invite_link/parse")
    suspend fun parseInviteLink(
        @Query("invite_link") url: String
    ): ApiResponse<PullNewActivity>

    /**
     * UserSetBody is serialized as the whole request body.
     */
    @POST("/user/v1/telog/proxy/userset")
    suspend fun updateUserSettings(@Body userSet: UserSetBody): ApiResponse<Void>

    /**
     * Takes no arguments, and the result is read as AppTokenBean.
     */
    @GET("/user/v1/generate_visitor_token")
    suspend fun generateVisitorToken(): ApiResponse<AppTokenBean>

    /**
     * Sends an AccountLoginRequest body. loginWithPhone and loginWithMobileFields use the mobile
     * login path instead.
     */
    @POST("/user/v1/login/verify/account")
    suspend fun loginWithAccount(
        @Body body: AccountLoginRequest
    ): ApiResponse<LoginBean>

    /**
     * phone, password and code are all nullable, and each null one is left out of the form.
     */
    @FormUrlEncoded
    @PUT("/user/v1/reset_passwd")
    suspend fun resetPassword(
        @Field("phone") phone: String?,
        @Field("password") password: String?,
        @Field("code") code: String?
    ): ApiResponse<Void>

    /**
     * code may be null and is then omitted, while phone and code_type are always sent.
     */
    @FormUrlEncoded
    @POST("/user/v1/verify/code")
    suspend fun verifyCode(
        @Field("phone") phone: String,
        @Field("code") code: String?,
        @Field("code_type") codeType: Int
    ): ApiResponse<Void>

    /**
     * Shares its path with loginWithMobileFields. This method sends a converter-serialized
     * PhoneLoginRequest body, while that one sends a url-encoded form built from a map.
     */
    @POST("/user/v1/login/verify/mobile")
    suspend fun loginWithPhone(@Body body: PhoneLoginRequest): ApiResponse<LoginBean>

    /**
     * Takes no arguments and reads UserConfig.
     */
    @GET("/user/v1/config")
    suspend fun getUserConfig(): ApiResponse<UserConfig>

    /**
     * The Boolean is sent as the form text true or false.
     */
    @FormUrlEncoded
    @PUT("/user/v1/config/hide_level")
    suspend fun updateHideLevel(@Field("hide") hide: Boolean): ApiResponse<Void>

    /**
     * POST with no parameters, for which Retrofit sends an empty body.
     */
    @POST("/user/v1/erase/account")
    suspend fun eraseAccount(): ApiResponse<Void>

    /**
     * Sends one non-null form field on its own /user/v1 path, as updateUserBackground and
     * updateNickname also do.
     */
    @FormUrlEncoded
    @PUT("/user/v1/signature")
    suspend fun updateUserSignature(@Field("signature") signature: String): ApiResponse<Void>

    /**
     * Single required field background.
     */
    @FormUrlEncoded
    @PUT("/user/v1/background")
    suspend fun updateUserBackground(@Field("background") background: String): ApiResponse<Void>

    /**
     * Single required field nickname.
     */
    @FormUrlEncoded
    @PUT("/user/v1/nickname")
    suspend fun updateNickname(@Field("nickname") nickname: String): ApiResponse<Void>

    /**
     * GET on the path that updateUserBaseInfo writes to with PUT.
     */
    @GET("/user/v1/base_info")
    suspend fun getUserBaseInfo() : ApiResponse<UserInfoBean>

    /**
     * Takes uid as its only key.
     */
    @GET("/user/v1/persona/info")
    suspend fun getPersonaInfo(@Query("uid") uid: String): ApiResponse<PersonaInfoBean>

    /**
     * oldPasswd is nullable and dropped when null, so the form can carry passwd alone.
     */
    @FormUrlEncoded
    @PUT("/user/v1/login/passwd")
    suspend fun updateLoginPassword(
        @Field("passwd") passwd: String,
        @Field("old_passwd") oldPasswd: String?
    ): ApiResponse<Void>


    /**
     * Relative path with no parameters.
     */
    @GET("user/v1/report/type")
    suspend fun getReportTypes(): ApiResponse<ReportTypeBean>

    /**
     * Takes no arguments and reads FeedbackConfig.
     */
    @GET("/user/v1/feedback_config")
    suspend fun getFeedbackConfig(): ApiResponse<FeedbackConfig>

    /**
     * searchQuery is sent as q and userId as user_id, and both are omitted when null. page,
     * page_size and follow_type are always sent.
     */
    @GET("/user/v1/follow_relation")
    suspend fun getFollowRelation(
        @Query("user_id") userId: String?,
        @Query("q") searchQuery: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("follow_type") followType: Int
    ): ApiResponse<FriendshipListBean>

    /**
     * toUserId goes out as object_id, and images expands into repeated images fields.
     * conversationId and serverId are omitted when null, while reason and type_id are always
     * present.
     */
    @FormUrlEncoded
    @POST("/user/v1/report")
    suspend fun submitReport(
        @Field("object_id") toUserId: String,
        @Field("object_type") objectType: String,
        @Field("type_id") typeId: Int,
        @Field("images") images: Array<String>?,
        @Field("reason") reason: String,
        @Field("conversation_id") conversationId: String?,
        @Field("server_id") serverId: String?
    ): ApiResponse<Void>

    /**
     * The token is passed per call in a header named token, whereas exchangeAccount sends its
     * token as a form field.
     */
    @GET("/user/v1/random_nickname")
    suspend fun getRandomNickname(@Header("token") token: String): ApiResponse<RandomNicknameBean>

    /**
     * Posts the version string as the only form field.
     */
    @FormUrlEncoded
    @POST("/user/v1/upgrade_check")
    suspend fun checkUpgrade(@Field("version") version: String): ApiResponse<UpgradeCheckBean>

    /**
     * code and oldCode may be null and are then omitted. Both phone numbers are always sent.
     */
    @FormUrlEncoded
    @POST("/user/v1/account/change_binging")
    suspend fun changeBindingAccount(
        @Field("phone") phone: String,
        @Field("code") code: String?,
        @Field("old_phone") oldPhone: String,
        @Field("old_code") oldCode: String?
    ): ApiResponse<Void>

    /**
     * The token here is a form field, unlike the header used by getRandomNickname and
     * updateUserBaseInfo.
     */
    @FormUrlEncoded
    @POST("/user/v1/exchange_account")
    suspend fun exchangeAccount(
        @Field("token") token: String
    ): ApiResponse<ChangeAccountBean>

    /**
     * PUT with no parameters, for which Retrofit sends an empty body.
     */
    @PUT("/user/v1/vip_member/level/read")
    suspend fun markVipLevelRead(): ApiResponse<Void>

    /**
     * Takes no arguments and reads QFlashRecognizerResultBean. getCosTempSecretKey uses a v2 path
     * with a request body instead.
     */
    @GET("/user/v1/sts/tmp_secret_key")
    suspend fun getStsTempSecretKey(): ApiResponse<QFlashRecognizerResultBean>

    /**
     * pictures is a non-null list, and each entry becomes its own pictures field. An empty list
     * sends no pictures field at all.
     */
    @FormUrlEncoded
    @POST("/user/v1/app_feedback")
    suspend fun submitAppFeedback(
        @Field("content") content: String,
        @Field("contact") contact: String,
        @Field("pictures") pictures: ArrayList<String>,
        @Field("video") video: String
    ): ApiResponse<Void>

    /**
     * Takes user_id as its only key.
     */
    @GET("/shop/account/v1/user")
    suspend fun getUserAccount(@Query("user_id") userId: String): ApiResponse<UserAccount>

    /**
     * index is a String here and pages the list together with the Int limit.
     */
    @GET("/circle/v1/circle/member/ban_talking_members")
    suspend fun getBanTalkingMembers(
        @Query("server_id") serverId: String,
        @Query("index") index: String,
        @Query("limit") limit: Int
    ): ApiResponse<ProhibitionList>

    /**
     * CosV2Request is serialized as the POST body.
     */
    @POST("/user/v2/cos/tmp_secret_key")
    suspend fun getCosTempSecretKey(
        @Body body: CosV2Request
    ): ApiResponse<QCosxmlResultBean>

    //添加频道身份组
    @FormUrlEncoded
    @POST("/circle/v1/channel/identity_groups")
    suspend fun addChannelIdentityGroups(
        @Field("channel_id") channelId: String,
        @Field("group_ids") groupIds: Array<String>?
    ): ApiResponse<Void>

    //删除频道身份组
    @DELETE("/circle/v1/channel/identity_groups")
    suspend fun removeChannelIdentityGroups(
        @Query("channel_id") channelId: String,
        @Query("group_ids") groupIds: Array<String>?
    ): ApiResponse<Void>

    // 添加圈子频道身份组
    @FormUrlEncoded
    @POST("/circle/v1/circle_channel/identity_groups")
    suspend fun addCircleChannelIdentityGroups(
        @Field("circle_channel_id") channelId: String,
        @Field("group_ids") groupIds: Array<String>?
    ): ApiResponse<Void>

    // 删除圈子频道身份组
    @DELETE("/circle/v1/circle_channel/identity_groups")
    suspend fun removeCircleChannelIdentityGroups(
        @Query("circle_channel_id") channelId: String,
        @Query("group_ids") groupIds: Array<String>?
    ): ApiResponse<Void>

    // 设置频道可查看范围
    @FormUrlEncoded
    @PUT("/circle/v1/channel/who_can_view")
    suspend fun updateChannelWhoCanView(
        @Field("channel_id") channelId: String,
        @Field("view_mode") viewMode: Int
    ): ApiResponse<Void>

    // 设置频道可发布范围
    @FormUrlEncoded
    @PUT("/circle/v1/circle_channel/who_can_release")
    suspend fun updateWhoCanRelease(
        @Field("circle_channel_id") channelId: String,
        @Field("release_mode") viewMode: Int
    ): ApiResponse<Void>

    // 获取可查看成员
    @GET("/circle/v1/channel/can_view_members")
    suspend fun getChannelWhoCanView(
        @Query("channel_id") channelId: String
    ): ApiResponse<WhoCanSeeBean>

    // 获取可发布成员
    @GET("/circle/v1/circle_channel/can_release_members")
    suspend fun getCircleChannelReleaseMembers(
        @Query("circle_channel_id") channelId: String
    ): ApiResponse<WhoCanSeeBean>

    //搜索群成员
    @GET("/circle/v1/group/member/search")
    suspend fun searchGroupMembers(
        @Query("keyword") keyword: String,
        @Query("cid") cid: String,
        @Query("rid") rid: String?,
        @Query("type") type: Int?,
        @Query("gid") gid: String?,
        @Query("biz") biz: Int?
    ): ApiResponse<CircleMemberList>

    /**
     * Relative path, matching createCircleChannel. The id travels in the query.
     */
    @DELETE("server/v1/circle/circle_channel")
    suspend fun deleteCircleChannel(@Query("circle_channel_id") circle_channel_id: String): ApiResponse<Void>

    /**
     * Posts id, msg_tip and biz, all required, and reads UpdateChannelNotifyBean.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/channel/msg_tip")
    suspend fun updateChannelMemberMsgTip(
        @Field("id") id: String,
        @Field("msg_tip") msg_tip: Int,
        @Field("biz") biz: Int
    ): ApiResponse<UpdateChannelNotifyBean>

    //检测用户能否发言
    @GET("/circle/v1/channel/user_can_speak")
    suspend fun getUserCanSpeak(
        @Query("id") id: String?
    ): ApiResponse<UserCanSpeak>

    //获取频道设置页
    @GET("/circle/v1/channel/setting/page")
    suspend fun getChannelSettingPage(
        @Query("id") id: String
    ): ApiResponse<ChannelSetting>

    //拖动频道
    @PUT("/circle/v1/channel/new_dragsort")
    suspend fun updateChannelSortOrder(@Body params: ChannelSortBody): ApiResponse<Void>

    //创建频道
    @FormUrlEncoded
    @POST("/circle/v1/channel")
    suspend fun createChannel(
        @Field("sid") sid: String,
        @Field("name") name: String,
        @Field("type") type: Int?,
        @Field("category_id") category_id: String?,
        @Field("url") url: String?,
        @Field("view_mode") view_mode: Int?,
        @Field("group_ids") group_ids: Array<String>?,
        @Field("url_type") url_type: Int?
    ): ApiResponse<CreateChannelResult>

    //获取圈子见面礼
    @GET("/circle/v1/server/gift")
    suspend fun getServerGift(@Query("server_id") server_id: String): ApiResponse<MeetingGift>

    /**
     * The two captcha keys contain a dot and are sent under those exact names alongside phone and
     * code_type. All four are required.
     */
    @GET("/user/v1/login/verify/code")
    suspend fun getLoginVerifyCode(@Query("phone") phone: String,
                                   @Query("tencent_captcha.ticket") ticket: String,
                                   @Query("tencent_captcha.rand_str") rand_str: String,
                                   @Query("code_type") code_type: Int):ApiResponse<Void>

    /**
     * Takes circle_id as its only key.
     */
    @GET("/feed/v1/get_hot_search_activities")
    suspend fun getHotSearchActivities(@Query("circle_id") circle_id: String): ApiResponse<DynamicSearchHot>

    /**
     * The nullable parameters default to empty strings, which Retrofit still sends as keys with no
     * value. Only an explicit null drops them. This method shares its path with getFeedCommentPage
     * but never sends a sort key.
     */
    @GET("/feed/v1/comment/page")
    suspend fun getFeedCommentReply(
        @Query("topic_id") topic_id: String,
        @Query("topic_type") topic_type: Int,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String? = "",
        @Query("pid") pid: String? = "",
        @Query("comment_id") comment_id: String? = "",
        @Query("quality") quality: Int = 0
    ): ApiResponse<DynamicCommentPageBean>

    /**
     * Sends id and msg_notify. getServerMsgNotifyPage reads the related page by id.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/server/member/msg_notify")
    suspend fun updateServerMemberMsgNotify(
        @Field("id") id: String,
        @Field("msg_notify") msg_notify: Int
    ): ApiResponse<Void>

    /**
     * A null id omits the coin_red_envelope_id key.
     */
    @GET("/shop/v1/coin_red_envelope/info")
    suspend fun getCoinRedEnvelopeInfo(
        @Query("coin_red_envelope_id") coin_red_envelope_id: String?
    ): ApiResponse<CustomCoinRedEnvelope>

    /**
     * Posts a PublishBean and reads back a MineActivity. editActivity sends the same bean with PUT
     * to this path, and deleteActivity removes an activity by id with DELETE.
     */
    @POST("/feed/v1/activity")
    suspend fun publishActivity(@Body publishBean: PublishBean): ApiResponse<MineActivity>

    /**
     * cursor, limit and mark are all required. getFollows adds biz on /user/v1/follows.
     */
    @GET("/user/v1/follow_records")
    suspend fun getFollowRecords(
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int,
        @Query("mark") mark: Int
    ): ApiResponse<UserFollowRecordBean>

    /**
     * The accept, reject and cancel calls each post only request_id, each to its own
     * /server/v1/pet/request path.
     */
    @FormUrlEncoded
    @POST("/server/v1/pet/request/accept")
    suspend fun acceptPetRequest(@Field("request_id") requestId: String): ApiResponse<Void>

    /**
     * The only parameter is the cache header, which defaults to true.
     */
    @GET("/circle/v1/server/drawer")
    suspend fun getDrawerCircleList(
        @Header("use_cache_when_exception") useCache: String = "true"
    ): ApiResponse<ServerListBean>

    /**
     * Both server_id and user_id are required.
     */
    @GET("/circle/v1/robot/permissions")
    suspend fun getRobotPermissions(
        @Query("server_id") server_id: String,
        @Query("user_id") user_id: String
    ): ApiResponse<RobotPermissionsBean>

    /**
     * Takes server_id as its only key.
     */
    @GET("/circle/v1/robot/clockin")
    suspend fun getRobotClockin(@Query("server_id") server_id: String): ApiResponse<RobotClockin>

    /**
     * The argument named uid is sent as user_id.
     */
    @GET("/circle/v1/badges/owned")
    suspend fun getOwnedBadges(@Query("user_id") uid: String): ApiResponse<OwnedBadges>

    /**
     * active is an Int, and server_id is omitted when null.
     */
    @FormUrlEncoded
    @PUT("/server/v1/subscribe/notice")
    suspend fun updateSubscribeNotice(
        @Field("biz_type") biz_type: Int,
        @Field("active") active: Int,
        @Field("server_id") server_id: String?
    ): ApiResponse<Void>

    /**
     * Each map entry becomes one form field, and the token arrives in a header on each call. The
     * map's value type is a non-null String, so every entry carries a value.
     */
    @FormUrlEncoded
    @PUT("/user/v1/base_info")
    suspend fun updateUserBaseInfo(
        @Header("token") token: String,
        @FieldMap fields: Map<String, String>
    ): ApiResponse<UserInfoBean>

    /**
     * Takes share_key as its only key.
     */
    @GET("/feed/v1/gcs/complete/temp")
    suspend fun getClearanceShareCard(@Query("share_key") share_key: String): ApiResponse<ClearanceShareCardBean>

    /**
     * circleId, channelId and announcement are omitted when null, and biz is always sent.
     * getGroupAnnouncement reads the announcement with all three keys non-null.
     */
    @FormUrlEncoded
    @POST("/server/v1/set_group_announcement")
    suspend fun setGroupAnnouncement(
        @Field("circle_id") circleId: String?,
        @Field("channel_id") channelId: String?,
        @Field("biz") biz: Int,
        @Field("announcement") announcement: String?
    ): ApiResponse<Void>

    /**
     * show_pet is sent as true or false. getPrivateChatSettings reads the same path with GET.
     */
    @FormUrlEncoded
    @PUT("/server/v1/private_chat/settings")
    suspend fun updatePrivateChatSettings(
        @Field("target_user_id") uid: String,
        @Field("show_pet") showPet: Boolean
    ): ApiResponse<PutPrivateChatSetting>

    /**
     * DELETE on the path that publishActivity and editActivity write to.
     */
    @DELETE("/feed/v1/activity")
    suspend fun deleteActivity(@Query("id") id: String): ApiResponse<Void>

    /**
     * Needs both server_id and circle_channel_id, whereas getChannelIdentityGroups keys only on
     * channel_id.
     */
    @GET("/circle/v1/circle_channel/identity_groups")
    suspend fun getCircleChannelIdentityGroups(
        @Query("server_id") server_id: String,
        @Query("circle_channel_id") channel_id: String
    ): ApiResponse<ServerIdentityGroup>

    /**
     * Uses the same id and name pair of fields as updateServerName, but on the member nickname
     * path.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/server/member/nickname")
    suspend fun updateServerMemberNickname(
        @Field("id") id: String,
        @Field("nickname") nickname: String
    ): ApiResponse<Void>

    /**
     * A null cursor drops that key, while limit is always sent.
     */
    @GET("/server/v1/discovery_page/play")
    suspend fun getDiscoveryPlayList(
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int
    ): ApiResponse<PlayTogetherListBean>

    /**
     * Posts cid only.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/circle/member/activity_readtime")
    suspend fun updateActivityReadTime(@Field("cid") cid: String): ApiResponse<Void>

    /**
     * Relative-path GET that carries all five values in the query. platform is an Int and world_id
     * is a String here, whereas sendServerGift sends world_id as an Int.
     */
    @GET("server/v1/exchange_role")
    suspend fun exchangeRole(
        @Query("server_id") server_id: String,
        @Query("role_id") role_id: String,
        @Query("zone") zone: String,
        @Query("world_id") world_id: String,
        @Query("platform") platform: Int
    ): ApiResponse<Void>

    /**
     * Takes no arguments and reads PreloadImagesBean.
     */
    @GET("/circle/v1/server/preload/images")
    suspend fun getPreloadImages(): ApiResponse<PreloadImagesBean>

    /**
     * Pages the users added through addBlacklistUser, using cursor and limit.
     */
    @GET("/user/v1/black_list/page")
    suspend fun getBlacklistPage(
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int
    ): ApiResponse<BlacklistBean>

    /**
     * vote_id is an Int. finishVote and resendVote send the same two fields with PUT, each to its
     * own path.
     */
    @FormUrlEncoded
    @PUT("/server/v1/vote/finish_vote")
    suspend fun finishVote(
        @Field("vote_id") vote_id: Int,
        @Field("im_group_id") im_group_id: String
    ): ApiResponse<Void>

    /**
     * Takes game_id as its only key.
     */
    @GET("/mini_game/v1/im/game/configs")
    suspend fun getImGameRoomConfigs(@Query("game_id") game_id: String): ApiResponse<MiniGameRoomConfigsBean>

    /**
     * options expands into one options field per element and sends none when the list is null or
     * empty. small_group_id is dropped when null. end_time is a string that the caller formats.
     */
    @FormUrlEncoded
    @POST("/server/v1/vote/send_vote")
    suspend fun sendVote(
        @Field("title") title: String,
        @Field("multi_select") multi_select: Boolean,
        @Field("end_time") end_time: String,
        @Field("options") options: ArrayList<String>?,
        @Field("im_group_id") im_group_id: String,
        @Field("small_group_id") small_group_id: String?
    ): ApiResponse<Void>

    /**
     * Same fields as finishVote, on the resend path.
     */
    @FormUrlEncoded
    @PUT("/server/v1/vote/resend_vote")
    suspend fun resendVote(
        @Field("vote_id") vote_id: Int,
        @Field("im_group_id") im_group_id: String
    ): ApiResponse<Void>

    /**
     * POST on the path that getServerGift reads with GET. world_id is an Int here.
     */
    @FormUrlEncoded
    @POST("/circle/v1/server/gift")
    suspend fun sendServerGift(
        @Field("gift_id") gift_id: String,
        @Field("server_id") server_id: String,
        @Field("role_id") role_id: String,
        @Field("zone") zone: String,
        @Field("world_id") world_id: Int
    ): ApiResponse<Void>

    /**
     * One of four PUTs under /circle/v1/server that send id plus one value, and here that value is
     * avatar.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/server/avatar")
    suspend fun updateServerAvatar(
        @Field("id") id: String,
        @Field("avatar") avatar: String
    ): ApiResponse<Void>

    /**
     * isFollow is an Int, so passing 1 sends is_follow=1.
     */
    @FormUrlEncoded
    @PUT("/server/v1/follow_channel")
    suspend fun updateFollowChannel(
        @Field("channel_id") channelId: String,
        @Field("im_group_id") imGroupId: String,
        @Field("is_follow") isFollow: Int
    ): ApiResponse<Void>

    /**
     * All six keys are required, and keyword and cursor are non-null Strings.
     */
    @GET("/server/v1/group/select_members")
    suspend fun getSelectGroupMembers(
        @Query("id") id: String,
        @Query("keyword") keyword: String,
        @Query("cursor") cursor: String,
        @Query("type") type: Int,
        @Query("biz") biz: Int,
        @Query("limit") limit: Int
    ): ApiResponse<ChannelMemberListBean>

    /**
     * sort defaults to CommentSort.SHOW_SORT.sort, which is read on each call. The other defaults
     * match getFeedCommentReply.
     */
    @GET("/feed/v1/comment/page")
    suspend fun getFeedCommentPage(
        @Query("topic_id") topic_id: String,
        @Query("topic_type") topic_type: Int,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String? = "",
        @Query("pid") pid: String? = "",
        @Query("comment_id") comment_id: String? = "",
        @Query("quality") quality: Int = 0,
        @Query("sort") sort: Int = CommentSort.SHOW_SORT.sort
    ): ApiResponse<DynamicCommentPageBean>

    /**
     * Posts activity_id only.
     */
    @FormUrlEncoded
    @POST("/feed/v1/activity/favorites")
    suspend fun favoriteActivity(@Field("activity_id") activityId: String): ApiResponse<Void>

    /**
     * role_id is dropped when null.
     */
    @GET("/user/v1/game/welfare_and_card")
    suspend fun getGameWelfareAndCard(
        @Query("server_id") server_id: String,
        @Query("role_id") role_id: String?
    ): ApiResponse<GameCardAndWelfare>

    /**
     * Both fields are nullable. With both null, the form is empty.
     */
    @FormUrlEncoded
    @POST("/intelligence/v1/gamepartner/notice")
    suspend fun sendGamePartnerNotice(
        @Field("server_id") server_id: String?,
        @Field("bot_im_id") bot_im_id: String?
    ): ApiResponse<Void>

    /**
     * POST counterpart of modifyActivityCircleChannel that adds catalog_id, which is omitted when
     * null. The argument named circleChannelId is sent as new_circle_channel_id.
     */
    @FormUrlEncoded
    @POST("/feed/v1/manager/activity/catalog_channel")
    suspend fun updateActivityCatalogChannel(
        @Field("activity_id") activityId: String,
        @Field("catalog_id") catalogId: String?,
        @Field("old_circle_channel_id") oldCircleChannelId: String,
        @Field("new_circle_channel_id") circleChannelId: String
    ): ApiResponse<Void>

    /**
     * All ten fields are required and non-null. msg_seq is a Long, so a sequence number beyond the
     * Int range is sent whole.
     */
    @FormUrlEncoded
    @POST("/circle/v1/channel/msg_opt")
    suspend fun updateChannelMsgOpt(
        @Field("msg_id") msgId: String,
        @Field("msg_type") msgType: Int,
        @Field("msg_opt") msgOpt: Int,
        @Field("server_id") serverId: String,
        @Field("channel_id") channelId: String,
        @Field("recall_type") recallType: Int,
        @Field("group_id") groupId: String,
        @Field("msg_seq") msgSeq: Long,
        @Field("msg_extra") msgExtra: String,
        @Field("custom_msg_type") customMsgType: Int
    ): ApiResponse<Void>

    /**
     * A null cursor drops that key.
     */
    @GET("/server/v1/short_video/list")
    suspend fun getShortVideoList(
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int
    ): ApiResponse<DramaTheater>

    /**
     * Takes activity_id as its only key.
     */
    @GET("/feed/v1/activity/outside_share_link")
    suspend fun getOutsideShareLink(@Query("activity_id") activity_id: String): ApiResponse<ShareDynamicBean>

    /**
     * mode and to_account are omitted when null. destroyMiniGameRoom and respondMiniGameInvite use
     * sibling paths.
     */
    @FormUrlEncoded
    @POST("/mini_game/v1/im/game/room")
    suspend fun createMiniGameRoom(
        @Field("game_id") game_id: String,
        @Field("mode") mode: String?,
        @Field("to_account") to_account: String?
    ): ApiResponse<Void>

    @POST("/feed/v1/map/proxy")
    suspend fun proxyMapRequest(@Body params: MapProxyBean?): ApiResponse<MapApiResult>

    /**
     * DELETE on the robot path that addRobot and getRobotStore also use, with both keys in the
     * query.
     */
    @DELETE("/circle/v1/robot/robot")
    suspend fun deleteRobot(
        @Query("server_id") server_id: String,
        @Query("user_id") user_id: String
    ): ApiResponse<Void>

    /**
     * id, type and biz are all required.
     */
    @GET("/circle/v1/member/group/info")
    suspend fun getGroupInfo(
        @Query("id") id: String,
        @Query("type") type: Int,
        @Query("biz") biz: Int
    ): ApiResponse<GroupV2>

    /**
     * GET read of AtAllTimesBean. ackAtSuccess posts server_id and reads the same type back.
     */
    @GET("/circle/v1/server/get_left_at_times")
    suspend fun getLeftAtAllTimes(@Query("server_id") server_id: String): ApiResponse<AtAllTimesBean>

    /**
     * A null server_id omits that key. submitCumulativeClockin posts to this same path.
     */
    @GET("/server/v1/server/cumulative_clockin")
    suspend fun getCumulativeClockinWelfare(@Query("server_id") server_id: String?): ApiResponse<DayWelfareBean>

    /**
     * page defaults to 1 and page_size to 10, so getDynamicRankingList(id, t) sends page=1 and
     * page_size=10.
     */
    @GET("/feed/v1/ranking/list")
    suspend fun getDynamicRankingList(
        @Query("server_id") server_id: String,
        @Query("ranking_type") ranking_type: Int,
        @Query("page") page: Int = 1,
        @Query("page_size") page_size: Int = 10
    ): ApiResponse<DynamicRankingListBean>

    /**
     * Each option id becomes one vote_option_id field. For example, the list [3, 5] sends
     * vote_option_id=3 and vote_option_id=5.
     */
    @FormUrlEncoded
    @POST("/server/v1/vote/select_vote_option")
    suspend fun selectVoteOption(
        @Field("vote_id") vote_id: Int,
        @Field("vote_option_id") vote_option_id: ArrayList<Int>?,
        @Field("im_group_id") im_group_id: String
    ): ApiResponse<Void>

    /**
     * Both durations are nullable Ints and are dropped when null.
     */
    @FormUrlEncoded
    @POST("/feed/v1/activity/upload/video")
    suspend fun uploadActivityVideo(
        @Field("activity_id") activity_id: String,
        @Field("total_duration") total_duration: Int?,
        @Field("watched_duration") watched_duration: Int?
    ): ApiResponse<Void>

    /**
     * type and biz default to 0 but come before the required channel_type. A positional Kotlin
     * call must therefore pass all six arguments, and naming channel_type lets the defaults apply.
     */
    @GET("/circle/v1/channel/members")
    suspend fun getServerChannelMembers(
        @Query("channel_id") channel_id: String,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int,
        @Query("type") type: Int = 0,
        @Query("biz") biz: Int = 0,
        @Query("channel_type") channel_type: Int
    ): ApiResponse<ChannelMemberListBean>

    /**
     * Takes id as its only key.
     */
    @GET("/circle/v1/server/info/page")
    suspend fun getServerInfoPage(@Query("id") id: String): ApiResponse<ServerInfo>

    /**
     * Has the same server_id, cursor and limit shape as getServerWelfare.
     */
    @GET("/server/v1/activity")
    suspend fun getServerActivities(
        @Query("server_id") serverId: String,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int
    ): ApiResponse<ServerListActivity>

    /**
     * Posts vip_level_id only and reads GameVipGiftResult.
     */
    @FormUrlEncoded
    @POST("/circle/v1/game/vip/gift")
    suspend fun claimGameVipGift(@Field("vip_level_id") vip_level_id: String): ApiResponse<GameVipGiftResult>

    /**
     * Each id becomes its own circle_channel_ids field, sent in array order.
     */
    @FormUrlEncoded
    @PUT("/server/v1/circle/order_circle_channel")
    suspend fun orderCircleChannels(
        @Field("server_id") server_id: String,
        @Field("circle_channel_ids") circle_channel_ids: Array<String>?
    ): ApiResponse<Void>

    /**
     * getPreInviteInfo reads data for the same target with GET.
     */
    @FormUrlEncoded
    @POST("/server/v1/pet/co_raising/invite")
    suspend fun inviteCoRaising(@Field("target_user_id") targetId: String): ApiResponse<Void>

    /**
     * foldComment applies the opposite action on a sibling path.
     */
    @FormUrlEncoded
    @PUT("/feed/v1/comment/unfold")
    suspend fun unfoldComment(@Field("comment_id") commentId: String): ApiResponse<Void>

    /**
     * Takes id as its only key.
     */
    @GET("/circle/v1/server/invite")
    suspend fun getServerInviteLink(@Query("id") id: String): ApiResponse<InviteLinkBean>

    /**
     * Takes channel_id as its only key.
     */
    @GET("/circle/v1/channel/identity_groups")
    suspend fun getChannelIdentityGroups(@Query("channel_id") channel_id: String): ApiResponse<ServerIdentityGroup>

    /**
     * keyword is dropped when null, while limit, cursor and at_type are always sent.
     */
    @GET("/server/v1/get_at_user_list")
    suspend fun getAtUserList(
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String,
        @Query("keyword") keyword: String?,
        @Query("at_type") at_type: Int
    ): ApiResponse<DynamicAtMemberListBean>

    /**
     * GET on the path that createPayOrder posts to.
     */
    @GET("/shop/v1/pay/order")
    suspend fun getPayOrderStatus(@Query("order_id") order_id: String): ApiResponse<PayOrderStatusBean>

    /**
     * Each id becomes one circle_ids field. A null list sends an empty form.
     */
    @FormUrlEncoded
    @POST("/server/v1/set_batch_circle_subscribe")
    suspend fun setBatchCircleSubscribe(@Field("circle_ids") circle_ids: ArrayList<String>?): ApiResponse<Void>

    /**
     * All four fields are required. pay_type is an Int and js_num is a String.
     */
    @FormUrlEncoded
    @POST("/shop/v1/pay/order")
    suspend fun createPayOrder(
        @Field("mch_id") mch_id: String,
        @Field("shop_id") shop_id: String,
        @Field("pay_type") pay_type: Int,
        @Field("js_num") js_num: String
    ): ApiResponse<CreatePayOrderBean>

    /**
     * Takes topic_id as its only key.
     */
    @GET("/server/v1/topic/detail")
    suspend fun getTopicDetail(@Query("topic_id") topicId: String): ApiResponse<DynamicTopicBean>

    /**
     * Relative path, while unbanTalkingMember sends DELETE to the slash-led form of the same path,
     * and the two agree only when the base URL has no path. ban_time is a String.
     */
    @FormUrlEncoded
    @POST("circle/v1/circle/member/ban_talking")
    suspend fun banTalkingMember(
        @Field("server_id") server_id: String,
        @Field("uid") uid: String,
        @Field("ban_time") ban_time: String
    ): ApiResponse<Void>

    /**
     * duration is sent as a String.
     */
    @FormUrlEncoded
    @PUT("/server/v1/channel/top_duration")
    suspend fun updateChannelTopDuration(
        @Field("server_id") server_id: String,
        @Field("channel_id") channel_id: String,
        @Field("duration") duration: String
    ): ApiResponse<Void>

    /**
     * is_pass is sent as true or false.
     */
    @FormUrlEncoded
    @PUT("user/v1/friend_apply")
    suspend fun respondFriendApply(
        @Field("id") id: String,
        @Field("is_pass") is_pass: Boolean
    ): ApiResponse<Void>

    /**
     * The header default is computed from sort_id: a null or blank value gives the text true,
     * while a value such as 42 gives false. The parameters after useCache have no defaults, so a
     * call that keeps the header default must pass them by name.
     */
    @GET("/feed/v2/activities")
    suspend fun getActivities(
        @Query("type") type: Int,
        @Query("server_id") server_id: String?,
        @Query("user_id") user_id: String?,
        @Query("circle_channel_id") circle_channel_id: String?,
        @Query("order_type") order_type: Int?,
        @Query("keywords") keywords: String?,
        @Query("topic_id") topicId: String?,
        @Query("sort_id") sort_id: String?,
        @Query("limit") limit: Int,
        @Query("page") page: Int?,
        @Query("activity_display") activity_display: Int?,
        @Query("parent_catalog_id") parent_catalog_id: String?,
        // 仅首页（无 sort_id）时允许异常回退缓存
        @Header("use_cache_when_exception") useCache: String = sort_id.isNullOrBlank().toString(),
        @Query("publish_type") publish_type: Int?,
        @Query("search_filter_time_type") search_filter_time_type: Int?,
        @Query("favs_filter_type") favs_filter_type: Int?
    ): ApiResponse<MineActivityListBean>

    /**
     * All four keys are required. addFeedLike and deleteLike use /feed/v1/like.
     */
    @GET("/feed/v1/like/page")
    suspend fun getLikePage(
        @Query("object_id") object_id: String,
        @Query("object_type") object_type: Int,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String
    ): ApiResponse<LikePageBean>

    /**
     * DELETE pair of addFeedLike with the same object_id and object_type keys. It also returns
     * LikeLogicBean.
     */
    @DELETE("/feed/v1/like")
    suspend fun deleteLike(
        @Query("object_id") object_id: String,
        @Query("object_type") object_type: Int
    ): ApiResponse<LikeLogicBean>

    /**
     * Returns the newly added CustomFaceItem. getCustomEmojis lists the saved emojis.
     */
    @FormUrlEncoded
    @POST("/server/v1/emoji")
    suspend fun addCustomEmoji(@Field("emoji_url") emoji_url: String): ApiResponse<CustomFaceItem>

    /**
     * Sends id with background.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/server/background")
    suspend fun updateServerBackground(
        @Field("id") id: String,
        @Field("background") background: String
    ): ApiResponse<Void>

    /**
     * Every parameter is nullable and is dropped when null.
     */
    @GET("/server/v1/vote/get_vote_option_member")
    suspend fun getVoteOptionMembers(
        @Query("vote_id") vote_id: Int?,
        @Query("option_id") option_id: Int?,
        @Query("im_group_id") im_group_id: String?,
        @Query("small_group_id") small_group_id: String?,
        @Query("page") page: Int?,
        @Query("page_size") page_size: Int?,
        @Query("keyword") keyword: String?
    ): ApiResponse<OptionMemberList>

    /**
     * Pages with cursor and limit for a server_id.
     */
    @GET("/server/v1/welfare")
    suspend fun getServerWelfare(
        @Query("server_id") serverId: String,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int
    ): ApiResponse<ServerListWelfare>

    /**
     * The argument named cursor is sent as sort_id.
     */
    @GET("/feed/v2/activity_helper/page")
    suspend fun getActivityHelperPage(
        @Query("limit") limit: Int,
        @Query("sort_id") cursor: String,
        @Query("type") type: Int,
        @Query("quality") quality: Int
    ): ApiResponse<DynamicHelperPageBean>

    /**
     * Sends a SaveBadgesBean body with PUT.
     */
    @PUT("/circle/v1/badges/batch_save")
    suspend fun saveBadges(@Body body: SaveBadgesBean): ApiResponse<Void>

    /**
     * PUT form with three required ids.
     */
    @FormUrlEncoded
    @PUT("/feed/v1/circle/activity/modify_belongs_circle_channel")
    suspend fun modifyActivityCircleChannel(
        @Field("activity_id") activityId: String,
        @Field("old_circle_channel_id") oldCircleChannelId: String,
        @Field("new_circle_channel_id") circleChannelId: String
    ): ApiResponse<Void>

    /**
     * ban_time is nullable and dropped when null.
     */
    @FormUrlEncoded
    @POST("/user/v1/ban")
    suspend fun banUser(
        @Field("user_id") user_id: String,
        @Field("ban_time") ban_time: String?
    ): ApiResponse<Void>

    /**
     * All three fields are nullable. With all of them null, the form is empty.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/red_dot")
    suspend fun updateRedDot(
        @Field("biz_type") biz_type: String?,
        @Field("red_dot_id") red_dot_id: String?,
        @Field("server_id") server_id: String?
    ): ApiResponse<Void>

    /**
     * Reads DeleteLogicBean in reply.
     */
    @DELETE("/feed/v1/comment")
    suspend fun deleteComment(@Query("id") id: String): ApiResponse<DeleteLogicBean>

    /**
     * types is a single string value, not an array. server_id is dropped when null.
     */
    @GET("/circle/v1/track_point")
    suspend fun getTrackPoints(
        @Query("types") types: String,
        @Query("server_id") serverId: String?
    ): ApiResponse<TrackPointListBean>

    /**
     * Form variant of loginWithPhone on the same path, where each map entry becomes a form field.
     */
    @FormUrlEncoded
    @POST("/user/v1/login/verify/mobile")
    suspend fun loginWithMobileFields(@FieldMap fields: Map<String, String>): ApiResponse<LoginBean>

    /**
     * Sends id with overview.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/server/overview")
    suspend fun updateServerOverview(
        @Field("id") id: String,
        @Field("overview") overview: String
    ): ApiResponse<Void>

    /**
     * Takes id as its only key.
     */
    @GET("/circle/v1/channel/manager/page")
    suspend fun getChannelManagerPage(@Query("id") id: String): ApiResponse<ChannelManagerPage>

    /**
     * Each user id becomes its own user_ids[] query entry. A null array sends only server_id.
     */
    @GET("/server/v1/member/nickname")
    suspend fun getServerMemberNicknames(
        @Query("server_id") server_id: String,
        @Query("user_ids[]") user_ids: Array<String>?
    ): ApiResponse<ServerMemberNicknameListBean>

    /**
     * Same path as deleteRobot (DELETE) and getRobotStore (GET). This POST sends server_id and
     * robot_id as a form.
     */
    @FormUrlEncoded
    @POST("/circle/v1/robot/robot")
    suspend fun addRobot(
        @Field("server_id") server_id: String,
        @Field("robot_id") robot_id: String
    ): ApiResponse<Void>

    /**
     * Relative path. A null server_id omits that key.
     */
    @GET("feed/v1/activity/tip")
    suspend fun getPublishActivityTip(@Query("server_id") server_id: String?): ApiResponse<PublishActivityTipBean>

    /**
     * The argument named key is sent as activity_id and is dropped when null.
     */
    @GET("/feed/v1/activity/check")
    suspend fun checkActivityLink(@Query("activity_id") key: String?): ApiResponse<CheckLinkBean>

    /**
     * small_group_im_id is the only key.
     */
    @GET("/shop/v1/coin_red_envelope/base_info")
    suspend fun getRedEnvelopeBaseInfo(
        @Query("small_group_im_id") small_group_im_id: String
    ): ApiResponse<RedEnvelopeBean>

    /**
     * Takes no arguments and reads IMResultBean.
     */
    @GET("/user/v1/im/user_sig")
    suspend fun getImUserSig(): ApiResponse<IMResultBean>

    /**
     * module and cycle_day are always sent. server_id and wheel_lottery_id are dropped when null.
     */
    @FormUrlEncoded
    @POST("/server/v1/ad_free")
    suspend fun claimAdFree(
        @Field("server_id") serverId: String?,
        @Field("module") module: Int,
        @Field("wheel_lottery_id") wheelLotteryId: Int?,
        @Field("cycle_day") cycleDay: Int
    ): ApiResponse<VipAdFreeBean>

    /**
     * channel_id defaults to the empty string, which Retrofit still sends as a key with no value.
     */
    @GET("/circle/v1/server/identity_groups")
    suspend fun getServerIdentityGroups(
        @Query("server_id") server_id: String,
        @Query("channel_id") channel_id: String = ""
    ): ApiResponse<ServerIdentityGroup>

    /**
     * Posts request_id only.
     */
    @FormUrlEncoded
    @POST("/server/v1/pet/request/reject")
    suspend fun rejectPetRequest(@Field("request_id") requestId: String): ApiResponse<Void>

    /**
     * All four fields are nullable and dropped when null. envelope_count and peer_envelope_amount
     * are Ints.
     */
    @FormUrlEncoded
    @POST("/shop/v1/coin_red_envelope/send")
    suspend fun sendCoinRedEnvelope(
        @Field("small_group_im_id") small_group_im_id: String?,
        @Field("envelope_count") envelope_count: Int?,
        @Field("peer_envelope_amount") peer_envelope_amount: Int?,
        @Field("copy_write") copy_write: String?
    ): ApiResponse<Void>

    /**
     * Takes circle_id as its only key.
     */
    @GET("/circle/v1/game/vip")
    suspend fun getGameVipCenter(@Query("circle_id") circle_id: String): ApiResponse<VipCenterBean>

    /**
     * Both fields are nullable and dropped when null.
     */
    @FormUrlEncoded
    @POST("/mini_game/v1/im/game/respond")
    suspend fun respondMiniGameInvite(
        @Field("invited_id") invited_id: String?,
        @Field("action") action: String?
    ): ApiResponse<Void>

    @GET("/server/v1/get_volcanic_cloud_sdk_status")
    suspend fun getVolcengineStatus(): ApiResponse<VolcengineInfoBean>

    /**
     * Takes no arguments and reads RecommendGameCardList.
     */
    @GET("/server/v1/game/get_game_recommend_card_list")
    suspend fun getRecommendGameCardList(): ApiResponse<RecommendGameCardList>

    /**
     * Every field is nullable and dropped when null. user_ids expands into one field per element.
     */
    @FormUrlEncoded
    @POST("/circle/v1/server/identity_group")
    suspend fun createServerIdentityGroup(
        @Field("server_id") server_id: String?,
        @Field("name") name: String?,
        @Field("colour") colour: String?,
        @Field("privilege") privilege: String?,
        @Field("user_ids") user_ids: Array<String>?
    ): ApiResponse<Void>

    /**
     * All three fields are required, and msg_seq is a String here.
     */
    @FormUrlEncoded
    @POST("/intelligence/v1/qa/feedback")
    suspend fun submitQaFeedback(
        @Field("type") type: Int,
        @Field("im_group") im_group: String,
        @Field("msg_seq") msg_seq: String
    ): ApiResponse<Void>

    @GET("/circle/v1/robot/robot")
    suspend fun getRobotStore(@Query("server_id") server_id: String): ApiResponse<RobotStoreBean>

    /**
     * pinActivityToTop and unpinActivityFromTop change the list that this call reads.
     */
    @GET("/feed/v2/top_activities")
    suspend fun getTopActivities(@Query("server_id") serverId: String): ApiResponse<TopActivityList>

    /**
     * A null server_id omits that key.
     */
    @GET("/server/v1/server/topic")
    suspend fun getServerTopics(@Query("server_id") server_id: String?): ApiResponse<ServerTopicListBean>

    /**
     * Relative-path DELETE that reverses addBlacklistUser.
     */
    @DELETE("user/v1/black_list")
    suspend fun removeBlacklistUser(@Query("uid") uid: String): ApiResponse<Void>

    /**
     * Takes id as its only key.
     */
    @GET("/circle/v1/server/detail/page")
    suspend fun getCircleDetailPage(@Query("id") id: String): ApiResponse<CircleForMoreV3>

    /**
     * The form body is exactly the map's entries, and an empty map posts an empty form. This is
     * the same path that getCumulativeClockinWelfare reads with GET.
     */
    @FormUrlEncoded
    @POST("/server/v1/server/cumulative_clockin")
    suspend fun submitCumulativeClockin(@FieldMap fields: Map<String, String>): ApiResponse<Void>

    /**
     * is_push is sent as true or false.
     */
    @FormUrlEncoded
    @PUT("/feed/v1/activity/push")
    suspend fun updateActivityPush(
        @Field("activity_id") activityId: String,
        @Field("is_push") isPush: Boolean
    ): ApiResponse<Void>

    /**
     * im_group_id is dropped when null, while server_id and type_id are always sent.
     */
    @GET("/circle/v1/channel/rank")
    suspend fun getChannelRank(
        @Query("im_group_id") imGroupID: String?,
        @Query("server_id") server_id: String,
        @Query("type_id") type_id: Int
    ): ApiResponse<RankBean>

    /**
     * All three keys are required.
     */
    @GET("/user/v1/search")
    suspend fun searchUsers(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): ApiResponse<MemberSearchBean>

    /**
     * All three keys are required.
     */
    @GET("/circle/v1/server/search_member")
    suspend fun searchIdentityGroupMembers(
        @Query("keyword") keyword: String,
        @Query("server_id") server_id: String,
        @Query("group_id") group_id: String
    ): ApiResponse<IdentityGroupSearchAddMemberList>

    /**
     * Posts request_id only.
     */
    @FormUrlEncoded
    @POST("/server/v1/pet/request/cancel")
    suspend fun cancelPetRequest(@Field("request_id") requestId: String): ApiResponse<Void>

    /**
     * Relative-path DELETE that reverses followUser, sending only uid.
     */
    @DELETE("user/v1/follow")
    suspend fun unfollowUser(@Query("uid") uid: String): ApiResponse<Void>

    /**
     * opr is an Int code supplied by the caller. acceptQaAnswer takes the same three-field shape
     * on a different path.
     */
    @FormUrlEncoded
    @POST("/feed/v1/comment/pin")
    suspend fun pinComment(
        @Field("activity_id") activity_id: String,
        @Field("comment_id") comment_id: String,
        @Field("opr") opr: Int
    ): ApiResponse<PinLogicBean>

    /**
     * GET on the path that updatePrivateChatSettings writes with PUT.
     */
    @GET("/server/v1/private_chat/settings")
    suspend fun getPrivateChatSettings(@Query("target_user_id") uid: String): ApiResponse<PrivateChatSetting>

    /**
     * A null body is rejected before sending, as it is with proxyMapRequest.
     */
    @POST("/server/v1/pet/spark/relations")
    suspend fun getSparkRelations(@Body params: BatchSparkRelationRequest?): ApiResponse<BatchSparkRelation>

    /**
     * Takes id as its only key.
     */
    @GET("/circle/v1/server/msg_notify/page")
    suspend fun getServerMsgNotifyPage(@Query("id") id: String): ApiResponse<ServerMsgNotifyBean>

    /**
     * visitor_circle_ids becomes repeated query entries, and none are sent when the array is null.
     * need_recommend is sent as true or false.
     */
    @GET("/server/v1/get_batch_circle_subscribe")
    suspend fun getBatchCircleSubscribe(
        @Query("need_recommend") needRecommend: Boolean,
        @Query("visitor_circle_ids") visitor_circle_ids: Array<String>?
    ): ApiResponse<SubscribeCircleBean>

    /**
     * Takes group_id as its only key.
     */
    @GET("/circle/v1/server/can_view_channels")
    suspend fun getViewableChannels(@Query("group_id") group_id: String): ApiResponse<ViewableChannelList>

    /**
     * Both fields are required.
     */
    @FormUrlEncoded
    @POST("/circle/v1/server/black_list_members")
    suspend fun addServerBlacklistMember(
        @Field("server_id") serverId: String,
        @Field("user_id") user_id: String
    ): ApiResponse<Void>

    /**
     * Both fields are nullable and dropped when null.
     */
    @FormUrlEncoded
    @POST("/shop/v1/coin_red_envelope/open")
    suspend fun openCoinRedEnvelope(
        @Field("coin_red_envelope_id") coin_red_envelope_id: String?,
        @Field("user_speech_txt") user_speech_txt: String?
    ): ApiResponse<Void>

    /**
     * All three keys are required.
     */
    @GET("/server/v1/get_group_announcement")
    suspend fun getGroupAnnouncement(
        @Query("circle_id") circleId: String,
        @Query("channel_id") channelId: String,
        @Query("biz") biz: Int
    ): ApiResponse<GroupNotice>

    /**
     * uids expands into repeated query entries. A null array sends only group_id.
     */
    @DELETE("/circle/v1/server/identity_group_members")
    suspend fun removeIdentityGroupMembers(
        @Query("group_id") group_id: String,
        @Query("uids") uids: Array<String>?
    ): ApiResponse<Void>

    /**
     * visible is an Int.
     */
    @FormUrlEncoded
    @POST("/feed/v1/circle/activity/set_visible")
    suspend fun setActivityVisible(
        @Field("activity_id") activityId: String,
        @Field("visible") visible: Int
    ): ApiResponse<Void>

    /**
     * A null group_id sends the DELETE with no query.
     */
    @DELETE("/circle/v1/server/identity_group")
    suspend fun deleteIdentityGroup(@Query("group_id") group_id: String?): ApiResponse<Void>

    /**
     * layout_version is dropped when null, and clear_mqtt is sent as true or false.
     */
    @GET("/server/v1/video_gift_and_welfare")
    suspend fun getVideoGiftAndWelfare(
        @Query("server_id") serverId: String,
        @Query("query_type") queryType: Int,
        @Query("clear_mqtt") clearMqtt: Boolean,
        @Query("layout_version") layoutVersion: Int?
    ): ApiResponse<WelfareConfigBean>

    /**
     * The Kotlin parameter isEssence is sent as essence.
     */
    @FormUrlEncoded
    @PUT("/feed/v1/activity/essence")
    suspend fun updateActivityEssence(
        @Field("activity_id") activityId: String,
        @Field("essence") isEssence: Boolean
    ): ApiResponse<Void>

    /**
     * to_account is dropped when null.
     */
    @FormUrlEncoded
    @POST("/mini_game/v1/im/game/destroy")
    suspend fun destroyMiniGameRoom(@Field("to_account") to_account: String?): ApiResponse<Void>

    @GET("/feed/v1/get_favorites_activity_circles")
    suspend fun getFavoriteActivityCircles(): ApiResponse<CollectCircleFilter>

    @GET("/shop/v1/gold_recharge/page")
    suspend fun getGoldRechargePage(): ApiResponse<GoldRechargePageBean>

    /**
     * All three keys are nullable and dropped when null.
     */
    @GET("/shop/v1/gift/gift_card")
    suspend fun getGiftCard(
        @Query("rec_user_id") rec_user_id: String?,
        @Query("server_id") server_id: String?,
        @Query("recv_user_im_id") recv_user_im_id: String?
    ): ApiResponse<GiftCardBean>

    /**
     * pid, replied_id, picture and content_link default to empty strings, which are still sent.
     * at_user_ids expands per element, and picture_type is a required last argument, so callers
     * relying on the defaults must name it.
     */
    @FormUrlEncoded
    @POST("/feed/v1/comment")
    suspend fun addFeedComment(
        @Field("topic_id") topic_id: String,
        @Field("topic_type") topic_type: Int,
        @Field("content") content: String,
        @Field("pid") pid: String = "",
        @Field("replied_id") replied_id: String = "",
        @Field("picture") picture: String = "",
        @Field("content_link") content_link: String = "",
        @Field("at_user_ids[]") at_user_ids: Array<String>?,
        @Field("picture_type") picture_type: Int
    ): ApiResponse<DynamicComment>

    /**
     * Same path as unpinActivityFromTop, which uses DELETE with the same two values in the query.
     */
    @FormUrlEncoded
    @POST("/feed/v1/circle/activity/top")
    suspend fun pinActivityToTop(
        @Field("activity_id") activityId: String,
        @Field("server_id") serverId: String
    ): ApiResponse<Void>

    /**
     * Takes server_id as its only key.
     */
    @GET("/circle/v1/server/home_h5_activity/client_list")
    suspend fun getHomeH5ActivityList(@Query("server_id") serverId: String): ApiResponse<H5ActivityList>

    /**
     * uids becomes repeated fields. removeIdentityGroupMembers sends the same keys in the query
     * with DELETE.
     */
    @FormUrlEncoded
    @POST("/circle/v1/server/identity_group_members")
    suspend fun addIdentityGroupMembers(
        @Field("group_id") group_id: String,
        @Field("uids") uids: Array<String>?
    ): ApiResponse<Void>

    /**
     * server_id and prop_id are dropped when null.
     */
    @GET("/server/v1/server/props")
    suspend fun getServerProps(
        @Query("prop_type") prop_type: Int,
        @Query("server_id") server_id: String?,
        @Query("page") page: Int,
        @Query("page_size") page_size: Int,
        @Query("prop_id") prop_id: String?
    ): ApiResponse<PropBean>

    /**
     * share_setting and unbind default to null, so they are left out unless given. name, avatar
     * and circle_id are always sent.
     */
    @FormUrlEncoded
    @PUT("/server/v1/group/base_info")
    suspend fun modifyGroupInfo(
        @Field("id") id: String,
        @Field("biz") biz: Int,
        @Field("name") name: String,
        @Field("avatar") avatar: String,
        @Field("circle_id") circleId: String,
        @Field("share_setting") shareSetting: Int? = null,
        @Field("unbind") unbind: Boolean? = null
    ): ApiResponse<Void>

    /**
     * Posts notification_id only.
     */
    @FormUrlEncoded
    @POST("/circle/official/notification/click")
    suspend fun clickOfficialNotification(@Field("notification_id") notificationId: String): ApiResponse<Void>

    /**
     * is_search is sent as true or false.
     */
    @GET("/feed/v1/activity/detail")
    suspend fun getActivityDetail(
        @Query("activity_id") activity_id: String,
        @Query("is_search") is_search: Boolean
    ): ApiResponse<ActivityV1>

    /**
     * addBlacklist is sent as draw_into_blacklist. It and remark are dropped when null.
     */
    @FormUrlEncoded
    @POST("/circle/v1/circle/member/kick")
    suspend fun kickCircleMember(
        @Field("server_id") server_id: String,
        @Field("uid") uid: String,
        @Field("draw_into_blacklist") addBlacklist: Boolean?,
        @Field("remark") remark: String?
    ): ApiResponse<Void>

    /**
     * Returns the same AtAllTimesBean that getLeftAtAllTimes reads.
     */
    @FormUrlEncoded
    @POST("/circle/v1/server/at_succ")
    suspend fun ackAtSuccess(@Field("server_id") serverId: String): ApiResponse<AtAllTimesBean>

    /**
     * Takes target_user_id as its only key.
     */
    @GET("/server/v1/pet/co_raising/pre_invite")
    suspend fun getPreInviteInfo(@Query("target_user_id") uid: String): ApiResponse<PreInviteBean>

    /**
     * dry_run is sent as true or false, and the result is typed Void.
     */
    @GET("/circle/v1/server/game/personal_page")
    suspend fun getGamePersonalPage(
        @Query("server_id") serverId: String,
        @Query("user_id") userId: String,
        @Query("role_id") roleId: String,
        @Query("dry_run") dryRun: Boolean
    ): ApiResponse<Void>

    @GET("/server/v1/share/friend_group")
    suspend fun getShareFriendGroup(): ApiResponse<ShareFriendBean>

    /**
     * is_recommend is sent as true or false.
     */
    @FormUrlEncoded
    @PUT("/feed/v1/activity/recommend")
    suspend fun setActivityRecommend(
        @Field("activity_id") activity_id: String,
        @Field("is_recommend") is_recommend: Boolean
    ): ApiResponse<Void>

    @GET("/feed/v2/friend/activity/red")
    suspend fun getFriendActivityRed(): ApiResponse<FriendActivityRed>

    /**
     * Relative path that sends server_id and type.
     */
    @GET("circle/v1/server/platform_list")
    suspend fun getPlatformList(
        @Query("server_id") server_id: String,
        @Query("type") type: Int
    ): ApiResponse<BasePlatformInfo>

    /**
     * PUT of a PublishBean to the path that publishActivity posts to.
     */
    @PUT("/feed/v1/activity")
    suspend fun editActivity(@Body publishBean: PublishBean): ApiResponse<MineActivity>

    /**
     * The same three-field shape as pinComment.
     */
    @FormUrlEncoded
    @POST("/feed/v1/qa/accept_answer")
    suspend fun acceptQaAnswer(
        @Field("activity_id") activityId: String,
        @Field("comment_id") commentId: String,
        @Field("opr") opr: Int
    ): ApiResponse<Void>

    /**
     * All four keys are required.
     */
    @GET("/server/v1/wiki/items")
    suspend fun getWikiItems(
        @Query("server_id") serverId: String,
        @Query("keyword") keyword: String,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int
    ): ApiResponse<WikiItemList>

    /**
     * tab and cursor are dropped when null.
     */
    @GET("/server/v1/discovery_page/home")
    suspend fun getDiscoveryHome(
        @Query("tab") tab: String?,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int
    ): ApiResponse<SquareMineActivityListBean>

    /**
     * Sends id with name.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/server/name")
    suspend fun updateServerName(
        @Field("id") id: String,
        @Field("name") name: String
    ): ApiResponse<Void>

    /**
     * Both keys are nullable. The result is typed Void.
     */
    @GET("/feed/v1/activity/action")
    suspend fun getActivityAction(
        @Query("activity_id") activity_id: String?,
        @Query("action_type") actionType: Int?
    ): ApiResponse<Void>

    /**
     * order is an Int.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/circle/dragsort")
    suspend fun updateCircleOrder(
        @Field("id") id: String,
        @Field("order") order: Int
    ): ApiResponse<Void>

    /**
     * hideTopMessage posts a conversation_id on a sibling path.
     */
    @GET("/circle/v1/channel/get_conversation_info")
    suspend fun getConversationInfo(@Query("group_id") group_id: String): ApiResponse<TopMessageBean>

    /**
     * The same keys as getFollowRecords, plus biz.
     */
    @GET("/user/v1/follows")
    suspend fun getFollows(
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int,
        @Query("mark") mark: Int,
        @Query("biz") biz: Int
    ): ApiResponse<FollowBean>

    @GET("/circle/v1/ad/user")
    suspend fun getScreenOnAds(): ApiResponse<ScreenOnAdListBean>

    /**
     * GET with id as its only key, and a Void result.
     */
    @GET("/server/v1/game/game_recommend_download_incr")
    suspend fun incrementGameRecommendDownload(@Query("id") id: String): ApiResponse<Void>

    /**
     * PUT on the same path createServerIdentityGroup posts to. Here all four fields are required.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/server/identity_group")
    suspend fun updateServerIdentityGroup(
        @Field("group_id") group_id: String,
        @Field("name") name: String,
        @Field("colour") colour: String,
        @Field("privilege") privilege: String
    ): ApiResponse<Void>

    /**
     * All three keys are nullable and dropped when null. The result is read as ActivityDisplay.
     */
    @GET("/server/v1/channel/catalog")
    suspend fun getChannelCatalog(
        @Query("server_id") server_id: String?,
        @Query("channel_id") channel_id: String?,
        @Query("parent_id") parent_id: String?
    ): ApiResponse<ActivityDisplay>

    /**
     * The link is percent-encoded into the query alongside the Int req_type.
     */
    @GET("/feed/v1/activity/check_link")
    suspend fun checkLink(
        @Query("req_type") reqType: Int,
        @Query("link") link: String
    ): ApiResponse<CheckLinkBean>

    /**
     * groupName is sent as badge_group_name and uid as user_id.
     */
    @GET("/circle/v1/badge/group/detail")
    suspend fun getBadgeGroupDetail(
        @Query("badge_group_name") groupName: String,
        @Query("user_id") uid: String
    ): ApiResponse<BadgeV2Group>

    /**
     * Unlike getActivities, this method has no cache header and no defaults. Only type is
     * required, and every other key is dropped when null.
     */
    @GET("/feed/v3/activities")
    suspend fun getActivitiesV3(
        @Query("current_id") current_id: String?,
        @Query("type") type: Int,
        @Query("server_id") server_id: String?,
        @Query("user_id") user_id: String?,
        @Query("circle_channel_id") circle_channel_id: String?,
        @Query("order_type") order_type: Int?,
        @Query("keywords") keywords: String?,
        @Query("topic_id") topicId: String?,
        @Query("sort_id") sort_id: String?,
        @Query("limit") limit: Int?,
        @Query("search_filter_time_type") search_filter_time_type: Int?,
        @Query("short_video_id") short_video_id: String?
    ): ApiResponse<VideoActivityListBean>

    /**
     * reason defaults to null and is then left out of the form.
     */
    @FormUrlEncoded
    @PUT("/feed/v1/comment/fold")
    suspend fun foldComment(
        @Field("comment_id") commentId: String,
        @Field("reason") reason: String? = null
    ): ApiResponse<Void>

    /**
     * Sends both keys in the query, the same pair that pinActivityToTop posts.
     */
    @DELETE("/feed/v1/circle/activity/top")
    suspend fun unpinActivityFromTop(
        @Query("server_id") server_id: String,
        @Query("activity_id") activity_id: String
    ): ApiResponse<Void>

    /**
     * Slash-led form of the path that banTalkingMember posts to.
     */
    @DELETE("/circle/v1/circle/member/ban_talking")
    suspend fun unbanTalkingMember(
        @Query("server_id") server_id: String,
        @Query("uid") uid: String
    ): ApiResponse<Void>

    /**
     * session_id is sent under the field name id. updateUserSession sends it as session_id on a
     * different path.
     */
    @FormUrlEncoded
    @PUT("/server/v1/small_group/member/top")
    suspend fun updateSmallGroupTop(
        @Field("id") session_id: String,
        @Field("is_top") is_top: Boolean
    ): ApiResponse<Void>

    /**
     * channel_id is sent as id. updateSlowModeFrequency sets the frequency on a sibling path.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/channel/slow_mode")
    suspend fun updateSlowMode(
        @Field("id") channel_id: String,
        @Field("mode_status") mode_status: Int
    ): ApiResponse<Void>

    /**
     * comment_permission is an Int.
     */
    @FormUrlEncoded
    @POST("/feed/v1/activity/comment_permission")
    suspend fun updateActivityCommentPermission(
        @Field("activity_id") activityId: String,
        @Field("comment_permission") commentPermission: Int
    ): ApiResponse<Void>

    /**
     * Each id becomes its own activity_id[] field.
     */
    @FormUrlEncoded
    @POST("/feed/v1/behavior/report")
    suspend fun reportActivityBehavior(@Field("activity_id[]") activity_id: Array<String>?): ApiResponse<Void>

    /**
     * Takes target_user_id as its only key.
     */
    @GET("/server/v1/pet/chat/state")
    suspend fun getC2CChatPetState(@Query("target_user_id") uid: String): ApiResponse<C2CChatPetState>

    /**
     * The argument named id is sent as server_id, on a v2 path.
     */
    @GET("/server/v2/game/bind_ways")
    suspend fun getGameBindWays(@Query("server_id") id: String): ApiResponse<BindMethodList>

    /**
     * page is a String while page_size is an Int.
     */
    @GET("/server/v1/emojis")
    suspend fun getCustomEmojis(
        @Query("page") page: String,
        @Query("page_size") page_size: Int
    ): ApiResponse<CustomFaceEntity>

    /**
     * Posts conversation_id only.
     */
    @FormUrlEncoded
    @POST("/circle/v1/channel/hide_top_msg")
    suspend fun hideTopMessage(@Field("conversation_id") conversation_id: String): ApiResponse<Void>

    /**
     * Posts target_user_id only.
     */
    @FormUrlEncoded
    @POST("/server/v1/pet/spark/remind")
    suspend fun remindPetSpark(@Field("target_user_id") uid: String): ApiResponse<Void>

    /**
     * is_top is sent as true or false.
     */
    @FormUrlEncoded
    @POST("/server/v1/user/session")
    suspend fun updateUserSession(
        @Field("session_id") session_id: String,
        @Field("is_top") is_top: Boolean
    ): ApiResponse<Void>

}
