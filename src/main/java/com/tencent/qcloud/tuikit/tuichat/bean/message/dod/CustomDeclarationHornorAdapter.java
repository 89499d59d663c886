/*
 * Shows honor badges in a RecyclerView, one row per honor with its icon loaded by Glide and its
 * name beside it. The host replaces the whole list through setList, which redraws every row.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 荣誉标签适配器
 **/
public class CustomDeclarationHornorAdapter extends RecyclerView.Adapter<CustomDeclarationHornorAdapter.ShareDeclarationTagViewHolder> {

    // 列表
    private List<CustomMenterDeclaration.HonorItem> list = new ArrayList<>();

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a given honor's id changes when the list is replaced.
        return position;
    }

    // 设置列表
    public void setList(List<CustomMenterDeclaration.HonorItem> beans) {
        // The caller's list is kept itself, not copied, so later edits to it appear only after
        // another notify.
        this.list = beans;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ShareDeclarationTagViewHolder holder, int position) {
        // Skips a null list or an out-of-range position, leaving whatever the recycled row showed
        // before.
        if (list == null || position < 0 || position >= list.size()) return;
        CustomMenterDeclaration.HonorItem item = list.get(position);
        holder.tv_hornor.setText(item.name);
        // Glide loads the icon in the background and replaces any earlier request on this view.
        Glide.with(holder.iv_hornor.getContext())
                .load(item.icon)
                .into(holder.iv_hornor);
    }

    @NonNull
    @Override
    public ShareDeclarationTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_declaration_hornor_tag, null);
        return new ShareDeclarationTagViewHolder(itemView);
    }

    public class ShareDeclarationTagViewHolder extends RecyclerView.ViewHolder {

        // 徽章
        ImageView iv_hornor;
        // 徽章名
        TextView tv_hornor;

        public ShareDeclarationTagViewHolder(@NonNull View itemView) {
            super(itemView);
            this.iv_hornor = itemView.findViewById(R.id.iv_hornor);
            this.tv_hornor = itemView.findViewById(R.id.tv_hornor);
        }
    }
}
