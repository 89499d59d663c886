/*
 * Describes one home-page recommendation module as a MultiItemEntity, so a multi-type list adapter
 * can choose its view by itemType. The raw type decides that view type, and the tool, recommend,
 * activity, rank and chat_room fields hold each kind of module's content.
 */
package com.galrodex.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class OfficialRecommendModuleItem(
    val type: Int,
    val icon: String,
    val tool: OfficialRecommendToolItem,
    val recommend: AnnouncementItem,
    val activity: WonderfulActivityItem,
    val rank: OfficialRecommendRankItem,
    val chat_room: OfficialRecommendChatRoomItem
) : Serializable, MultiItemEntity {
    /**
     * Returns type unchanged when it equals one of the five known module constants. Any other
     * value, such as an unrecognised server value, falls back to the default type, so the adapter
     * never receives an item type outside the known set.
     */
    override val itemType: Int
        get() {
            return when (type) {
                OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_TOOL.value ->
                    OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_TOOL.value
                OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_RECOMMEND.value ->
                    OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_RECOMMEND.value
                OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_ACTIVITY.value ->
                    OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_ACTIVITY.value
                OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_RANKING.value ->
                    OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_RANKING.value
                OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_CHATROOM.value ->
                    OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_CHATROOM.value
                else -> OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_DEFAULT.value
            }
        }
}
