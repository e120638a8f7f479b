/*
 * Renders goods as rows showing image, title, price, coupon value and sales. setGoodsList copies
 * the given list into an internal list owned by the adapter and refreshes all rows, and binding
 * reads from that copy by position.
 */
package com.evvorix.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.data.api.ApiClient;
import com.evvorix.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表Adapter，精选、分类、咚咚抢、9块9、收藏与搜索结果共用：图片、标题、券后价、券、销量
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {

    /**
     * 商品项的类型，分类列表的SpaceItemDecoration按它加间隔
     */
    public static final int TYPE_GOODS = 10005;

    /**
     * Callers' lists are copied, never kept; getGoodsList exposes this same list, so edits made
     * through it show only after a notify call.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<>();

    public void setGoodsList(List<NormGoodsBean> list) {
        // A null list just empties the adapter.
        goodsList.clear();
        if (list != null) {
            goodsList.addAll(list);
        }
        // Full refresh; no per-item change events are sent.
        notifyDataSetChanged();
    }

    public List<NormGoodsBean> getGoodsList() {
        return goodsList;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so one ViewHolder layout serves all rows.
        return TYPE_GOODS;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NormGoodsBean goods = goodsList.get(position);
        holder.tvTitle.setText(goods.getTitle());
        // The price is shown as given with a yen sign, so a price of 9.9 displays as ¥9.9.
        holder.tvPrice.setText("¥" + goods.getPrice());
        holder.tvCoupon.setText("券" + goods.getCoupon_value() + "元");
        holder.tvSales.setText("已售" + goods.getSales());
        // The placeholder is set on every bind, so a recycled row never keeps the previous goods'
        // image while loading or when the image is null.
        holder.imageGoods.setImageResource(R.drawable.img_placeholder);
        if (goods.getImage() != null) {
            ApiClient.loadImage(holder.imageGoods, goods.getImage());
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageGoods;
        public final TextView tvTitle;
        public final TextView tvPrice;
        public final TextView tvCoupon;
        public final TextView tvSales;
        public final CheckBox checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            imageGoods = (ImageView) itemView.findViewById(R.id.image_goods);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_goods_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvCoupon = (TextView) itemView.findViewById(R.id.tv_goods_coupon);
            tvSales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox_goods);
        }
    }
}
