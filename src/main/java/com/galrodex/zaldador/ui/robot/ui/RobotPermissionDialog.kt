/*
 * Shows a bottom sheet that lists a robot's permissions and reports the user's confirmation.
 * onCreate sets the layout, stretches the window, opens the sheet fully and then calls initView.
 * initView parses the permission JSON into groups of rows that can be folded and wires the cancel
 * and submit buttons. The submit button sends the server ID and robot ID to the listener given
 * through setOnDlgListener, so the listener must be set before the user taps submit.
 */
package com.galrodex.zaldador.ui.robot.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.setRightDrawable
import com.galrodex.model.bean.RobotMarket
import com.galrodex.model.bean.RobotPermissionItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RobotPermissionDialog(
    context: Context,
    robotMarket: RobotMarket,
    serverID: String
) : BottomSheetDialog(context) {
    interface OnDlgListener {
        fun onConfirm(serverID: String, robotID: String)
    }

    private var mOnDlgListener: OnDlgListener? = null
    private var mRobotMarket: RobotMarket? = robotMarket
    /**
     * Set from a non-null constructor argument, so the mServerID!! on submit cannot fail.
     */
    private var mServerID: String? = serverID

    /**
     * Looks up views in the content view, so it only works after setContentView, as onCreate
     * arranges.
     */
    fun initView() {
        val tvTitleDes: TextView? = findViewById(R.id.tv_title_des)
        val sevRobotAvatar: ShapeableImageView? = findViewById(R.id.sev_robot_avatar)
        val tvCancel: TextView? = findViewById(R.id.tv_cancel)
        val tvSubmit: TextView? = findViewById(R.id.tv_submit)
        val llPermissionList: LinearLayout? = findViewById(R.id.ll_permission_list)
        val robotPermissionStr = mRobotMarket?.permission
        if (!TextUtils.isEmpty(robotPermissionStr)) {
            // Gson throws on malformed JSON, which would abort dialog setup; a JSON null yields
            // null, which the next check handles.
            val permissionList = Gson().fromJson<ArrayList<RobotPermissionItem>>(
                robotPermissionStr,
                object : TypeToken<ArrayList<RobotPermissionItem>>() {}.type
            )

            if (permissionList != null && permissionList.size > 0) {
                // Clearing first means a second call to initView replaces the groups instead of
                // duplicating them.
                llPermissionList?.removeAllViews()
                permissionList.forEach { itemMain ->
                    val itemView: View = LayoutInflater.from(context)
                        .inflate(R.layout.item_permission_main, null)
                    val tvMainTitle = itemView.findViewById<TextView>(R.id.tv_main_title)
                    val llSecondPermission =
                        itemView.findViewById<LinearLayout>(R.id.ll_second_permission_list)
                    tvMainTitle.text = itemMain.Name
                    // Toggles the visibility of the sub-permission list
                    tvMainTitle.setOnClickListener {
                        // The flag is read before it is flipped on the last line, so each tap
                        // takes the opposite branch from the previous tap.
                        if (itemMain.isUnfold) {
                            llSecondPermission.visibility = View.VISIBLE
                            tvMainTitle.setRightDrawable(R.drawable.ic_pack_up_grey)
                        } else {
                            llSecondPermission.visibility = View.GONE
                            tvMainTitle.setRightDrawable(R.drawable.ic_unfold_grey)
                        }
                        itemMain.isUnfold = !itemMain.isUnfold
                    }
                    // With a null or empty Permissions list, the nested container keeps whatever
                    // its layout defines.
                    itemMain.Permissions?.let { permissions ->
                        if (permissions.size > 0) {
                            llSecondPermission.removeAllViews()
                            permissions.forEach { itemSec ->
                                val secondItemView: View =
                                    LayoutInflater.from(context)
                                        .inflate(R.layout.item_permission_second, null)
                                secondItemView.findViewById<TextView>(R.id.tv_second_title).text =
                                    itemSec.Name
                                llSecondPermission.addView(secondItemView)
                            }
                        }
                    }
                    llPermissionList?.addView(itemView)
                }
            }
        }

        sevRobotAvatar?.let { sevRobot -> mRobotMarket?.avatar.loadImage(sevRobot) }
        // The !! throws if the layout lacks tv_title_des; a null robot name is formatted as the
        // text "null".
        tvTitleDes!!.text = String.format(
            tvTitleDes.context.getString(R.string.robot_permission_title),
            mRobotMarket?.name
        )
        tvCancel?.setOnClickListener { dismiss() }
        tvSubmit?.setOnClickListener {
            // The listener is called only when the robot has an id; the dialog closes either way.
            mRobotMarket?.id?.let { mOnDlgListener?.onConfirm(mServerID!!, it) }
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_robot_permission)
        val dialogWindow = window
        val layout =
            dialogWindow?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        layout?.setBackgroundResource(android.R.color.transparent)
        // Filling the window gives the bottom sheet room to expand to full height.
        window?.setLayout(
            MATCH_PARENT, MATCH_PARENT
        )
        // The layout!! throws unless the bottom-sheet container exists, so this must follow
        // setContentView. Peek height is half of ScreenUtils.getScreenHeight() using integer division, e.g. 1999
        // gives 999.
        BottomSheetBehavior.from(layout!!).let {
            it.peekHeight = ScreenUtils.getScreenHeight() * 1 / 2
            // Opens the sheet fully rather than at the peek height.
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Runs last, so view lookups find the inflated content.
        initView()
    }

    fun setOnDlgListener(listener: OnDlgListener) {
        // A later call replaces the earlier listener; with none set, submit only dismisses the
        // dialog.
        mOnDlgListener = listener
    }
}
