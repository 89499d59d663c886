package com.galrodex.zaldador

/**
 * View ids looked up by the dialogs that build their views by hand; each is the R.id of the same
 * name.
 */
object ViewId {
    val design_bottom_sheet get() = R.id.design_bottom_sheet
    val et_link get() = R.id.et_link
    val et_text get() = R.id.et_text
    val ivClose get() = R.id.ivClose
    val iv_clear_link get() = R.id.iv_clear_link
    val iv_clear_text get() = R.id.iv_clear_text
    val iv_close get() = R.id.iv_close
    val ll_dialog get() = R.id.ll_dialog
    val rvRole get() = R.id.rvRole
    val tvSure get() = R.id.tvSure
    val tv_sure get() = R.id.tv_sure
    val tv_title get() = R.id.tv_title
}
