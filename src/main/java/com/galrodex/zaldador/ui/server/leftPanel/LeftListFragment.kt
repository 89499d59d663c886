/*
 * The host must call setOnLeftListListener before initView runs. initView ends by reporting the
 * private letters as selected, and a listener set later misses that call. Circle data comes in
 * from outside through refreshCircleList. Taps on a circle row or on the private letter entry go
 * to the listener, and the add button opens SelectGameCircleActivity.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentLeftListBinding
import com.galrodex.zaldador.ui.circle.adapter.DrawerCircleAdapter
import com.galrodex.zaldador.ui.loginRegister.SelectGameCircleActivity
import com.galrodex.model.bean.ServerConcise
import com.galrodex.model.bean.ServerListBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel

/**
 * The narrow list on the left of the message drawer: the private letter entry on top, then the
 * subscribed circles. Picking one tells LeftPanelFragment through [OnLeftListListener].
 */
class LeftListFragment : BaseFragment<BaseViewModel, FragmentLeftListBinding>() {

    interface OnLeftListListener {
        fun onPrivateLetterSelected()

        fun onCircleSelected(concise: ServerConcise)
    }

    /**
     * Null until the host sets it; taps made before then go nowhere.
     */
    private var mOnLeftListListener: OnLeftListListener? = null

    /**
     * One adapter per fragment instance, reused if the view is created again.
     */
    private val mCircleAdapter by lazy { DrawerCircleAdapter() }

    fun setOnLeftListListener(listener: OnLeftListListener) {
        mOnLeftListListener = listener
    }

    override fun layoutId(): Int {
        return R.layout.fragment_left_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.rvCircle.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mDatabind.rvCircle.adapter = mCircleAdapter
        mCircleAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.getItemOrNull(position) as? ServerConcise)?.let {
                mOnLeftListListener?.onCircleSelected(it)
            }
        }
        mDatabind.privateMsgEntrance.setOnClickListener {
            mOnLeftListListener?.onPrivateLetterSelected()
        }
        mDatabind.ivAddCircle.setOnClickListener {
            SelectGameCircleActivity.start(requireContext(), getCurPageReportData())
        }
        // the panel opens on the private letters, its top entry, until a circle is picked
        mOnLeftListListener?.onPrivateLetterSelected()
    }

    fun refreshCircleList(bean: ServerListBean) {
        // Lists passed before the view exists or after it is destroyed are dropped, not kept, so
        // the caller must send them again.
        if (!isAdded || view == null) return
        mCircleAdapter.setList(bean.servers)
    }
}
