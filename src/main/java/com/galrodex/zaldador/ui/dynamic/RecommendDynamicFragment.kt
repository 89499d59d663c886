/*
 * Gives BaseFragment the fragment_recommend_dynamic layout and the generic BaseViewModel. Its
 * setup hook adds no view logic beyond what the layout declares.
 */
package com.galrodex.zaldador.ui.dynamic

import android.os.Bundle
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentRecommendDynamicBinding
import com.galrodex.mvvm.base.viewmodel.BaseViewModel

class RecommendDynamicFragment : BaseFragment<BaseViewModel, FragmentRecommendDynamicBinding>() {

    override fun layoutId(): Int = R.layout.fragment_recommend_dynamic

    override fun initView(savedInstanceState: Bundle?) {

    }
}
