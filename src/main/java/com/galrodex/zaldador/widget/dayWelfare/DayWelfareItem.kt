/*
 * Displays one day of a cumulative check-in reward list as a custom view. The constructor inflates
 * the layout and caches its child views. bindDay then picks that day's entry from the bean and
 * sets the label, description, icon, count badge, background and cover. The bean's way value
 * chooses whether highlight and cover follow the user's check-in count or each day's own sign-in
 * status.
 */
package com.galrodex.zaldador.widget.dayWelfare

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.zaldador.widget.textView.StrokeMediumTv
import com.galrodex.model.bean.DaySignStatus
import com.galrodex.model.bean.DayWelfareBean
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visibility

class DayWelfareItem : FrameLayout {
    private lateinit var view: View
    private lateinit var llWelfareSign: ConstraintLayout
    private lateinit var tvDay: MediumTv
    private lateinit var tvDesc: MediumTv
    private lateinit var ivWelfare: AppCompatImageView
    private lateinit var ivSignCover: AppCompatImageView
    private lateinit var ivSupplementarySign: AppCompatImageView
    private lateinit var tvNum: StrokeMediumTv

    /**
     * Both shorter constructors chain to the three-argument one, so initViews runs however the
     * view is created.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initViews(context, attributeSet)
    }

    /**
     * With attachToRoot true, inflate returns this FrameLayout itself, so the lookups in apply
     * search the inflated children.
     */
    fun initViews(context: Context, attributeSet: AttributeSet?) {
        view = LayoutInflater.from(context).inflate(
            R.layout.layout_day_welfare_item,
            this,
            true
        ).apply {
            llWelfareSign = findViewById(R.id.ll_welfare_sign)
            tvDay = findViewById(R.id.tv_day)
            tvDesc = findViewById(R.id.tv_desc)
            ivWelfare = findViewById(R.id.iv_welfare)
            ivSignCover = findViewById(R.id.iv_sign_cover)
            ivSupplementarySign = findViewById(R.id.iv_supplementary_sign)
            tvNum = findViewById(R.id.tv_num)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindDay(item: DayWelfareBean?, day: Int) {
        val way = item?.cumulative_clockin?.way ?: 0
        val doneDay = item?.cumulative_clockin?.user_clockin_day ?: 0
        // getOrNull yields null for day 0 or a day past the list, for example day 8 with seven
        // entries, and that hides the whole item.
        val dayData = item?.cumulative_clockin?.data?.getOrNull(day - 1)
        if (dayData == null) {
            gone(this)
            return
        }
        // This re-shows the item in case an earlier bind hid it.
        visibility(this)
        tvDay.text = "第${dayData.day}天"
        tvDesc.text = dayData.description

        loadImage(dayData.icon, ivWelfare)
        // The supplementary-sign marker appears only on days whose status is expired.
        if (dayData.sign_in_status != DaySignStatus.SIGN_IN_EXPIRE.status) {
            gone(ivSupplementarySign)
        } else {
            visibility(ivSupplementarySign)
        }

        // A null or empty num_desc hides the count badge instead of showing blank text.
        dayData.num_desc?.takeIf { it.isNotEmpty() }?.let {
            tvNum.text = it
            visibility(tvNum)
        } ?: let {
            gone(tvNum)
        }

        // way 0 highlights every day up to the next one, way 1 highlights by sign-in status
        when (way) {
            0 -> {
                // With doneDay 3, days 1 to 4 get the selected background and day 5 onward the
                // normal one.
                if ((dayData.day ?: 0) <= doneDay + 1) {
                    llWelfareSign.setBackgroundResource(R.drawable.bg_day_welfare_sign_s)
                } else {
                    llWelfareSign.setBackgroundResource(R.drawable.bg_day_welfare_sign_n)
                }
            }

            1 -> {
                when (dayData.sign_in_status) {
                    DaySignStatus.SIGN_IN_DONE.status,
                    DaySignStatus.SIGN_IN_ACTIVE.status -> {
                        llWelfareSign.setBackgroundResource(R.drawable.bg_day_welfare_sign_s)
                    }

                    DaySignStatus.SIGN_IN_EXPIRE.status -> {
                        // An expired day stays highlighted while any video or share makeup count
                        // remains above zero.
                        if ((item?.cumulative_clockin?.video_makeup_count ?: 0) > 0 ||
                            (item?.cumulative_clockin?.share_makeup_count ?: 0) > 0
                        ) {
                            llWelfareSign.setBackgroundResource(R.drawable.bg_day_welfare_sign_s)
                        } else {
                            llWelfareSign.setBackgroundResource(R.drawable.bg_day_welfare_sign_n)
                        }
                    }

                    else -> {
                        // Any other status is highlighted only when today's check-in is flagged
                        // done and this day is the one right after the completed count.
                        if (item?.cumulative_clockin?.today_clockin_status == true &&
                            (dayData.day ?: 0) == doneDay + 1
                        ) {
                            llWelfareSign.setBackgroundResource(R.drawable.bg_day_welfare_sign_s)
                        } else {
                            llWelfareSign.setBackgroundResource(R.drawable.bg_day_welfare_sign_n)
                        }
                    }
                }
            }
        }

        // A way value other than 0 or 1 leaves the background and cover as an earlier bind set
        // them.
        when (way) {
            0 -> {
                // Unlike the background, the cover excludes the next day, so doneDay 3 covers days
                // 1 to 3 only.
                if ((dayData.day ?: 0) <= doneDay) {
                    visibility(ivSignCover)
                } else {
                    gone(ivSignCover)
                }
            }

            1 -> {
                // In way 1, only days marked done get the cover.
                if (dayData.sign_in_status != DaySignStatus.SIGN_IN_DONE.status) {
                    gone(ivSignCover)
                } else {
                    visibility(ivSignCover)
                }
            }
        }
    }
}
