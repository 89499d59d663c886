/*
 * Shows a bottom sheet that lists catalogs as wrapping tags and highlights the one whose id was
 * passed in. When a tag is tapped, it reports that catalog to onItemSelectedListener and then
 * closes. newInstance packs the list, the selected id and the title flag into the arguments, and
 * initView reads them back, fills the adapter and wires the click. The listener is a plain
 * property, so the caller sets it on the instance it shows.
 */
package com.galrodex.zaldador.ui.server

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentAllStrategyCategoryBinding
import com.galrodex.model.bean.Catalog
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class AllStrategyCategoryDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {
        private const val ARG_CATALOG_LIST = "arg_catalog_list"
        private const val ARG_SELECTED_CATEGORY_ID = "arg_selected_category_id"
        private const val ARG_IS_TITLE_CENTER = "arg_is_title_center"
        /**
         * The list is stored as a Serializable in the Bundle. An id that matches no catalog leaves
         * selectedIndex at -1, so no tag is highlighted.
         */
        fun newInstance(data: ArrayList<Catalog>, selectedCategoryID: String?, isTitleCenter:Boolean = false): AllStrategyCategoryDialogFragment {
            val fragment = AllStrategyCategoryDialogFragment()
            val args = Bundle()
            args.putSerializable(ARG_CATALOG_LIST, data)
            args.putString(ARG_SELECTED_CATEGORY_ID, selectedCategoryID)
            args.putBoolean(ARG_IS_TITLE_CENTER, isTitleCenter)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var mBinding: FragmentAllStrategyCategoryBinding
    private var mSelectedCategoryID: String? = null
    private var mTitleCenter = false
    private var mCatalogList: ArrayList<Catalog> = ArrayList()

    var onItemSelectedListener: ((category: Catalog) -> Unit)? = null

    private val mAllStrategyCategoryAdapter: AllStrategyCategoryAdapter by lazy {
        AllStrategyCategoryAdapter()
    }

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        mBinding = FragmentAllStrategyCategoryBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        (arguments?.getSerializable(ARG_CATALOG_LIST) as? ArrayList<Catalog>)?.let {
            mCatalogList.clear()
            mCatalogList.addAll(it)
        }
        mSelectedCategoryID = arguments?.getString(ARG_SELECTED_CATEGORY_ID)
        mTitleCenter = arguments?.getBoolean(ARG_IS_TITLE_CENTER)?:false
        mBinding.rlvChannel.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
        mBinding.rlvChannel.adapter = mAllStrategyCategoryAdapter

        // If several catalogs share the id, the last match wins because the loop keeps overwriting
        // the index; for example, ids a, b, b with b selected gives 2.
        var selectedIndex = -1
        mCatalogList.forEachIndexed { index, catalog ->
            if (catalog.catalog_id == mSelectedCategoryID) selectedIndex = index
        }
        mAllStrategyCategoryAdapter.selectedIndex = selectedIndex
        // The adapter receives mCatalogList itself, so click positions index the same list that is
        // shown.
        mAllStrategyCategoryAdapter.setNewInstance(mCatalogList)
        mAllStrategyCategoryAdapter.setOnItemClickListener { _, _, position ->
            onItemSelectedListener?.invoke(mCatalogList[position])
            dismiss()
        }

        // Only the centred case is switched here; otherwise the titles keep the visibility set in
        // the layout.
        if (mTitleCenter){
            mBinding.txtLeftTitle.gone()
            mBinding.txtCenterTitle.visible()
        }
    }

}
