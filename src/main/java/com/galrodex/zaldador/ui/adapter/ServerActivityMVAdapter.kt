/*
 * Fills marquee rows with server activities. The marquee gets each row from createView, then calls
 * updateView to write the title and description at that position and to send a tap on the row to
 * itemClickListener.
 */
package com.galrodex.zaldador.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.marqueeview.MarqueeView
import com.galrodex.zaldador.widget.marqueeview.MarqueeViewAdapter
import com.galrodex.model.bean.ServerActivity

class ServerActivityMVAdapter(datas: List<ServerActivity>) :
    MarqueeViewAdapter<ServerActivity>(datas) {
    var itemClickListener: ((position: Int) -> Unit)? = null
    override fun updateView(parent: View?, view: View?, position: Int) {
        if (view != null) {
            view.findViewById<TextView>(R.id.txt_activity_title).text = datas[position].title
            view.findViewById<TextView>(R.id.txt_activity_desc).text =
                datas[position].description
        }
        // The click handler is set again on every update, so a reused row reports its current
        // position. With no listener set, a tap does nothing.
        view?.setOnClickListener {
            itemClickListener?.invoke(position)
        }
    }

    override fun createView(parent: MarqueeView?): View {
        return LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_marquee_serveractivity, null)
    }
}
