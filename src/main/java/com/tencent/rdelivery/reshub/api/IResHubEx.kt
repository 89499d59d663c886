package com.tencent.rdelivery.reshub.api

/**
 * 批量获取本地缓存的资源
 *
 * @param ids  存放 resId 的集合
 * @return 是Map键值对，key: String(代表 resId)  value: IRes(资源的实体信息)
 *    返回资源不空，代表没有被删除的资源存在 且 资源完整(保证下一次重启，资源依然存在)；
 *    没有资源或者资源缺失(删除等原因)的 resId 不会出现在结果中
 */
fun IResHub.batchGet(ids: Set<String>): Map<String, IRes> {
    // Uses get's default validateResFile = true for each id.
    return batchResOperate(this, ids) { hub, id -> hub.get(id) }
}

/**
 * 批量获取指定资源的最新版本，并返回资源对象的 Map 集合
 *
 * @param ids 资源标识集合
 * @return 指定 ID 的资源存在于本地返回资源不空，否则返回空
 *           返回资源不空，代表没有被删除的资源存在且资源完整(保证下一次重启，资源依然存在)；返回资源空，代表没有资源或者资源缺失(删除等原因)
 */
fun IResHub.batchGetLatest(ids: Set<String>): Map<String, IRes> {
    return batchResOperate(this, ids) { hub, id -> hub.getLatest(id) }
}

/**
 * 批量获取指定资源（Map 键值对），并返回资源对象的 Map 集合
 *
 * @param resAndTaskIds 资源标识和任务 ID
 * @return 指定 ID 的资源存在于本地返回资源不空，否则返回空
 *           返回资源不空，代表没有被删除的资源存在且资源完整(保证下一次重启，资源依然存在)；返回资源空，代表没有资源或者资源缺失(删除等原因)
 */
fun IResHub.batchGetSpecific(resAndTaskIds: Map<String, Long>): Map<String, IRes> {
    // Each id comes from resAndTaskIds.keys, so the lookup always finds a value.
    return batchResOperate(this, resAndTaskIds.keys) { hub, id -> hub.getSpecific(id, resAndTaskIds[id]!!) }
}

/**
 * 批量获取资源，并将获取到的资源结果以  [resId] to [IRes] 的 Map<ID, IRes> 形式返回。
 *
 * @param ids 待获取的资源id集合
 * @param operate 对资源进行操作的具体方法
 * @return Map<[resId], [IRes]>
 */
private fun batchResOperate(hub: IResHub, ids: Set<String>, operate: (IResHub, String) -> IRes?): Map<String, IRes> {
    val map = HashMap<String, IRes>()

    // Empty ids never reach operate and never appear as result keys.
    val validIds = ids.filterEmptyString()
    if (validIds.isEmpty()) return map

    for (resId in validIds) {
        // A null result drops the id, so an absent key means missing or incomplete.
        val res = operate(hub, resId)
        if (res != null) {
            map[resId] = res
        }
    }
    return map
}

/**
 * 过滤空字符串
 */
fun Set<String>.filterEmptyString(): Set<String> {
    // Builds a new set and leaves the receiver unchanged; iteration order is not kept.
    val newSet = HashSet<String>()
    this.forEach {
        if (it.isNotEmpty()) {
            newSet.add(it)
        }
    }
    return newSet
}
