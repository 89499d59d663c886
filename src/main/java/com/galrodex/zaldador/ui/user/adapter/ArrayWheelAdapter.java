/*
 * Presents a list to a wheel picker, where each entry is shown as the element's string form with a
 * fixed label appended.
 */
package com.galrodex.zaldador.ui.user.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter {

    public List<T> items;
    public String label;

    public ArrayWheelAdapter(List<T> items, String label){
        this.items = items;
        this.label = label;
    }
    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        // An index out of range gives an empty string instead of throwing; e.g. items [1, 2] with
        // label "cm" give "2cm" at index 1.
        if (index >= 0 && index < items.size()) {
            return items.get(index)+label;
        }
        return "";
    }
}
