/*
 * Shows a bottom sheet where the user gives a star rating and toggles tags from a grid, then
 * submits them. newInstance stores the user id and relation id in the arguments, and onViewCreated
 * reads them back. initView then registers the LiveData observers, sets up the grid and click
 * handlers, and only after that asks the view model for the tag list. When the list arrives,
 * updateView fills the adapter. Tapping the confirm button sends the rating, the user id, the
 * selected tag ids and the relation id. A successful submit closes the sheet, and an error from
 * either call is shown as a toast.
 */
package com.galrodex.zaldador.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentMasterEvaluationDialogBinding
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ui.message.MenterDeclarationTagAdapter
import com.galrodex.zaldador.ui.message.MenterViewModel
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.zaldador.widget.recyclerView.RecyclerViewGirdDecoration
import com.galrodex.model.bean.DiscipleRatingInfo
import com.galrodex.model.bean.MentorRelationTag
import com.galrodex.model.bean.UseType
import com.galrodex.mvvm.ext.parseState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MasterEvaluationDlg : BottomSheetDialogFragment() {
    lateinit var mDataBinding: FragmentMasterEvaluationDialogBinding
    /**
     * Both ids start empty and are set in onViewCreated before any request is made.
     */
    private var mUserId: String = ""
    private var relationId: String? = ""

    /**
     * Selection is not tracked in a separate set: it lives in each MentorRelationTag's isSelected
     * flag inside the adapter's data.
     */
    private val mAdapter = MenterDeclarationTagAdapter(
        UseType.USE_TYPE_EVALUATION.type
    )
    /**
     * The view model is scoped to this fragment, so its LiveData results belong to this dialog
     * instance.
     */
    private val mMenterViewModel: MenterViewModel by lazy {
        ViewModelProvider(this)[MenterViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_master_evaluation_dialog, container, false
        )
        // Binding expressions in the layout need a lifecycle owner to observe LiveData.
        mDataBinding.lifecycleOwner = this
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
        // Missing arguments fall back to an empty string, so relationId here is never null, even
        // when newInstance was given null.
        mUserId = arguments?.getString("KEY_USER_ID") ?: ""
        relationId = arguments?.getString(KEY_RELATIONID) ?: ""
        initView()
    }

    private fun initObserver() {
        mMenterViewModel.discipleRatingInfoResult.observe(this) {
            parseState(it, { updateView(it) }, { ToastUtils.showShort(it.errorMsg) })
        }
        mMenterViewModel.goMenterDiscipleRatingResult.observe(this) {
            parseState(it, {
                dismiss()
            }, { ToastUtils.showShort(it.errorMsg) })
        }
    }

    private fun initView() {
        initObserver()
        mDataBinding.rvTags.apply {
            adapter = mAdapter
            layoutManager = GridLayoutManager(context, 3)
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    RecyclerViewGirdDecoration(
                        3,
                        DodScreenUtil.dpToPx(10f), DodScreenUtil.dpToPx(12f)
                    )
                )
            }
        }
        // Each tap flips one tag, redraws only that cell and rebuilds the title counts. For
        // example, with 6 tags of which 2 are selected, the title is formatted with "2" and "6".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ((adapter.data).getOrNull(position) as? MentorRelationTag)?.also { tag ->
                tag.isSelected = !tag.isSelected
                mAdapter.notifyItemChanged(position)
                mDataBinding.tvTagTitle.text =
                    getFragmentStringFormatted(
                        R.string.txt_menter_evaluation_tag, *Array(2) {
                            // Array slot 0 holds the selected count and slot 1 holds the total
                            // item count.
                            if (it == 0) {
                                (adapter.data as? ArrayList<*>)?.count { item -> (item as MentorRelationTag).isSelected } ?: 0
                            } else {
                                adapter.itemCount
                            }.toString()
                        })
            }
        }
        // The star rating is truncated by toInt, so 3.5 sends 3. Selected ids keep adapter order,
        // and if the data cast fails an empty array is sent.
        mDataBinding.tvSure.setOnClickListener {
            mMenterViewModel.goMenterDiscipleRating(
                mDataBinding.starRating.rating.toInt(),
                mUserId,
                ((mAdapter.data as? ArrayList<MentorRelationTag>)?.filter { it.isSelected } ?: ArrayList())
                    .map { it.id }.toTypedArray(),
                relationId
            )
        }
        // This runs after initObserver so the response cannot arrive before its observer is
        // registered.
        requestData()
    }

    private fun requestData() {
        mMenterViewModel.menterDiscipleRatingInfo()
    }

    private fun testData() {
        val list = ArrayList<MentorRelationTag>()
        list.add(MentorRelationTag("1", "赛博菩萨"))
        list.add(MentorRelationTag("2", "人形攻略书"))
        list.add(MentorRelationTag("3", "24h激情在线"))
        list.add(MentorRelationTag("4", "高冷的神"))
        list.add(MentorRelationTag("5", "已读乱回"))
        list.add(MentorRelationTag("6", "养鱼大师"))
        updateView(DiscipleRatingInfo(list))
    }

    internal fun updateView(data: DiscipleRatingInfo) {
        // setList replaces the whole list. The title always shows 0 selected, and a null tags list
        // gives a total of 0.
        mAdapter.setList(data.tags)
        mDataBinding.tvTagTitle.text =
            getFragmentStringFormatted(
                R.string.txt_menter_evaluation_tag, *Array(2) {
                    if (it == 0) {
                        0
                    } else {
                        data.tags?.size ?: 0
                    }.toString()
                })

    }

    companion object {
        private val KEY_RELATIONID = "KEY_RELATIONID"

        /**
         * newInstance writes the relation id with this key and onViewCreated reads it with the
         * same key. The user id key is a repeated literal, so both copies must stay identical.
         */
        fun getKeyRelationId(): String {
            return KEY_RELATIONID
        }

        fun newInstance(
            userId: String,
            relationId: String?
        ): MasterEvaluationDlg = MasterEvaluationDlg().apply {
            arguments = Bundle().apply {
                putString("KEY_USER_ID", userId)
                putString(getKeyRelationId(), relationId)
            }
        }
    }
}
