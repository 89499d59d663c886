package com.galrodex.model.bean

import java.io.Serializable

/**
 * Only constructor fields count in equals and copy; copy() resets badge, banner, gift_pag and
 * localGiftBelongType to their defaults, so reassign gift_pag and the source after copying.
 */
data class GiftsBean(
    //是否已经选中 本地使用
    var isSelected: Boolean = false,
    // 礼物所属分组
    var group: Int = 0,
    // 礼物主键 id
    val gift_id: String = "",
    // 排序
    val order: String = "",
    // 名称
    val name: String = "",
    // 长图标
    val icon: String = "",
    //魅力值
    val charm: String = "",
    //价格
    val price: String = "",
    // 礼物数量列表
    val gift_quantity: List<Int>? = null,
    //横幅权重
    var banner_display: Long = 0,
    //礼物赠送的个数
    var count: Int = 0,
    //礼物道具id
    var prop_id: String = ""
) : Serializable {
    //小图标徽标
    val badge: String = ""
    //流动gif
    val banner: String = ""
    //帮助说明
    val help_explain: String = ""
    //帮助链接
    val banner_skip: String = ""
    //礼物道具 pag 的地址
    var gift_pag: String = ""
    //礼物来源
    var localGiftBelongType: Int = GiftBelongType.GIFT_BELONG_TYPE_STORE.value
}
