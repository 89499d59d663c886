/*
 * Supplies the load-more footer views for the adapter library's BaseLoadMoreView. One layout is
 * inflated, and each load state is a child view looked up in it by id. The showDiv flag, fixed at
 * construction, picks which of two children marks the end of the list.
 */
package com.galrodex.zaldador.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R

class CustomLoadMoreView
@JvmOverloads constructor(private val showDiv:Boolean = false) : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.dod_load_more_load_root_view, parent, false)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.dod_load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.dod_load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        // Both end views must exist in dod_load_more_load_root_view, since either id may be looked
        // up.
        return if (showDiv){
            holder.getView(R.id.dod_dynamic_load_more_end_view)
        } else {
            holder.getView(R.id.dod_load_more_load_end_view)
        }
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.dod_load_more_load_fail_view)
    }
}
