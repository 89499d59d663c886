/*
 * Shows a vote module's image options in a full-screen draggable gallery where each image can be
 * voted on or un-voted. initView reads the arguments packed by openDetail and turns the module's
 * votes into gallery entries. A vote tap goes to the view model, and its result comes back through
 * createObserver into freshItem, which updates the local entry and redraws that page. infoList
 * holds this local state until onDestroyView copies it back into the module and posts the module
 * on one of two event-bus channels.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ext.setDefaultStatusBar
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentVoteImageDetailBinding
import com.galrodex.zaldador.ext.navigate
import com.galrodex.model.bean.VoteMode
import com.galrodex.model.bean.VoteModule
import com.galrodex.model.bean.VoteTimeStatus
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.draggable.library.extension.entities.DraggableImageInfo
import com.draggable.library.extension.entities.VoteItemBrief
import com.draggable.library.extension.view.DraggableImageGalleryViewer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zhpan.indicator.IndicatorView

class VoteImageDetailFragment : BaseFragment<DynamicViewModel, FragmentVoteImageDetailBinding>() {

    /**
     * Module read from the arguments; onDestroyView writes the local vote flags and counts back
     * into this same instance.
     */
    private var voteModule: VoteModule? = null
    /**
     * Entries in the same order as the module's votes, so an index here is also the gallery page
     * index used by updateImage.
     */
    private var infoList: ArrayList<DraggableImageInfo>? = null
    /**
     * Chooses which event-bus channel receives the updated module in onDestroyView.
     */
    private var needCallBack = false

    var indicatorView: IndicatorView? = null
    /**
     * Built lazily because requireContext needs an attached fragment; its first use is in
     * initView.
     */
    private val galleryViewer: DraggableImageGalleryViewer by lazy {
        DraggableImageGalleryViewer(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setActionListener(object : DraggableImageGalleryViewer.ActionListener {
                override fun onExit() {
                    indicatorView?.visibility = View.GONE
                    popBackFragment()
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onTap() {
                }

            })
            setMVoteListener(object : DraggableImageGalleryViewer.VoteListener {
                override fun onVoteClick(vote: VoteItemBrief?, voteStatus: Int?) {
                    // A null vote item is ignored, and a voteStatus matching none of the three
                    // statuses does nothing.
                    vote ?: return
                    when(voteStatus) {
                        VoteTimeStatus.STATUS_START_WAIT.status -> {
                            ZHToastUtils.showLongResId(R.string.vote_start_wait)
                        }
                        VoteTimeStatus.STATUS_AFOOT.status -> {
                            // Toggles the vote: an item already voted is cancelled, otherwise a
                            // vote is cast. The local state changes only when the result arrives
                            // through createObserver.
                            if (vote.isVote == true) {
                                mViewModel.cancelVote(vote.voteId)
                            } else {
                                mViewModel.vote(vote.voteId)
                            }
                        }
                        VoteTimeStatus.STATUS_FINISH.status -> {
                            ZHToastUtils.showLongResId(R.string.vote_finished)
                        }
                    }
                }
            })
        }
    }

    private fun convertDraggableImageList(voteModule: VoteModule?): ArrayList<DraggableImageInfo> {
        val list = arrayListOf<DraggableImageInfo>()
        voteModule?.apply {
            votes?.forEach {
                // Missing content becomes an empty string and a missing is_vote counts as not
                // voted. Every entry gets the module-level vote_status, so all pages share one
                // status.
                val info = DraggableImageInfo(it.content ?: "")
                info.vote = VoteItemBrief(it.vote_id, it.is_vote ?: false, it.name, it.count)
                info.voteStatus = this.vote_status
                list.add(info)
            }
        }
        return list
    }

    /**
     * Updates every entry whose voteId matches, treating a null count as 0. For example, a vote on
     * count 3 gives 4, and a cancel on count 0 stays 0 because the result of -1 is clamped.
     */
    fun freshItem(voteId: String?, isVote: Boolean) {
        infoList?.forEachIndexed { index, draggableImageInfo ->
            if (draggableImageInfo.vote?.voteId == voteId) {
                draggableImageInfo.vote?.apply {
                    this.isVote = isVote
                    count = if (isVote) {
                        (count ?: 0L) + 1
                    } else {
                        ((count ?: 0L) - 1).coerceAtLeast(0)
                    }
                }
                // Reads the entry again by index and hands it to the gallery so that page shows
                // the new flag and count.
                infoList?.getOrNull(index)?.let {
                    galleryViewer.updateImage(index, it)
                }
            }
        }
    }

    override fun createObserver() {
        // Only the success branch is handled; the result's object_id identifies which item to
        // update.
        mViewModel.voteResult.observe(this) { resultState ->
            parseState(resultState, {
                freshItem(it.object_id, true)
            })
        }

        mViewModel.cancelVoteResult.observe(this) { resultState ->
            parseState(resultState, {
                freshItem(it.object_id, false)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        voteModule = arguments?.getSerializable("KEY_VOTE_MODULE") as? VoteModule
        needCallBack = arguments?.getBoolean("KEY_NEED_CALLBACK") ?: false
        // With no votes a toast is shown and popBackFragment is called. The steps below still run,
        // and showImages is then skipped because the list is empty.
        if (voteModule?.votes.isNullOrEmpty()) {
            ZHToastUtils.showLongResId(R.string.no_data)
            popBackFragment()
        }
        // Inserted at index 0 so it is drawn before, and therefore beneath, the root's other
        // children.
        mDatabind.flRoot.addView(galleryViewer, 0)
        infoList = convertDraggableImageList(voteModule)
        // Starting page comes from openDetail's index and defaults to 0 when absent.
        val position = arguments?.getInt("KEY_INDEX", 0) ?: 0
        if (!infoList.isNullOrEmpty()) {
            galleryViewer.showImages(infoList!!, position)
        }
        indicatorView = galleryViewer.findViewById(R.id.indicator_view)
        indicatorView?.visibility = View.GONE
        // Any other mode leaves the title text unchanged.
        when(voteModule?.vote_mode) {
            VoteMode.MODE_SINGLE.mode -> mDatabind.tvTitleName.setText(R.string.vote_mode_single)
            VoteMode.MODE_MULTI.mode -> mDatabind.tvTitleName.setText(R.string.vote_mode_multiple)
            else -> {}
        }
    }

    override fun onDestroyView() {
        // Copy the local vote state back into the module before broadcasting it
        voteModule?.apply {
            votes?.forEach {
                // Items are matched by vote id; a module item with no matching entry keeps its
                // original values.
                val draggableImageInfo =
                    infoList?.firstOrNull { info -> info.vote?.voteId == it.vote_id }
                if (draggableImageInfo != null) {
                    it.is_vote = draggableImageInfo.vote?.isVote
                    it.count = draggableImageInfo.vote?.count
                }
            }
            // Posts the same module instance that was just updated, so listeners receive the final
            // vote state.
            if (needCallBack) {
                LiveEventBus.get<Any>("BUS_REFRESH_VOTE_MODULE_CALLBACK").post(this)
            } else {
                LiveEventBus.get<Any>("BUS_REFRESH_VOTE_MODULE").post(this)
            }
        }
        super.onDestroyView()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_vote_image_detail
    }

    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.black, R.color.bg_black, false)
    }

    override fun setClickListener() {
        mDatabind.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
    }

    companion object {
        /**
         * Packs the arguments under the same keys initView reads. The module travels as a
         * Serializable, which matches the getSerializable cast in initView.
         */
        fun openDetail(
            activity: Activity?,
            index: Int = 0,
            voteModule: VoteModule?,
            needCallBack: Boolean = false
        ) {
            navigate(
                activity, R.id.voteImageDetailFragment, bundleOf(
                    "KEY_INDEX" to index,
                    "KEY_VOTE_MODULE" to voteModule,
                    "KEY_NEED_CALLBACK" to needCallBack
                )
            )
        }
    }
}
