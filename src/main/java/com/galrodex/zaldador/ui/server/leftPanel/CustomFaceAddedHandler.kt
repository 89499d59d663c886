/*
 * After a custom face is added, stores it in DodConfig, tells both the regular and the AI input
 * layouts to reload their custom faces, and shows a success toast.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.blankj.utilcode.util.ToastUtils
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.bean.CustomFaceItem
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString

/**
 * 添加自定义表情成功处理器：保存表情并刷新输入框的表情数据。
 */
internal class CustomFaceAddedHandler(
    private val fragment: C2CChatFragment
) : (CustomFaceItem) -> Unit {
    override fun invoke(item: CustomFaceItem) {
        DodConfig.addCustomFace(item)
        val binding = fragment.mDatabind
        // chatLayout and each input layout may be null; any missing one is skipped.
        binding.chatLayout?.inputLayout?.updateCustomFaceData()
        binding.chatLayout?.aiInputLayout?.updateCustomFaceData()
        ToastUtils.showShort(fragment.getFragmentString(R.string.add_success))
    }
}
