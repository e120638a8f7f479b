/*
 * Abstract base for tab views that are frame layouts with a checked state; subclasses supply the
 * Checkable methods.
 */
package com.evvorix.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 可选中的自定义tab视图的抽象基类
 */
public abstract class TabItemView extends FrameLayout implements Checkable {

    public TabItemView(Context context) {
        super(context);
    }
}
