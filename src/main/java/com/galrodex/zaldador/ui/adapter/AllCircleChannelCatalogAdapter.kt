/*
 * Shows one level of a catalog tree behind one or two header rows, all using the same layout.
 * Position 0 is a back row, and position 1 is a "do not set" row when needShowNoSetting is set.
 * getItemViewType, getItemCount, getItem and getItemOrNull all shift by that header count, so the
 * data index is the position minus 1 or 2. selectedCatalogId may hold ids from other levels, and
 * clearSelected and hasSelected look only at ids in the current data.
 */
package com.galrodex.zaldador.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.Catalog
import com.galrodex.mvvm.ext.view.visibleOrGone

class AllCircleChannelCatalogAdapter(private val needShowNoSetting: Boolean = false)
    : BaseMultiItemQuickAdapter<Catalog, BaseViewHolder>(null) {
    companion object {
        const val TYPE_BACK = 0
        const val TYPE_SELECT_NOTHING = 1
        const val TYPE_CATALOG = 2
    }

    init {
        addItemType(TYPE_BACK, R.layout.item_all_circle_channel_select)
        addItemType(TYPE_SELECT_NOTHING, R.layout.item_all_circle_channel_select)
        addItemType(TYPE_CATALOG, R.layout.item_all_circle_channel_select)
    }

    var selectedCatalogId: ArrayDeque<String> = ArrayDeque()

    fun clearSelected() {
        val currentCatalogId = data.map { it.catalog_id }.toSet()
        currentCatalogId.forEach {
            // ArrayDeque.remove deletes only the first match, so an id stored twice stays selected
            // after one clearSelected.
            selectedCatalogId.remove(it)
        }
        // A full refresh is needed because both the catalog rows and the "do not set" row depend
        // on the selection.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Catalog) {
        when (holder.itemViewType) {
            TYPE_BACK -> {
                holder.getViewOrNull<ImageView>(R.id.iv_bg)?.visibleOrGone(false)
                holder.getViewOrNull<ImageView>(R.id.iv_next)?.visibleOrGone(false)
                holder.setText(R.id.tv_category_name, context.getString(R.string.back_previous_level))
            }
            TYPE_SELECT_NOTHING -> {
                // The "do not set" row is marked only while nothing from this level is selected.
                holder.getViewOrNull<ImageView>(R.id.iv_bg)?.visibleOrGone(!hasSelected())
                holder.getViewOrNull<ImageView>(R.id.iv_next)?.visibleOrGone(false)
                holder.setText(R.id.tv_category_name, context.getString(R.string.do_not_setting))
            }
            else -> {
                holder.setText(R.id.tv_category_name, item.name)
                holder.setTextColor(
                    R.id.tv_category_name,
                    context.getColor(
                        if (selectedCatalogId.contains(item.catalog_id)) R.color.main_color else R.color.txt_main
                    )
                )
                holder.getViewOrNull<ImageView>(R.id.iv_next)?.visibleOrGone(item.hasChildren == true)
                holder.getViewOrNull<ImageView>(R.id.iv_bg)?.visibleOrGone(selectedCatalogId.contains(item.catalog_id))
            }
        }
    }

    fun hasSelected(): Boolean {
        val currentCatalogId = data.map { it.catalog_id }.toSet()
        currentCatalogId.forEach {
            if (selectedCatalogId.contains(it)) {
                return true
            }
        }
        return false
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> {
                TYPE_BACK
            }

            position == 1 && needShowNoSetting -> {
                TYPE_SELECT_NOTHING
            }

            else -> {
                TYPE_CATALOG
            }
        }
    }

    /**
     * For example, with needShowNoSetting and three catalogs the count is 5, and positions 2 to 4
     * map to data[0] to data[2]. Without it the count is 4, and position 1 maps to data[0].
     */
    override fun getItemCount() = if (needShowNoSetting) data.size + 2 else data.size + 1

    override fun getItem(position: Int): Catalog {
        return if (needShowNoSetting) {
            if (position >= 2) {
                data[position - 2]
            } else {
                // Header positions return a blank Catalog rather than throwing, and convert reads
                // none of its fields for those rows.
                Catalog()
            }
        } else {
            if (position >= 1) {
                data[position - 1]
            } else {
                Catalog()
            }
        }
    }

    override fun getItemOrNull(position: Int): Catalog? {
        return if (needShowNoSetting) {
            if (position >= 2) {
                data[position - 2]
            } else {
                // Here header positions give null instead of a blank Catalog.
                null
            }
        } else {
            if (position >= 1) {
                data[position - 1]
            } else {
                null
            }
        }
    }
}
