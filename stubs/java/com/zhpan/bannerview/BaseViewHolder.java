// Stand-in for zhpan BannerViewPager's BaseViewHolder (com.zhpan.bannerview, not served): the page
// holder that banner adapters bind; views are found in the page's layout.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }
}
