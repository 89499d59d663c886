/*
 * Renders a list of banner entries as grid cells, inflating the caller's layout resource for each
 * cell. Each bind reads the shared component to decide title visibility, and each click hands back
 * that component with the cell's banner. updateData replaces the list and the component together,
 * then rebinds every cell.
 */
package com.galrodex.zaldador.ui.server.dynamic.componet.renderers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.model.bean.ComponentBean
import com.google.android.material.imageview.ShapeableImageView

class GridItemAdapter(
    var bannerList: List<ComponentBannerBean>?,
    var component: ComponentBean?,
    @LayoutRes val layoutResId: Int,
    val itemClickListener: (ComponentBean, ComponentBannerBean) -> Unit
) : RecyclerView.Adapter<GridItemAdapter.GridItemViewHolder>() {

    class GridItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both lookups may return null, so a layout without tv_title or iv_icon still binds; the
         * safe calls below skip the missing view.
         */
        val textView: TextView? = itemView.findViewById(R.id.tv_title)
        val imageView: ShapeableImageView? = itemView.findViewById(R.id.iv_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return GridItemViewHolder(view)
    }

    /**
     * A null list shows zero cells.
     */
    override fun getItemCount(): Int = bannerList?.size ?: 0

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newList: List<ComponentBannerBean>?, comp: ComponentBean?) {
        bannerList = newList
        component = comp
        // Every cell is refreshed because a new component can change title visibility in all rows,
        // not just in rows whose data changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GridItemViewHolder, position: Int) {
        val bannerBean = bannerList?.get(position)
        // A null component or a null showTitle hides the title.
        if (component?.showTitle == true) {
            holder.textView?.visibility = View.VISIBLE
            holder.textView?.text = bannerBean?.name
        } else {
            holder.textView?.visibility = View.GONE
        }

        bannerBean?.img?.let {
            loadImage(
                it,
                holder.imageView,
                R.color.picture_default_color,
                R.color.picture_default_color
            )
        }

        // The component is read at click time, the banner is the one bound here
        holder.itemView.setOnClickListener {
            // The callback runs only when both component and banner are non-null; otherwise the
            // tap does nothing.
            component?.let { comp ->
                bannerBean?.let { banner ->
                    itemClickListener.invoke(comp, banner)
                }
            }
        }
    }


}
