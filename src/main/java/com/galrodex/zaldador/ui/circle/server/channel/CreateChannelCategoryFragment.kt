/*
 * Shows a form for naming a new channel category on a server and submits it through
 * ChannelViewModelV1. The companion start navigates here with the server id in the bundle.
 * initView reads the id back and wires a text watcher that updates a character counter and the
 * styling of the title-bar button. Tapping that button checks the name and calls
 * createChannelCategory. createObserver then reacts to createChannelCategoryResult by posting a
 * channel-change event and popping back, or by toasting the error message.
 */
package com.galrodex.zaldador.ui.circle.server.channel

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentCreateChannelCategoryBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.channel.ChannelViewModelV1
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.visible
import com.jeremyliao.liveeventbus.LiveEventBus

class CreateChannelCategoryFragment :
    BaseFragment<ChannelViewModelV1, FragmentCreateChannelCategoryBinding>() {

    /**
     * Server id from the KEY_SERVER_ID argument; initView stores an empty string instead of null
     * when the argument is absent.
     */
    private var mServerId: String? = null

    companion object {
        fun start(activity: Activity, serverId: String?) {
            // Does nothing for a null serverId, so this screen is only opened with a server id in
            // its arguments.
            if (serverId != null) {
                navigate2(
                    activity,
                    R.id.action_create_channel_category,
                    bundleOf("KEY_SERVER_ID" to serverId)
                )
            }
        }
    }

    override fun createObserver() {
        mViewModel.createChannelCategoryResult.observe(this) {
            parseState(it, {
                // Posts 5 on the BUS_SERVER_CHANNEL_CHANGE key before leaving, so observers of
                // that key hear of the new category; the edit screen posts 6 on the same key.
                LiveEventBus.get<Any>("BUS_SERVER_CHANNEL_CHANGE").post(5)
                popBackFragment()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.tvTitleName.setText(R.string.create_chat_room_category)
        mDatabind.titleLayout.btnOperate.visible()
        mDatabind.titleLayout.btnOperate.setText(R.string.create)
        // The field starts empty, so the button begins in its muted style until the watcher sees
        // text.
        setCreateBtn(false)
        mServerId = arguments?.getString("KEY_SERVER_ID") ?: ""
        mDatabind.etCategoryName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                // Typing three characters formats channel_category_name_format with 3.
                mDatabind.tvCategoryNameCount.text =
                    String.format(getFragmentString(R.string.channel_category_name_format), length)
                setCreateBtn(length > 0)
            }

        })
    }

    override fun layoutId() = R.layout.fragment_create_channel_category

    override fun setClickListener() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.titleLayout.btnOperate.setOnClickListener {
            onCreateCategory()
        }
    }

    /**
     * Only restyles the button and never disables it, which is why onCreateCategory checks the
     * name again; it is skipped when the fragment has no activity.
     */
    private fun setCreateBtn(enable: Boolean) {
        activity?.let {
            if (enable) {
                mDatabind.titleLayout.btnOperate.setTextColor(it.getColor(R.color.txt_main))
                mDatabind.titleLayout.btnOperate.setBackgroundResource(R.drawable.capsule_main)
            } else {
                mDatabind.titleLayout.btnOperate.setTextColor(it.getColor(R.color.txt_secondary))
                mDatabind.titleLayout.btnOperate.setBackgroundResource(R.drawable.capsule_main_p20)
            }
        }
    }

    private fun onCreateCategory() {
        // Ignores a tap that isRapidClick reports as too close to the previous one for this button
        // id, so one tap burst sends one request.
        if (ClickUtils.isRapidClick(R.id.btn_operate)) {
            return
        }
        val name = mDatabind.etCategoryName.text.toString()
        // Stricter than the watcher's length check: two spaces have length 2 and style the button
        // as enabled, yet are rejected here with a toast.
        if (name.isBlank()) {
            ToastUtils.showShort(getFragmentString(R.string.please_input_channel_category_name))
            return
        }
        // Because initView swaps a missing id for an empty string, this block runs whenever
        // initView has run.
        mServerId?.let {
            mViewModel.createChannelCategory(it, name)
        }
    }
}
