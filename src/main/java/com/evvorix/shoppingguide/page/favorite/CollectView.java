/*
 * Exposes the widgets that the favorites presenter reads and toggles, so the presenter never needs
 * layout ids for them. The presenter sets click listeners on the not-login, reload, manage, delete
 * and two checkbox views, and writes counts into the all and invalid number texts. It takes a null
 * getLoadingLayout to mean the views are gone.
 */
package com.evvorix.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 收藏页提供给presenter的视图
 */
public interface CollectView {

    Activity getHostActivity();

    RecyclerView getGoodsListView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getAllCheckboxLayout();

    LinearLayout getCollectManageLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getInvalidCheckboxLayout();

    LinearLayout getCollectDeleteLayout();

    LinearLayout getNotLoginLayout();

    LinearLayout getAllBaseLayout();

    CheckBox getCollectAllCheckbox();

    CheckBox getInvalidCheckbox();

    TextView getCollectAllRemind();

    TextView getAllBracketLeft();

    TextView getAllNumText();

    TextView getAllBracketRight();

    TextView getCollectManageText();

    TextView getLoadingMessageView();

    TextView getInvalidNumText();

    TextView getInvalidRemindText();

    TextView getInvalidBracketLeft();

    TextView getInvalidBracketRight();

    Button getErrorReloadButton();
}
