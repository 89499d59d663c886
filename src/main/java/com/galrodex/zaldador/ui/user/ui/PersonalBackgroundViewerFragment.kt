/*
 * Full-screen viewer for the images handed over in the navigation arguments, built on a
 * DraggableImageGalleryViewer placed beneath the layout's other views. The isEdit argument sets
 * the operate button's label and action: picking a new background, or saving the current image. A
 * picked image is posted on LiveEventBus and sets needPop, and onResume then pops this fragment.
 * The fragment also pops when the gallery reports an exit.
 */
package com.galrodex.zaldador.ui.user.ui

import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentPersonalBackgroundViewerBinding
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.requestStoragePermission
import com.galrodex.zaldador.ext.toUploadImgBean
import com.galrodex.zaldador.ui.mine.AccountSettingViewModel
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.draggable.library.extension.entities.DraggableImageInfo
import com.draggable.library.extension.view.DraggableImageGalleryViewer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zhpan.indicator.IndicatorView

class PersonalBackgroundViewerFragment :
    BaseFragment<AccountSettingViewModel, FragmentPersonalBackgroundViewerBinding>() {

    companion object {
        private const val IS_EDIT = "IS_EDIT"
        private const val PARAMS = "draggableImages"

        // 定义导航方法
        fun navigateToViewer(
            activity: Activity?,
            draggableImages: List<DraggableImageInfo>,
            isEdit: Boolean
        ) {
            // initView reads the images back only as an ArrayList, so they are copied into one
            // here.
            navigate2(
                activity, R.id.action_to_personalBackgroundViewerFragment, bundleOf(
                    PARAMS to ArrayList(draggableImages),
                    IS_EDIT to isEdit
                )
            )
        }
    }

    /**
     * Created on first access in initView; because it calls requireContext, it must not be touched
     * before the fragment is attached.
     */
    private val galleryViewer: DraggableImageGalleryViewer by lazy {
        DraggableImageGalleryViewer(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setActionListener(object : DraggableImageGalleryViewer.ActionListener {
                override fun onTap() {
                }

                override fun onExit() {
                    mIndicatorView?.visibility = View.GONE
                    popBackFragment()
                }

                override fun onPageSelected(position: Int) {
                }
            })
        }
    }

    private var isEdit = false
    /**
     * Set when the picker returns an image and consumed in onResume, so the pop happens once the
     * fragment resumes after the picker closes.
     */
    var needPop = false
    /**
     * Page indicator found inside the gallery view; it is hidden after setup and again on exit.
     */
    var mIndicatorView: IndicatorView? = null
    override fun layoutId(): Int {
        return R.layout.fragment_personal_background_viewer
    }

    override fun createObserver() {

    }

    /**
     * Status bar handling is anchored on the close button, with isDarkIcon set to false.
     */
    override fun resetStatusBar() {
        setViewInvadeStatusBar(mDatabind.ivClose, isDarkIcon = false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments fall back to view mode with an empty image list.
        isEdit = arguments?.getBoolean(IS_EDIT, false) ?: false
        val draggableImages = arguments?.getSerializable(PARAMS) as? ArrayList<DraggableImageInfo> ?: arrayListOf()
        // Index 0 makes the gallery the first child of flRoot, so the other children are drawn
        // above it.
        mDatabind.flRoot.addView(galleryViewer, 0)
        // With no images, showImages is never called and the gallery stays blank.
        if (draggableImages.isNotEmpty()) {
            galleryViewer.showImages(draggableImages)
        }
        // Looked up after showImages and hidden whatever the number of images.
        mIndicatorView = galleryViewer.findViewById(R.id.indicator_view)
        mIndicatorView?.visibility = View.GONE
        if (isEdit) {
            mDatabind.tvOperate.text = getString(R.string.edit_background)
        } else {
            mDatabind.tvOperate.text = getString(R.string.app_download)
        }
    }

    override fun setClickListener() {
        mDatabind.tvOperate.setOnClickListener {
            // Edit mode picks a single image after storage permission is granted. Otherwise the
            // button hands off to the gallery's saveCurrentImage().
            if (isEdit) {
                requestStoragePermission {
                    PictureSelectorUtil.pickImagesWithCropCallback(
                        mActivity,
                        1,
                        null,
                        selectBackgroundCallback,
                        2
                    )
                }
            } else {
                galleryViewer.saveCurrentImage()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (needPop) {
            // Cleared before popping so that a later resume does not pop again.
            needPop=false
            popBackFragment()
        }
    }


    val selectBackgroundCallback =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // A null or empty result returns here, leaving needPop unset so the viewer stays
                // open.
                val media = result?.getOrNull(0) ?: return
                needPop=true
                // The upload bean built from the picked media is posted under this key; this
                // fragment itself only waits to be popped.
                LiveEventBus.get<Any>("BUS_KEY_PERSONAL_BG_CROP")
                    .post(media.toUploadImgBean(requireContext()))
            }

            // Cancelling the picker leaves the viewer open and needPop unchanged.
            override fun onCancel() {
            }
        }

}
