/*
 * Shows developer diagnostics: the WebView version name and package from getWebViewVersionInfo,
 * and the text from CacheUtil.getLogInfo. These values are filled once, during view setup.
 */
package com.galrodex.zaldador.ui.mine.setting

import android.os.Bundle
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentDevelopSettingBinding
import com.galrodex.zaldador.ext.getWebViewVersionInfo
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.mvvm.base.viewmodel.BaseViewModel

class DevelopSettingFragment : BaseFragment<BaseViewModel, FragmentDevelopSettingBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.tvTitleName.setText(R.string.development_assistance)

        val versionInfo= getWebViewVersionInfo()
        // The elvis fallbacks show a null version name or package as empty text rather than
        // failing.
        mDatabind.tvWebviewVersion.text = versionInfo.versionName?:""
        mDatabind.tvWebviewPackage.text =versionInfo.packageName ?:""
        mDatabind.tvInfo.text =CacheUtil.getLogInfo()
    }

    override fun layoutId(): Int = R.layout.fragment_develop_setting

    override fun setClickListener() {
        // The back button only pops this fragment.
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
    }
}
