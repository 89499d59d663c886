/*
 * Shows a list of tag strings in a RecyclerView, one item_declaration_tag row per string. setList
 * swaps the list and redraws every row. Each holder looks up its tv_tag once, and onBindViewHolder
 * fills it.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 宣言标签适配器
 **/
public class CustomDeclarationTagAdapter extends RecyclerView.Adapter<CustomDeclarationTagAdapter.DeclarationTagViewHolder> {

    private final Context context;
    // 标签列表
    private List<String> list = new ArrayList<>();

    public CustomDeclarationTagAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // 设置列表
    public void setList(List<String> tags) {
        // The caller's list is kept, not copied. Later changes to that list appear only after
        // another notify call.
        this.list = tags;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DeclarationTagViewHolder holder, int position) {
        holder.tv_tag.setText(list.get(position));
    }

    @NonNull
    @Override
    public DeclarationTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, because
        // RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_declaration_tag, parent, false);
        return new DeclarationTagViewHolder(itemView);
    }

    public class DeclarationTagViewHolder extends RecyclerView.ViewHolder {

        // 标签名
        TextView tv_tag;

        public DeclarationTagViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tv_tag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
