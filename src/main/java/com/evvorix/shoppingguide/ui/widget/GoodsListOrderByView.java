package com.evvorix.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 描述:商品列表排序栏:综合、销量、价格
 * <p>
 * The order is the API's sort key: "default", "sales", "price_asc" or "price_desc". The first tap
 * on 价格 sorts rising, each further tap reverses it; a small arrow beside 价格 shows the direction.
 * The listener hears only real changes.
 */
public class GoodsListOrderByView extends LinearLayout {

    private static final String ORDER_DEFAULT = "default";
    private static final String ORDER_SALES = "sales";
    private static final String ORDER_PRICE_ASC = "price_asc";
    private static final String ORDER_PRICE_DESC = "price_desc";

    private static final int COLOR_SELECTED = Color.parseColor("#E53935");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    /**
     * 排序变化监听
     */
    public interface OnOrderChangeListener {
        void onOrderChange(String order);
    }

    private TextView tvDefault;
    private TextView tvSales;
    private TextView tvPrice;
    private String order = ORDER_DEFAULT;
    private OnOrderChangeListener onOrderChangeListener;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        tvDefault = addItem("综合");
        tvSales = addItem("销量");
        tvPrice = addItem("价格");
        tvDefault.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeOrder(ORDER_DEFAULT);
            }
        });
        tvSales.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeOrder(ORDER_SALES);
            }
        });
        tvPrice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 再次点击价格时升降序互换
                changeOrder(ORDER_PRICE_ASC.equals(order) ? ORDER_PRICE_DESC : ORDER_PRICE_ASC);
            }
        });
        updateViews();
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.onOrderChangeListener = listener;
    }

    /**
     * 当前排序
     */
    public String getOrder() {
        return order;
    }

    private TextView addItem(String text) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setCompoundDrawablePadding(dp2px(3));
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return item;
    }

    private void changeOrder(String newOrder) {
        if (newOrder.equals(order)) {
            return;
        }
        order = newOrder;
        updateViews();
        if (onOrderChangeListener != null) {
            onOrderChangeListener.onOrderChange(order);
        }
    }

    private void updateViews() {
        boolean price = ORDER_PRICE_ASC.equals(order) || ORDER_PRICE_DESC.equals(order);
        tvDefault.setTextColor(ORDER_DEFAULT.equals(order) ? COLOR_SELECTED : COLOR_NORMAL);
        tvSales.setTextColor(ORDER_SALES.equals(order) ? COLOR_SELECTED : COLOR_NORMAL);
        tvPrice.setTextColor(price ? COLOR_SELECTED : COLOR_NORMAL);
        tvDefault.setSelected(ORDER_DEFAULT.equals(order));
        tvSales.setSelected(ORDER_SALES.equals(order));
        tvPrice.setSelected(price);
        tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null,
                price ? arrow(ORDER_PRICE_ASC.equals(order)) : null, null);
    }

    /**
     * 价格升降序箭头(三角形)
     */
    private ShapeDrawable arrow(boolean up) {
        Path path = new Path();
        if (up) {
            path.moveTo(0, 1);
            path.lineTo(0.5f, 0);
            path.lineTo(1, 1);
        } else {
            path.moveTo(0, 0);
            path.lineTo(0.5f, 1);
            path.lineTo(1, 0);
        }
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 1, 1));
        drawable.getPaint().setColor(COLOR_SELECTED);
        drawable.setIntrinsicWidth(dp2px(8));
        drawable.setIntrinsicHeight(dp2px(6));
        return drawable;
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}
