/*
 * Vertical LinearLayout that renders every item of a LinearListAdapter as its own child view, with
 * no recycling. setAdapter stores the adapter and builds the children through populateItems, which
 * clears the existing children and calls createItemView for each position. Each child gets a click
 * handler that looks up the adapter's item listener and data only when tapped.
 */
package com.galrodex.zaldador.widget.linearlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class LinearListView extends LinearLayout implements LinearListAdapter.OnDataChangedListener {
    public LinearListAdapter adapter;

    /**
     * Default params for item views that arrive without their own: full width, and height of their
     * content.
     */
    public final LayoutParams childLayoutParams = new LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    public LinearListView(Context context) {
        this(context, null);
    }

    public LinearListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }
    /**
     * 将数据填充到Item上
     */
    public final void populateItems() {
        if (adapter == null) {
            return;
        }
        // Clearing first keeps repeated calls from appending duplicates; with three items, a
        // second call still leaves exactly three children.
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            //创建item View
            View itemView = adapter.createItemView(i, adapter.getItem(i), LayoutInflater.from(getContext()));
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(childLayoutParams);
            }
            // Copies the index for the lambda, because the loop variable is not effectively final.
            int pos = i;
            itemView.setOnClickListener(view -> dispatchItemClick(pos, view));  //设置item的点击事件
            addView(itemView);
        }
    }

    /**
     * 点击事件分发
     * @param pos item位置
     * @param view 点击的item View
     */
    private void dispatchItemClick(int pos, View view) {
        // The listener and the item are read at click time, so a listener set after population
        // still receives clicks.
        if (adapter.getItemClickListener() != null) {
            adapter.getItemClickListener().onItemClick(view, pos, adapter.getItem(pos));
        }
    }

    public void setAdapter(LinearListAdapter adapter) {
        this.adapter = adapter;
        // The view registers as the adapter's data-changed listener before building its children.
        adapter.setOnDataChangedListener(this);
        populateItems();
    }

    public LinearListAdapter getAdapter() {
        return adapter;
    }
}
