/*
 * Shows a bottom sheet where the user picks topics for a dynamic post: a list of hot topics loaded
 * from the view model for one server id, and a wrapping row of the topics already chosen. Tapping
 * a hot topic appends it to the selected adapter unless a topic with the same id is already there,
 * and each selected chip can be removed by its close icon. A hint shows while the selected list is
 * empty. The confirm button hands the selected list to the registered TopicSelectListener, and
 * every dismissal then calls onSelectorDismissed. Callers should use newInstance so the server id
 * reaches initView through the arguments.
 */
package com.galrodex.zaldador.widget.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentAddDynamicTopicBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ui.circle.adapter.PubAddTopicAdapter
import com.galrodex.zaldador.ui.circle.adapter.TopicShowAdapter
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AddDynamicTopicDlg : BaseBottomSheetDialogFragment() {
    private val mSelectedAdapter = TopicShowAdapter(true)
    private val mHotAdapter by lazy { PubAddTopicAdapter() }
    private val mDynamicViewModel: DynamicViewModel by lazy {
        ViewModelProvider(this)[DynamicViewModel::class.java]
    }
    private var mTopicSelectListener: TopicSelectListener? = null
    /**
     * Toggles the empty hint whenever the selected adapter reports a full data change, which
     * notifyDataSetChanged triggers.
     */
    private var mSelectedDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            mBinding.run {
                tvHint.visibility = if (mSelectedAdapter.data.size > 0) View.GONE else View.VISIBLE
            }
        }
    }

    private var mServerId: String? = null

    private fun initObserver() {
        mDynamicViewModel.run {
            // On success the hot list gets the returned data. On failure the error message is
            // shown and the sheet closes.
            getServerTopicListResult.observe(this@AddDynamicTopicDlg) { result ->
                parseState(result, {
                    mHotAdapter.setNewInstance(it.data)
                }, {
                    ZHToastUtils.instance.showLongFormat(it.errorMsg)
                    dismiss()
                })
                // The empty view is attached once, after the first result arrives, so no empty
                // state shows while the list is still loading, and later results reuse it.
                if (!mHotAdapter.hasEmptyView()) {
                    mHotAdapter.setEmptyView(
                        createEmptyView(layoutInflater, null,
                        R.drawable.ic_empty_common,
                        R.string.no_dynamic_topic_tips, null, 150f, 11f)
                    )
                }
            }
            dynamicTopicResult
        }
    }

    companion object {
        /**
         * Stores the server id under "KEY_SERVER_ID". A null id is stored as is and is later
         * passed unchanged to getServerTopicList.
         */
        fun newInstance(serverId: String?): AddDynamicTopicDlg {
            return AddDynamicTopicDlg().apply {
                arguments = Bundle().apply {
                    putString("KEY_SERVER_ID", serverId)
                }
            }
        }
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentAddDynamicTopicBinding.inflate(inflater, container, false)
        return mBinding
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        mServerId = arguments?.getString("KEY_SERVER_ID")
        mBinding.run {
            var layoutParams = llRoot.layoutParams
            layoutParams?.run {
                // Height is 90% of ScreenUtils.getScreenHeight(): 2000 gives 1800.
                height = (ScreenUtils.getScreenHeight() * 0.9).toInt()
                llRoot.layoutParams = layoutParams
            }
            (dialog as? BottomSheetDialog)?.run {
                // 禁用原生下拉收起
                behavior.run {
                    // With a peek height of 0 and collapsing skipped, the sheet opens fully
                    // expanded and goes straight to hidden rather than stopping halfway.
                    peekHeight = 0
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            ivClose.setOnClickListener {
                dismiss()
            }
            tvSure.setOnClickListener {
                // The listener gets the adapter's live data list, not a copy.
                mTopicSelectListener?.onTopicsSelected(mSelectedAdapter.data)
                dismiss()
            }
            rvSelectedTopic.adapter = mSelectedAdapter
            context?.run {
                rvSelectedTopic.layoutManager = object : FlexboxLayoutManager(
                    this, FlexDirection.ROW, FlexWrap.WRAP) {
                    // Blocks vertical scrolling so the selected chips wrap onto new rows inside
                    // the sheet instead of scrolling in their own box.
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            }
            mSelectedAdapter.run {
                addChildClickViewIds(R.id.iv_topic_close)
                setOnItemChildClickListener { adapter, view, position ->
                    when(view.id) {
                        R.id.iv_topic_close -> {
                            mSelectedAdapter.removeAt(position)
                        }
                    }
                }
                registerAdapterDataObserver(mSelectedDataObserver)
            }
            // Sets the starting hint state, because the data observer only reacts to changes made
            // after it is registered.
            tvHint.visibility = if (mSelectedAdapter.data.size > 0) View.GONE else View.VISIBLE
            rvHotTopic.adapter = mHotAdapter
            rvHotTopic.layoutManager = LinearLayoutManager(requireContext())
            mHotAdapter.run {
                setOnItemClickListener { adapter, _, position ->
                    val serverTopicBean = adapter.data.getOrNull(position) as? ServerTopicBean
                    serverTopicBean?.run {
                        // Duplicates are matched by id. For example, if the selected list already
                        // holds a topic with id 7, tapping topic 7 again shows a toast and adds
                        // nothing.
                        val find = mSelectedAdapter.data.find {
                            it.id == serverTopicBean.id
                        }
                        find?.run {
                            ZHToastUtils.instance.showLongResId(R.string.can_not_add_duplicate_topic)
                            return@setOnItemClickListener
                        }
                        mSelectedAdapter.addData(serverTopicBean)
                        // Sends a full change notice so mSelectedDataObserver runs and hides the
                        // hint.
                        mSelectedAdapter.notifyDataSetChanged()
                    }
                }
            }
            initObserver()
            mDynamicViewModel.getServerTopicList(mServerId)
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in initView, so the observer does not keep the destroyed
        // fragment's binding reachable.
        mSelectedAdapter.unregisterAdapterDataObserver(mSelectedDataObserver)
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal path: the close button, confirm, a load error and a system
        // dismiss. On confirm it therefore comes after onTopicsSelected.
        mTopicSelectListener?.onSelectorDismissed()
    }

    /**
     * Builds a fresh list from the given topics, so the adapter does not share the caller's list.
     * Passing null clears the selection.
     */
    fun resetSelectedData(topicList: ArrayList<ServerTopicBean>?) {
        val data = arrayListOf<ServerTopicBean>()
        topicList?.run {
            data.addAll(topicList)
        }
        mSelectedAdapter.setNewInstance(data)
    }

    fun setTopicSelectListener(listener: TopicSelectListener) {
        mTopicSelectListener = listener
    }

    interface TopicSelectListener {
        fun onTopicsSelected(topics: MutableList<ServerTopicBean>)

        fun onSelectorDismissed()
    }

    /**
     * Assigned in getViewDataBinding. Reading it before then throws, because the property is
     * lateinit.
     */
    lateinit var mBinding: FragmentAddDynamicTopicBinding
}
