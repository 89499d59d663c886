/*
 * Lets the user rename an existing channel category and sends the new name through
 * ChannelViewModelV1. The companion start passes the category id and current name as arguments.
 * initView restores them, attaches a watcher that keeps a length counter and the confirm button's
 * styling in step with the field, and then prefills the field. Tapping confirm checks the name and
 * calls modifyChannelCategoryName. createObserver handles modifyChannelCategoryNameResult by
 * posting a channel-change event and popping back on success, or by toasting the error message.
 */
package com.galrodex.zaldador.ui.circle.server.channel

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentEditChannelCategoryBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.channel.ChannelViewModelV1
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus

class EditChannelCategoryFragment :
    BaseFragment<ChannelViewModelV1, FragmentEditChannelCategoryBinding>() {

    /**
     * Id of the category being renamed, read from KEY_CATEGORY_ID; initView turns a missing
     * argument into an empty string.
     */
    private var mCategoryId: String? = null
    /**
     * Name shown in the field when the screen opens; it becomes an empty string if the argument is
     * missing.
     */
    private var mCategoryName: String? = null

    companion object {
        fun start(activity: Activity, categoryId: String?, categoryName: String?) {
            // Navigates only when categoryId is non-null, while categoryName may still be null in
            // the bundle.
            if (categoryId != null) {
                navigate2(
                    activity,
                    R.id.action_edit_channel_category,
                    bundleOf(
                        "KEY_CATEGORY_ID" to categoryId,
                        "KEY_CATEGORY_NAME" to categoryName
                    )
                )
            }
        }
    }

    override fun createObserver() {
        mViewModel.modifyChannelCategoryNameResult.observe(this) {
            parseState(it, {
                // Posts 6 on the same BUS_SERVER_CHANNEL_CHANGE key the create screen uses with 5,
                // so one observer can react to both screens.
                LiveEventBus.get<Any>("BUS_SERVER_CHANNEL_CHANGE").post(6)
                popBackFragment()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.tvTitleName.setText(R.string.edit_category_name)
        mDatabind.titleLayout.btnOperate.visibility = View.VISIBLE
        mDatabind.titleLayout.btnOperate.setText(R.string.determine)
        mCategoryId = arguments?.getString("KEY_CATEGORY_ID") ?: ""
        mCategoryName = arguments?.getString("KEY_CATEGORY_NAME") ?: ""
        // Registered before the field is prefilled below, so the initial name also goes through
        // afterTextChanged.
        mDatabind.etCategoryName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                mDatabind.tvCategoryNameCount.text =
                    String.format(getFragmentString(R.string.channel_category_name_format), length)
                setCreateBtn(length > 0)
            }

        })
        // Runs after the watcher is attached, so a name such as "News" immediately shows a counter
        // formatted with 4 and the enabled button style.
        mDatabind.etCategoryName.setText(mCategoryName ?: "")
    }


    override fun layoutId() = R.layout.fragment_edit_channel_category

    override fun setClickListener() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.titleLayout.btnOperate.setOnClickListener {
            onEditCategoryName()
        }
    }

    /**
     * Changes only colours and background, not clickability. It is skipped when the fragment has
     * no context.
     */
    private fun setCreateBtn(enable: Boolean) {
        context?.let {
            if (enable) {
                mDatabind.titleLayout.btnOperate.setTextColor(it.getColor(R.color.txt_main))
                mDatabind.titleLayout.btnOperate.setBackgroundResource(R.drawable.capsule_main)
            } else {
                mDatabind.titleLayout.btnOperate.setTextColor(it.getColor(R.color.txt_secondary))
                mDatabind.titleLayout.btnOperate.setBackgroundResource(R.drawable.capsule_main_p20)
            }
        }
    }

    private fun onEditCategoryName() {
        // Drops a repeated tap that isRapidClick reports for this button id, so a quick double tap
        // cannot send two rename requests.
        if (ClickUtils.isRapidClick(R.id.btn_operate)) {
            return
        }
        val name = mDatabind.etCategoryName.text.toString()
        // Catches names that are empty or only whitespace, which the watcher's length check styles
        // as enabled.
        if (name.isBlank()) {
            ToastUtils.showShort(getFragmentString(R.string.please_input_channel_category_name))
            return
        }
        // With the empty-string default from initView, this block runs once initView has run, even
        // when no id argument was given.
        mCategoryId?.let {
            mViewModel.modifyChannelCategoryName(it, name)
        }
    }
}
