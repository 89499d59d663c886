/*
 * Shows a dialog where the user writes a declaration of up to 15 characters and picks at most
 * three relation tags, then sends both through MenterViewModel. newInstance stores the inputs in
 * the fragment arguments, and the lazy properties read them back on first use. initView sets up
 * the text field, the titles for the mentor or disciple type, and the tag grid, and it registers
 * the result observer. Tag choice lives only in each MentorRelationTag's isSelected flag, and the
 * submit step filters on that flag. When the request result reaches the block given to parseState,
 * the optional callback runs and the dialog dismisses.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseDialogFragment
import com.galrodex.zaldador.databinding.FragmentMenterDeclarationBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ui.message.MenterDeclarationTagAdapter
import com.galrodex.zaldador.ui.message.MenterViewModel
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.zaldador.widget.recyclerView.RecyclerViewGirdDecoration
import com.galrodex.model.bean.MentorRelationTag
import com.galrodex.model.bean.MentorType
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils

class MenterDeclarationDlg : BaseDialogFragment() {
    private lateinit var mBinding: FragmentMenterDeclarationBinding
    /**
     * Optional hook, invoked right before dismiss inside the result block handed to parseState.
     */
    var callBarckForLastPage: (() -> Unit)? = null
    /**
     * Null when no arguments Bundle exists; if the Bundle lacks the key, getInt gives 0.
     */
    private val menterType by lazy {
        arguments?.getInt(KEY_MENTER_TYPE)
    }
    private val receiverUid by lazy {
        arguments?.getString(KEY_RECEIVER_UID)
    }
    private val mServerId by lazy {
        arguments?.getString(KEY_SERVER_ID)
    }
    private val mDeclaration by lazy {
        arguments?.getString(KEY_DECLARATION)
    }
    private val tags by lazy {
        // Unchecked cast: any value that is not an ArrayList becomes null, so the initial counter
        // shows 0 selected.
        arguments?.getSerializable(KEY_TAGS) as? ArrayList<MentorRelationTag>
    }
    private val mAdapter: MenterDeclarationTagAdapter =
        MenterDeclarationTagAdapter()
    /**
     * Selection cap, used by the toggle rule, the counter text and the limit toast.
     */
    private val maxSelectCount = 3
    private val mMenterViewModel: MenterViewModel by lazy {
        ViewModelProvider(this).get(MenterViewModel::class.java)
    }

    private fun createObserver() {
        // Registered once from initView with the fragment as lifecycle owner.
        mMenterViewModel.goMenterDiscipleReqResult.observe(this@MenterDeclarationDlg) {
            parseState(it, {
                if (callBarckForLastPage != null) {
                    callBarckForLastPage?.invoke()
                }
                dismiss()
            })
        }
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentMenterDeclarationBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.setDimAmount(0.5f)
        createObserver()
        setClickListener()
        // Counts tags already flagged in the arguments, so two preselected tags pass "2" and "3"
        // to the format string.
        mBinding.tvMyTag.text = getFragmentStringFormatted(R.string.txt_menter_tag, "${tags?.filter { it.isSelected == true }?.size ?: 0}", maxSelectCount.toString())
        // The setText of a stored declaration below runs after the watcher is attached, so this
        // placeholder is replaced with the real length.
        mBinding.tvTextCount.text = "0/15"
        mBinding.ivClear.setOnClickListener {
            mBinding.etDeclaration.setText("")
        }
        mBinding.etDeclaration.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // Counts UTF-16 chars, the same unit LengthFilter limits, so the counter never
                // passes 15.
                mBinding.tvTextCount.text = "${s.toString().length}/15"
                if (s.toString().isNotEmpty()) {
                    mBinding.ivClear.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the clear button's space, so the layout
                    // does not shift while typing.
                    mBinding.ivClear.visibility = View.INVISIBLE
                }
            }

        })
        // Set before the stored declaration is applied, so a longer stored text is cut to its
        // first 15 characters.
        mBinding.etDeclaration.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
        if (!TextUtils.isEmpty(mDeclaration)) {
            mBinding.etDeclaration.setText(mDeclaration)
        }
        // A type matching neither branch keeps the hint, title and button text from the layout.
        if (menterType == MentorType.MENTOR_TYPE_MENTOR.type) {
            mBinding.etDeclaration.hint = getFragmentString(R.string.txt_menter_input_declaration)
            mBinding.tvTitle.text = getFragmentString(R.string.txt_master_declaration)
            mBinding.tvRight.text = getFragmentString(R.string.txt_menter_find_master)
        } else if (menterType == MentorType.MENTOR_TYPE_DISCIPLE.type) {
            mBinding.etDeclaration.hint =
                getFragmentString(R.string.txt_apprentice_input_declaration)
            mBinding.tvTitle.text = getFragmentString(R.string.txt_apprentice_declaration)
            mBinding.tvRight.text = getFragmentString(R.string.txt_menter_find_apprentice)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data.getOrNull(position) as? MentorRelationTag
            if (item != null) {
                // Selected count before this click is applied.
                val size =
                    (adapter.data as? ArrayList<*>)?.count { (it as MentorRelationTag).isSelected } ?: 0
                // With 3 already selected, tapping a selected tag clears it, while tapping an
                // unselected one changes nothing and only shows the limit toast.
                if (size < maxSelectCount && !item.isSelected) {
                    item.isSelected = true
                    mAdapter.notifyItemChanged(position)
                } else if (item.isSelected) {
                    item.isSelected = false
                    mAdapter.notifyItemChanged(position)
                } else {
                    ZHToastUtils.showLongMsg(getFragmentStringFormatted(R.string.txt_max_select_tag, maxSelectCount.toString()) )
                }
                // Count again after the toggle above
                val selectedCount =
                    (adapter.data as? ArrayList<*>)?.count { (it as MentorRelationTag).isSelected } ?: 0
                // Uses the recount, so the label matches the flags after select, deselect or a
                // refused click.
                mBinding.tvMyTag.text = getFragmentStringFormatted(R.string.txt_menter_tag, selectedCount.toString(),
                    maxSelectCount.toString())
            }
        }
        mBinding.rvTags.adapter = mAdapter
        if (context != null) {
            mBinding.rvTags.layoutManager = GridLayoutManager(context, 3)
            // Stops a second decoration from stacking extra spacing if initView runs again on the
            // same RecyclerView.
            if (mBinding.rvTags.itemDecorationCount == 0) {
                mBinding.rvTags.addItemDecoration(
                    RecyclerViewGirdDecoration(
                        3,
                        DodScreenUtil.dp2px(8f),
                        DodScreenUtil.dp2px(6f)
                    )
                )
            }
        }
        // The adapter holds the same tag objects as the arguments list, so toggles change those
        // objects directly.
        mAdapter.setList(tags)
    }


    private fun setClickListener() {
        mBinding.tvLeft.setOnClickListener {
            dismiss()
        }
        mBinding.tvRight.setOnClickListener {
            // Elvis binds tighter than comparison, so a missing type falls back to
            // MENTOR_TYPE_NONE's value and the request is sent only when the result is above 0.
            if (menterType ?: MentorType.MENTOR_TYPE_NONE.type > 0) {
                // Sends the text as typed and a new list of only the selected tags, or an empty
                // list when the adapter data is not an ArrayList.
                mMenterViewModel.goMenterDiscipleReq(
                    menterType,
                    mServerId,
                    receiverUid,
                    mBinding.etDeclaration.text.toString(),
                    (mAdapter.data as? ArrayList<MentorRelationTag>)?.filterTo(ArrayList()) { it.isSelected }
                        ?: ArrayList())
            }
        }
    }

    companion object {
        const val KEY_SERVER_ID = "KEY_SERVER_ID"
        const val KEY_MENTER_TYPE = "KEY_MENTER_TYPE"
        const val KEY_RECEIVER_UID = "KEY_RECEIVER_UID"
        const val KEY_TAGS = "KEY_TAGS"
        const val KEY_DECLARATION = "KEY_DECLARATION"
        /**
         * Everything goes into arguments so the lazy properties can read it again after the
         * fragment is recreated.
         */
        fun newInstance(
            menterType: Int,
            receiverUid: String?,
            tags: ArrayList<MentorRelationTag>?,
            serverId: String?,
            declaration: String?
        ): MenterDeclarationDlg {
            val launchRuleDialog = MenterDeclarationDlg()
            val bundle = Bundle()
            bundle.putSerializable(KEY_TAGS, tags)
            bundle.putInt(KEY_MENTER_TYPE, menterType)
            bundle.putString(KEY_SERVER_ID, serverId)
            bundle.putString(KEY_DECLARATION, declaration)
            bundle.putString(KEY_RECEIVER_UID, receiverUid)
            launchRuleDialog.arguments = bundle
            return launchRuleDialog
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


}
