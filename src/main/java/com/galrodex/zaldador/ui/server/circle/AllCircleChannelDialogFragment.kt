/*
 * Runs a bottom dialog for choosing a circle channel and, optionally, a catalog inside it, with a
 * single RecyclerView whose adapter is swapped between the channel list and catalog listings.
 * Tapping a channel that has catalogs either reuses a cached root listing or asks DynamicViewModel
 * for it, and the observer caches each result before calling updateView. updateView builds a
 * catalog adapter whose clicks push, replace or pop ids on parentSelectedStack and move up or down
 * levels from the caches or by fetching. Saving hands the channel id and the deepest selected
 * catalog to the caller, and the observer must be registered before any fetch so results are not
 * missed.
 */
package com.galrodex.zaldador.ui.server.circle

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomDialogFragment
import com.galrodex.zaldador.databinding.FragmentAllCircleChannelBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ui.adapter.AllCircleChannelAdapter
import com.galrodex.zaldador.ui.adapter.AllCircleChannelCatalogAdapter
import com.galrodex.model.bean.ActivityDisplay
import com.galrodex.model.bean.CircleChannel
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.DynamicViewModel

/**
 * data is the initial channel list, selectedChannelID is the current selection and changes on
 * taps, and serverId is only used as the first argument of catalog requests.
 */
@SuppressLint("NotifyDataSetChanged")
class AllCircleChannelDialogFragment(
    val data: ArrayList<CircleChannel> = arrayListOf(),
    var selectedChannelID: String = "",
    private val serverId: String = ""
) : BaseBottomDialogFragment() {
    lateinit var mBinding: FragmentAllCircleChannelBinding
    /**
     * Receives the selected channel id and the last catalog id on the stack, or null when no
     * catalog was chosen.
     */
    var onItemSelectedListener: ((channel: String, catalog: String?) -> Unit)? = null
    private val viewModel by lazy {
        ViewModelProvider(this)[DynamicViewModel::class.java]
    }
    private val mAllCircleChannelAdapter by lazy {
        AllCircleChannelAdapter()
    }
    /**
     * channelMap holds each channel's root listing by channel id, and catalogMap holds child
     * listings by parent catalog id, so moving back or re-entering a level needs no new request.
     */
    private val channelMap = mutableMapOf<String, ActivityDisplay>()
    private val catalogMap = mutableMapOf<String, ActivityDisplay>()
    /**
     * Path of selected catalog ids from the root down; the last entry is the current choice, and
     * its size decides which level the back item returns to.
     */
    private val parentSelectedStack = ArrayDeque<String>()

    private fun createObserver() {
        viewModel.getChannelCatalogResult.observe(this) { resultState ->
            parseState(resultState, {
                // A listing with a parent catalog id other than "0" is a child level. Otherwise it is a
                // channel's root level, stored under the channel selected when the result arrives.
                if (!it.parent?.catalog_id.isNullOrEmpty() && it.parent?.catalog_id != "0") {
                    catalogMap[it.parent?.catalog_id!!] = it
                } else {
                    channelMap[selectedChannelID] = it
                }
                updateView(it)
            }, {
                // On failure only a toast is shown and the current adapter stays in place.
                ZHToastUtils.showLongFormat(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered first so that a channel tap below can never fire a request before results are
        // observed.
        createObserver()
        mBinding.rlvChannel.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAllCircleChannelAdapter
        }
        mBinding.tvTitle.text = getFragmentString(R.string.select_circle_channel)
        mAllCircleChannelAdapter.apply {
            currentSelectedChannel = selectedChannelID
            setNewInstance(data)
            // A tap records the channel, redraws the highlight and enables saving; only channels
            // with hasCatalog true open a catalog level.
            setOnItemClickListener { _, _, position ->
                selectedChannelID = mAllCircleChannelAdapter.getItem(position).circle_channel_id
                currentSelectedChannel = selectedChannelID
                notifyDataSetChanged()
                mBinding.tvSave.isEnabled = true
                if (mAllCircleChannelAdapter.getItem(position).hasCatalog == true) {
                    if (channelMap.containsKey(selectedChannelID)) {
                        updateView(channelMap[selectedChannelID])
                    } else {
                        // Parent id "0" requests the root level, which the observer then files in
                        // channelMap.
                        viewModel.getChannelCatalog(
                            serverId,
                            mAllCircleChannelAdapter.getItem(position).circle_channel_id,
                            "0",
                            true
                        )
                    }
                }
            }
        }
        mBinding.tvSave.setOnClickListener {
            // lastOrNull gives the deepest selected catalog; with an empty stack the listener gets
            // null.
            onItemSelectedListener?.invoke(selectedChannelID, parentSelectedStack.lastOrNull())
            dismiss()
        }
    }

    /**
     * A non-null listing replaces the list with a catalog adapter and sets the catalog title; null
     * restores the channel adapter and scrolls to the selected channel.
     */
    private fun updateView(activityDisplay: ActivityDisplay?) {
        val item = activityDisplay?.apply display@{
            mBinding.rlvChannel.apply {
                val parentCatalogId = this@display.parent?.catalog_id
                // The flag is true when the listing is a root level, meaning its parent id is "0"
                // or missing.
                adapter = AllCircleChannelCatalogAdapter(
                    parentCatalogId == "0" || parentCatalogId.isNullOrEmpty()
                ).apply {
                    setNewInstance(this@display.catalogs)
                    selectedCatalogId = parentSelectedStack
                    setOnItemClickListener { _, _, position ->
                        val item = getItemOrNull(position)
                        // View type 0 moves up a level, 2 selects a catalog and may descend, and 1
                        // clears the adapter's selection.
                        when (getItemViewType(position)) {
                            0 -> {
                                // Trace: stack [a,b,c] with hasSelected() true becomes [a,b], so
                                // size 2 shows catalogMap[a]; with one entry left the channel's
                                // root listing is shown, and with none the channel list returns.
                                if (hasSelected()) {
                                    parentSelectedStack.removeLastOrNull()
                                }
                                if (parentSelectedStack.size >= 2) {
                                    val previousParent =
                                        parentSelectedStack.getOrNull(parentSelectedStack.size - 2)
                                    if (previousParent != null) {
                                        updateView(catalogMap[previousParent])
                                    }
                                } else if (parentSelectedStack.size == 1) {
                                    val currentParent = parentSelectedStack.lastOrNull()
                                    if (currentParent != null) {
                                        updateView(channelMap[selectedChannelID])
                                    }
                                } else {
                                    updateView(null)
                                }
                            }
                            // Trace: with hasSelected() true, stack [a,b] becomes [a,c] when c is
                            // tapped; otherwise it grows to [a,b,c].
                            2 -> {
                                val catalogID = item?.catalog_id
                                if (catalogID != null) {
                                    if (hasSelected()) {
                                        parentSelectedStack.removeLastOrNull()
                                    }
                                    parentSelectedStack.addLast(catalogID)
                                }
                                notifyDataSetChanged()
                                // Only items with children descend, using the cached listing under
                                // catalogID if present, else requesting it so the observer stores
                                // it in catalogMap under that id.
                                if (item?.hasChildren == true) {
                                    if (catalogMap.containsKey(catalogID)) {
                                        updateView(catalogMap[catalogID])
                                    } else {
                                        viewModel.getChannelCatalog(
                                            serverId,
                                            selectedChannelID,
                                            catalogID,
                                            true
                                        )
                                    }
                                }

                            }
                            1 -> {
                                if (hasSelected()) {
                                    clearSelected()
                                }
                            }
                        }
                    }
                    notifyDataSetChanged()
                }
            }
            mBinding.tvTitle.text = getFragmentString(R.string.setting_catalog)
            // Returns from updateView itself, not just the lambda, so the null branch below runs
            // only when activityDisplay is null.
            return
        }
        if (item == null) {
            mBinding.rlvChannel.apply {
                adapter = mAllCircleChannelAdapter.apply {
                    currentSelectedChannel = selectedChannelID
                }
                // Scrolls back to the channel that was chosen before entering the catalog levels.
                scrollToPosition(mAllCircleChannelAdapter.getCurrentSelectedItemPosition())
            }
            mBinding.tvTitle.text = getFragmentString(R.string.select_circle_channel)
        }
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // mBinding is lateinit; reading it before this assignment throws
        // UninitializedPropertyAccessException.
        mBinding = FragmentAllCircleChannelBinding.inflate(inflater, container, false)
        return mBinding
    }
}
