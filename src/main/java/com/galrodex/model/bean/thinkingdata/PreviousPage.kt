package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

/**
 * 记录上个页面信息
 */
data class PreviousPage(var PageID: String = "", var PageName: String = "") : Serializable
