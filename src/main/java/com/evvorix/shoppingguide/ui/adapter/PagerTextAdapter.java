/*
 * Lists text labels in a RecyclerView and keeps them in step with a ViewPager. Tapping a label
 * moves the pager to that position, and select marks one label as selected so the color selector
 * highlights it.
 */
package com.evvorix.shoppingguide.ui.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159556.R;

import java.util.List;

/**
 * 文字项Adapter（场次指示器、快捷入口）：点击切到ViewPager的对应页，选中项高亮
 */
public class PagerTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> texts;
    private final ViewPager pager;
    /**
     * -1 means nothing is highlighted until select is called.
     */
    private int selected = -1;

    public PagerTextAdapter(List<String> texts, ViewPager pager) {
        this.texts = texts;
        this.pager = pager;
    }

    public void select(int position) {
        selected = position;
        // Rebinds every row so the old highlight is cleared and the new one is set.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_text, parent, false);
        // The text color comes from a state list, so setSelected in onBindViewHolder switches the
        // color.
        tv.setTextColor(parent.getResources().getColorStateList(R.color.selector_tab_text));
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(texts.get(position));
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the right page is chosen even after
                // rows shift.
                pager.setCurrentItem(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }
}
