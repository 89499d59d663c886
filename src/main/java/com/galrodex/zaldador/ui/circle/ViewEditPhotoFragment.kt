/*
 * Shows picked photos full screen in a ViewPager, one zoomable PhotoView per page, opening at a
 * requested index; the title shows the 1-based position. When deletion is allowed, the delete
 * button removes the current photo from the shared list and posts its index on
 * BUS_DELETE_PHOTO_INDEX so the publishing page can drop the same entry. The pages are then
 * rebuilt, and removing the last photo closes the preview. startPreview writes the bundle that
 * initView reads, so the two must agree on the three keys.
 */
package com.galrodex.zaldador.ui.circle

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.draggable.library.core.photoview.PhotoView
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentViewEditPhotoBinding
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigate2
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 发布/反馈页选图后的大图预览：左右翻页，可编辑时可删除当前图片（删除的序号经
 * BUS_DELETE_PHOTO_INDEX 交给发布页）。
 */
class ViewEditPhotoFragment : BaseFragment<BaseViewModel, FragmentViewEditPhotoBinding>() {

    /**
     * The one list read by the pager adapter, the title and deletion; deletions edit it in place.
     */
    private val mPhotoList = ArrayList<String>()

    private val mPhotoAdapter = object : PagerAdapter() {
        override fun getCount(): Int = mPhotoList.size

        // Each page's key object is the PhotoView that instantiateItem returned, so identity
        // comparison is enough.
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val photoView = PhotoView(container.context)
            loadImage(mPhotoList[position], photoView)
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return photoView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        // Pages are rebuilt after a delete, since every later page shifts by one.
        override fun getItemPosition(obj: Any): Int = POSITION_NONE
    }

    override fun layoutId(): Int = R.layout.fragment_view_edit_photo

    override fun initView(savedInstanceState: Bundle?) {
        // Photos are appended to the list; a missing argument leaves it empty.
        arguments?.getStringArrayList(KEY_PHOTO_LIST)?.let { mPhotoList.addAll(it) }
        val position = arguments?.getInt(KEY_POSITION) ?: 0
        val canDelete = arguments?.getBoolean(KEY_CAN_DELETE) ?: false
        if (canDelete) mDatabind.ivDelete.visible() else mDatabind.ivDelete.gone()
        mDatabind.vpPreviewPhoto.adapter = mPhotoAdapter
        mDatabind.vpPreviewPhoto.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateTitle()
            }
        })
        // The start index is clamped into range, e.g. 7 with 5 photos becomes 4; with no photos,
        // (-1).coerceAtLeast(0) makes the range 0..0.
        mDatabind.vpPreviewPhoto.currentItem = position.coerceIn(0, (mPhotoList.size - 1).coerceAtLeast(0))
        // Called directly because the page listener does not fire when the start index is already
        // the current item, such as 0.
        updateTitle()
        mDatabind.ivBack.setOnClickListener { popBackFragment() }
        mDatabind.ivDelete.setOnClickListener { deleteCurrent() }
    }

    private fun deleteCurrent() {
        val index = mDatabind.vpPreviewPhoto.currentItem
        // Guards the empty list, where currentItem 0 has no photo behind it.
        if (index !in mPhotoList.indices) return
        mPhotoList.removeAt(index)
        // The posted index is the position the photo had before removal.
        LiveEventBus.get<Int>("BUS_DELETE_PHOTO_INDEX").post(index)
        // Deleting the only photo leaves nothing to show, so the preview closes instead of
        // rebuilding.
        if (mPhotoList.isEmpty()) {
            popBackFragment()
            return
        }
        // With POSITION_NONE every page is recreated, and the pager clamps its current item to the
        // new count. E.g. deleting index 4 of 5 leaves 4 photos, the current item becomes 3, and
        // the title reads "4/4".
        mPhotoAdapter.notifyDataSetChanged()
        updateTitle()
    }

    private fun updateTitle() {
        // A 1-based index over the total, e.g. "2/5".
        mDatabind.tvTitle.text = "${mDatabind.vpPreviewPhoto.currentItem + 1}/${mPhotoList.size}"
    }

    companion object {
        private const val KEY_PHOTO_LIST = "KEY_PHOTO_LIST"
        private const val KEY_POSITION = "KEY_POSITION"
        private const val KEY_CAN_DELETE = "KEY_CAN_DELETE"

        /**
         * Null entries are dropped before bundling; position is passed unchanged and clamped later
         * in initView.
         */
        fun startPreview(activity: Activity, photoList: ArrayList<String?>, position: Int, canDelete: Boolean) {
            navigate2(
                activity,
                R.id.viewEditPhotoFragment,
                bundleOf(
                    KEY_PHOTO_LIST to ArrayList(photoList.filterNotNull()),
                    KEY_POSITION to position,
                    KEY_CAN_DELETE to canDelete
                )
            )
        }
    }
}
