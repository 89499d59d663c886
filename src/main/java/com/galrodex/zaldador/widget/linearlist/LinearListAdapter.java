/*
 * Base adapter that supplies data and item views to LinearListView, which calls getItemCount,
 * getItem and createItemView to build one child per entry. Subclasses implement createItemView;
 * callers fill the public items list and register an OnItemClickListener that the view looks up on
 * each click.
 */
package com.galrodex.zaldador.widget.linearlist;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * list适配，可继承实现
 * @param <T>
 */
public abstract class LinearListAdapter<T> {

    /**
     * 创建item显示的view;
     * @param position
     * @param data 数据
     * @param inflater LayoutInflater可用于加载View
     * @return 创建的item View
     */
    public abstract View createItemView(@NonNull int position, @NonNull T data, @NonNull LayoutInflater inflater);

    public interface OnItemClickListener<T>{
        /**
         * item的点击事件
         * @param itemView 点击的item View
         * @param position 位置
         * @param data 数据
         */
        void onItemClick(View itemView, int position, T data);
    }

    /**
     * Mutable list read directly by LinearListView; changes appear only after the view runs
     * populateItems again.
     */
    public List<T> items = new ArrayList<>();
    public OnItemClickListener<T> itemClickListener;

    public OnItemClickListener<T> getItemClickListener() {
        return itemClickListener;
    }

    public T getItem(int pos) {
        // List.get throws IndexOutOfBoundsException for positions outside 0 to size minus one.
        return items.get(pos);
    }

    public int getItemCount() { return items.size(); }

    /**
     * Marker interface with no methods; LinearListView registers itself here in setAdapter.
     */
    public interface OnDataChangedListener{}
    public OnDataChangedListener dataChangedListener;


    public void setOnDataChangedListener(OnDataChangedListener listener) {
        dataChangedListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
