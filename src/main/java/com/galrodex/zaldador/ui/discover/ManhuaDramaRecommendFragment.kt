/*
 * Wraps a single DynamicVideoFragment set up for the drama recommend feed. initView builds that
 * child with VideoFromType.DRAMA_RECOMMEND and commits it into the flRecommendDrama container
 * synchronously, so the child exists once initView returns.
 */
package com.galrodex.zaldador.ui.discover

import android.os.Bundle
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentManhuaDramaRecommendBinding
import com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment
import com.galrodex.model.bean.VideoFromType
import com.galrodex.viewmodel.DynamicViewModel

class ManhuaDramaRecommendFragment :
    BaseFragment<DynamicViewModel, FragmentManhuaDramaRecommendBinding>() {

    private fun subscribeBus() {

    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun visitorLoginSuc() {

    }

    override fun layoutId(): Int = R.layout.fragment_manhua_drama_recommend

    override fun initView(savedInstanceState: Bundle?) {
        subscribeBus()

        val fragment = DynamicVideoFragment.newInstance(null, "", null, 16, fromType = VideoFromType.DRAMA_RECOMMEND.type)
        // DynamicVideoFragment.newInstance may return null, and in that case the container stays
        // empty.
        if (fragment != null) {
            // replace removes any fragment already in the container before adding this one, and
            // commitNow completes the transaction before returning.
            childFragmentManager.beginTransaction().replace(mDatabind.flRecommendDrama.id, fragment).commitNow()
        }
    }

    companion object{
        /**
         * Stores the three page values in the arguments under the same keys that
         * ManhuaDramaFragment uses.
         */
        fun newInstance(pageID: String?, pageName: String?, previousPageData: String?): ManhuaDramaRecommendFragment {
            val fragment = ManhuaDramaRecommendFragment()
            val bundle = Bundle()
            bundle.putString("KEY_UPLOAD_PAGE_ID", pageID)
            bundle.putString("KEY_UPLOAD_PAGE_NAME", pageName)
            bundle.putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            fragment.arguments = bundle
            return fragment
        }
    }
}
