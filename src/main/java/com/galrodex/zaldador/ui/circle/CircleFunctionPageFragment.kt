/*
 * Shows a page of circle functions in a RecyclerView and reports taps on them to the enclosing
 * ServerHomeFragment. The list travels as a serialized argument from newInstance, is copied into
 * mFunctionList in onViewCreated and then handed to FunItemAdapter by initView. Each function
 * carries a localShouldShowTips flag: updateNoticeTips raises it for items whose red_dot_type
 * matches a key, and a tap clears it after recording the view according to tips_display_type.
 */
package com.galrodex.zaldador.ui.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentCircleFunctionPageBinding
import com.galrodex.zaldador.ext.currentTime
import com.galrodex.zaldador.ui.ServerHomeFragment
import com.galrodex.zaldador.ui.adapter.FunItemAdapter
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.CircleFunction
import com.galrodex.model.bean.CircleFunctionShowFrequency

class CircleFunctionPageFragment : Fragment() {
    private lateinit var mDataBinding: FragmentCircleFunctionPageBinding
    /**
     * The click handler looks items up here by adapter position, so this list must keep the same
     * order as the adapter's data.
     */
    private val mFunctionList = ArrayList<CircleFunction>()
    private val mFunItemAdapter by lazy { FunItemAdapter() }

    companion object {
        fun newInstance(list: ArrayList<CircleFunction>?): CircleFunctionPageFragment {
            val fragment = CircleFunctionPageFragment()
            val args = Bundle()
            list?.let {
                // A null list leaves the key out, so onViewCreated's cast yields null and the page
                // shows no items.
                args.putSerializable("KEY_CIRCLE_FUNCTION_LIST", it)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_circle_function_page, container, false)
        mDataBinding.lifecycleOwner = this
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable("KEY_CIRCLE_FUNCTION_LIST") as? ArrayList<CircleFunction>)?.let {
            mFunctionList.clear()
            mFunctionList.addAll(it)
        }
        initView()
    }

    private fun initView() {
        // With no item animator, the notifyItemChanged and notifyDataSetChanged calls below redraw
        // rows without change animations.
        mDataBinding.rvCircleFunction.itemAnimator = null

        mDataBinding.rvCircleFunction.adapter = mFunItemAdapter
        mFunItemAdapter.setList(mFunctionList)
        mFunItemAdapter.setOnItemClickListener { _, _, position ->
            mFunctionList.getOrNull(position)?.let { circleFunction ->
                val parent = parentFragment
                // The tap is forwarded only when the host is a ServerHomeFragment; tip handling
                // below runs either way.
                if (parent is ServerHomeFragment) {
                    parent.onFunctionClick(circleFunction)
                }
                // The shown tip is recorded by frequency: ONLY_ONCE stores the function id,
                // OPEN_APP stores it with the current time, and BUSINESS_CHANGE reports it to the
                // parent.
                if (circleFunction.localShouldShowTips) {
                    when (circleFunction.tips_display_type) {
                        CircleFunctionShowFrequency.ONLY_ONCE.value -> {
                            CacheUtil.setFunHadShowWhenOnce(circleFunction.function_id)
                        }

                        CircleFunctionShowFrequency.OPEN_APP.value -> {
                            CacheUtil.saveFunHadShowWhenDay(currentTime(), circleFunction.function_id)
                        }

                        CircleFunctionShowFrequency.BUSINESS_CHANGE.value -> {
                            val parent = parentFragment
                            if (parent is ServerHomeFragment) {
                                parent.reportCancelFunctionRedDot(circleFunction)
                            }
                        }
                    }
                    // The flag is cleared for every display type, including values that match no
                    // branch above.
                    circleFunction.localShouldShowTips = false
                    mFunItemAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun updateNoticeTips(key: String?) {
        // A null or blank key returns without touching any row.
        if (key.isNullOrBlank()) {
            return
        }

        // This scans the adapter's data, and every item whose red_dot_type equals the key is
        // flagged and refreshed, so one key can light several rows.
        mFunItemAdapter.data.forEachIndexed { index, circleFunction ->
            if (circleFunction.red_dot_type == key) {
                circleFunction.localShouldShowTips = true
                mFunItemAdapter.notifyItemChanged(index)
            }
        }
    }
}
