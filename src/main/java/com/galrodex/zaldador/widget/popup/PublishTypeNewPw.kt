/*
 * Shows a focusable popup that lists publish types, one row per type value, and reports the tapped
 * row's type and label to a listener. populateItems fills mContentLayout from the values passed in
 * and wires each row to onItemClicked. onItemClicked calls the listener and then dismissFadeOut.
 * The init block runs initView first, so the layouts that populateItems adds rows into are already
 * found.
 */
package com.galrodex.zaldador.widget.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.dismissFadeOut
import com.galrodex.model.bean.PublishCircleChannelType

class PublishTypeNewPw(context: Context) : PopupWindow(context) {

    private var mListener: NewSelectPublishListener? = null

    private var mRootLayout: LinearLayout? = null

    private var mContentLayout: LinearLayout? = null

    private var mContentView: View? = null

    private val selectedTypes = ArrayList<Int>()

    fun setListener(listener: NewSelectPublishListener) {
        mListener = listener
    }

    init {
        initView(context)
    }

    /**
     * Returns 0 until the root has been measured, or when ll_root is missing from the layout.
     */
    fun getRootHeight(): Int {
        return mRootLayout?.measuredHeight ?: 0
    }

    fun populateItems(list: ArrayList<Int>?) {
        // A null or empty list returns at once, so the rows and stored types from the last call
        // stay in place.
        if (list.isNullOrEmpty()) return
        selectedTypes.clear()
        selectedTypes.addAll(list)
        mContentLayout?.removeAllViews()
        list.forEach { type ->
            val itemView = LayoutInflater.from(mContentLayout?.context)
                .inflate(R.layout.popup_publish_type_new_item, null)
            val llInflate = itemView.findViewById<LinearLayout>(R.id.ll_item)
            val ivIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_icon)
            val tvName = itemView.findViewById<TextView>(R.id.tv_name)
            // A value that matches none of the three types still gets a row, showing whatever icon
            // and text the item layout has by default.
            when (type) {
                PublishCircleChannelType.DEFAULT.value -> {
                    ivIcon.setImageResource(R.drawable.ic_publish_dynamic_new)
                    tvName.setText(R.string.publish_dynamic)
                }
                PublishCircleChannelType.PUBLISH_TYPE_VIDEO.value -> {
                    ivIcon.setImageResource(R.drawable.ic_publish_video_new)
                    tvName.setText(R.string.publish_video)
                }
                PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value -> {
                    ivIcon.setImageResource(R.drawable.ic_publish_ask_new)
                    tvName.setText(R.string.publish_ask)
                }
            }
            // The name sent to the listener is read back from tvName, so it is the localized label
            // the user saw.
            llInflate.setOnClickListener {  onItemClicked(type, tvName, it) }
            mContentLayout?.addView(itemView)
        }
    }

    private fun initView(context: Context) {
        mContentView = LayoutInflater.from(context).inflate(R.layout.popup_publish_type_new, null)
        contentView = mContentView
        // A default ColorDrawable is transparent. With focusable and outside-touchable also set, a
        // tap outside the popup or the back key dismisses it.
        setBackgroundDrawable(ColorDrawable())
        isFocusable = true
        isOutsideTouchable = true

        mRootLayout = mContentView?.findViewById<LinearLayout>(R.id.ll_root)

        mContentLayout = mContentView?.findViewById<LinearLayout>(R.id.ll_content)
    }

    private fun onItemClicked(item: Int, textView: TextView, clickedView: View) {
        // The listener runs before dismissFadeOut is called, so it is notified before dismissal
        // begins.
        mListener?.onTypeSelected(item, textView.text.toString())
        dismissFadeOut()
    }

    interface NewSelectPublishListener {
        fun onTypeSelected(type: Int, name: String)
    }
}
