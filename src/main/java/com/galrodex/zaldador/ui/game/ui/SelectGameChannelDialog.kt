/*
 * Shows a bottom sheet listing game channel names for one circle, with the circle's name and
 * avatar above the list. The data comes from a SelectGameChannelBean that newInstance serializes
 * into the arguments and onViewCreated reads back under the same key. Tapping a row passes that
 * row's channel name to the listener registered through setOnSelectGameChannelListener. The dialog
 * does not close itself after a pick, so the listener decides whether to dismiss it.
 */
package com.galrodex.zaldador.ui.game.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentSelectGameChannelDialogBinding
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ui.game.adapter.SelectGameChannelAdapter
import com.galrodex.model.bean.SelectGameChannelBean
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 *@Desc:  选择游戏频道
 */
class SelectGameChannelDialog : BottomSheetDialogFragment() {

    private lateinit var mDataBinding: FragmentSelectGameChannelDialogBinding
    private val mSelectGameChannelAdapter: SelectGameChannelAdapter by lazy {
        SelectGameChannelAdapter()
    }

    /**
     * Kept in a plain field set by the setter; while it is null, row taps do nothing.
     */
    private var mListener: OnSelectGameChannelListener? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_select_game_channel_dialog,
            container,
            false
        )
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        mDataBinding.lifecycleOwner = this
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = view.parent
        (parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
        // If the arguments are missing or hold another type, data is null and the list, name and
        // avatar all stay empty.
        val data = arguments?.getSerializable("KEY_SELECT_GAME_CHANNEL") as? SelectGameChannelBean
        data?.let {
            mDataBinding.rvGameChannel.isNestedScrollingEnabled = false
            mDataBinding.rvGameChannel.adapter = mSelectGameChannelAdapter
            mSelectGameChannelAdapter.setNewInstance(it.gameChannelList)

            mSelectGameChannelAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.data.getOrNull(position) as? String
                item?.let { gameChannelName ->
                    mListener?.onGameChannelSelected(gameChannelName)
                }
            }

            mDataBinding.tvCircleName.text = it.circleName
            loadImage(it.circleAvtar, mDataBinding.sivCircle)
        }
    }

    fun setOnSelectGameChannelListener(listener: OnSelectGameChannelListener) {
        mListener = listener
    }


    /**
     * 选择了游戏频道的接口回调
     */
    interface OnSelectGameChannelListener {
        fun onGameChannelSelected(item: String)
    }

    companion object {

        /**
         * The way shown here to supply the bean; the key must match the one read in onViewCreated.
         */
        fun newInstance(data: SelectGameChannelBean): SelectGameChannelDialog {
            val dialog = SelectGameChannelDialog()
            val bundle = Bundle()
            bundle.putSerializable("KEY_SELECT_GAME_CHANNEL", data)
            dialog.arguments = bundle
            return dialog
        }

    }
}
