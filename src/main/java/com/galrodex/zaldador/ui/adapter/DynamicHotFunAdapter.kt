/*
 * Shows pages of hot circle functions. Each outer row holds a horizontal inner list driven by its
 * own FunItemAdapter. Taps in any inner list are reported through one shared callback, which
 * receives the tapped function and the index of its outer row. The caller fills mList and sets
 * clickItemListener; onBindViewHolder hands each page to its holder, which builds a new inner
 * adapter on every bind.
 */
package com.galrodex.zaldador.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.model.bean.CircleFunction
import com.galrodex.model.bean.CircleHotFunction

class DynamicHotFunAdapter : RecyclerView.Adapter<DynamicHotFunAdapter.DynamicHotFunAdapterViewHolder>() {
    
    inner class DynamicHotFunAdapterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var rv_circle_function: RecyclerView? = null

        init {
            rv_circle_function = itemView.findViewById(R.id.rv_circle_function)
        }

        /**
         * Runs on every bind, so the layout manager and the inner adapter are replaced each time
         * rather than reused.
         */
        fun bindData(item: CircleHotFunction, position: Int) {
            val dataList = item.hotFuns
            rv_circle_function?.run {
                layoutManager =
                    LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
                itemAnimator = null
                // When hotFuns is null nothing is attached here, so the inner list keeps whatever
                // adapter it already had.
                if (dataList != null) {
                    val funItemAdapter = FunItemAdapter()
                    // position1 is the index inside this page's dataList, while position is the
                    // outer page index captured at bind time. For example, a tap on the third
                    // function of page 1 calls the callback with dataList[2] and 1.
                    funItemAdapter.setOnItemClickListener { _, _, position1 ->
                        clickItemListener?.invoke(dataList[position1], position)
                    }
                    adapter = funItemAdapter
                    funItemAdapter.setList(dataList)
                }
            }
        }
    }

    /**
     * Read at the moment of each tap, so a listener set after binding still takes effect.
     */
    var clickItemListener: ((CircleFunction, Int) -> Unit)? = null

    /**
     * Nothing observes this list, so after replacing or changing it the caller must notify the
     * adapter.
     */
    var mList: ArrayList<CircleHotFunction> = arrayListOf()

    override fun onBindViewHolder(holder: DynamicHotFunAdapterViewHolder, position: Int) {
        holder.bindData(mList[position], position)
    }

    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = DynamicHotFunAdapterViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_circle_function_page, parent, false)
    )

}
