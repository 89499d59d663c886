/*
 * Shows a full-image dialog for a lottery promotion from an optional image URL. The image view's
 * height comes from the URL and is capped so it fits the screen. Glide then loads the image.
 * Tapping the close icon or anywhere on the root view dismisses the dialog.
 */
package com.galrodex.zaldador.widget.dialog

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.parseSizeFromUrl
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment
import com.galrodex.mvvm.util.ZHScreenUtils

/**
 * With a null image URL, no size is set and nothing is loaded, but the dialog can still be
 * dismissed.
 */
class OpenLotteryDialog(var pop_box_img: String? = null) : BaseDialogNotFullScreenFragment() {

    init {
        setDimamount(0.75f)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_open_lottery
    }

    override fun initViews(v: View?) {
        val ivOpImage: ImageView = v!!.findViewById(R.id.ivOpImage)
        val ivClose: ImageView? = v.findViewById(R.id.ivClose)
        pop_box_img?.let {
            // Takes the second value parsed from the URL as the height in pixels, passing 200 and
            // 200 to the parser.
            val imageHeight = it.parseSizeFromUrl(200, 200)[1]
            val screenHeight = ZHScreenUtils.getScreenHeight()
            // The space left under the status bar after a 146 dp margin; for example, 2340 − 438 −
            // 72 = 1830 if dpToPx gives 438 and the status bar is 72.
            val maxImageHeight =
                screenHeight - ZHScreenUtils.dpToPx(146f) - ZHScreenUtils.getStatusBarHeight()
            LogUtils.i("ServiceOperateDialog screenHeight = $screenHeight  maxImageHeight = $maxImageHeight  imageHeight = $imageHeight")
            val layoutParams = ivOpImage.layoutParams
            // Keeps the smaller of the two; with that 1830 limit, a 2000 px image is shown 1830 px
            // tall.
            layoutParams.height =
                if (imageHeight > maxImageHeight) maxImageHeight else imageHeight
            ivOpImage.layoutParams = layoutParams
            context?.let { con ->
                Glide.with(con)
                    .load(it)
                    .placeholder(null)
                    .into(ivOpImage)
            }
        }
        ivClose?.setOnClickListener {
            dismiss()
        }
        v.setOnClickListener {
            dismiss()
        }
    }
}
