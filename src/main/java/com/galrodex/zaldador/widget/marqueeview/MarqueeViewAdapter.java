/*
 * Base adapter for MarqueeView: subclasses create a view and fill it for a position. The adapter
 * holds the data list plus one listener, which notifyDataChanged calls so the marquee can react to
 * new data.
 */
package com.galrodex.zaldador.widget.marqueeview;

import android.view.View;

import java.util.List;

public abstract class MarqueeViewAdapter<T> {

    /**
     * 创建view
     * @param parent    最外层的ViewGroup
     */
    public abstract View createView(MarqueeView parent);

    /**
     * 更新View
     * @param view        需要更新的View
     * @param outView     需要销毁
     * @param position    数据位置
     */
    public abstract void updateView(View view, View outView, int position);

    public interface OnDataChangedListener {
        void onDataChanged();
    }

    public List<T> datas;

    public OnDataChangedListener dataChangedListener;

    public List<T> getDatas() {
        return datas;
    }

    public int getCount() {
        // The field is public and may be set to null after construction, in which case the count
        // is zero.
        return datas == null ? 0 : datas.size();
    }

    public MarqueeViewAdapter(List<T> datas) {
        this.datas = datas;
        // A null list makes construction fail with a RuntimeException.
        if (datas == null) {
            throw new RuntimeException("MarqueeView datas is Null");
        }
    }

    public void notifyDataChanged() {
        if (dataChangedListener != null) {
            dataChangedListener.onDataChanged();
        }
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.dataChangedListener = listener;
    }
}
