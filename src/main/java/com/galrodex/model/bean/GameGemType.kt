package com.galrodex.model.bean

/**
 * gem_type of a game gem (GemBean). Compare by type, never ordinal.
 */
enum class GameGemType(val type: Int) {
    EQUIP_TYPE_HELMET(1), // 头盔
    EQUIP_TYPE_ARMOR(2), // 铠甲
    EQUIP_TYPE_SHOE(3), // 鞋子
    EQUIP_TYPE_WEAPON(4), // 武器
    EQUIP_TYPE_RING(5), // 戒指
    EQUIP_TYPE_NECKLACE(6) // 项链
}
