/*
 * Hosts the six bottom tabs of the main screen and switches between their fragments. onCreate
 * stores a push category id from the launching intent in PushCidCache and raises the static
 * hasPush flag. It then binds each child of the tab bar to its index through the view tag and
 * opens the home tab. selectTab creates each fragment on first use and after that only hides and
 * shows it, updating the user-visible hint on the fragment leaving and the one arriving.
 * refreshHomeHeader and hideTopRightView reach the home fragment from outside and do nothing until
 * that tab exists.
 */
package com.evvorix.shoppingguide.page.index.aindex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.data.push.PushCidCache;
import com.evvorix.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.evvorix.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.evvorix.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.evvorix.shoppingguide.page.index.home.IndexHomeFragment;
import com.evvorix.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.evvorix.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.evvorix.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.evvorix.shoppingguide.util.common.LogUtil;

/**
 * 首页：底部六个Tab，切换时驱动各Fragment的可见性与懒加载
 */
public class IndexActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 推送打开的分类id在intent中的键
     */
    public static final String EXTRA_PUSH_CID = "push_cid";

    /**
     * These indices address TAB_TAGS, fragments and tabViews alike, so the tab bar's children must
     * come in this order.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_DDQ = 1;
    public static final int TAB_NINE = 2;
    public static final int TAB_EDITOR = 3;
    public static final int TAB_COLLECT = 4;
    public static final int TAB_PERSONAL = 5;

    /**
     * 有待处理的推送，IndexHomeFragment.handlePushJump处理后清除
     */
    public static boolean hasPush = false;

    /**
     * Tags used when adding the fragments; the array length sets the number of tabs.
     */
    private static final String[] TAB_TAGS = {"tab_home", "tab_ddq", "tab_nine", "tab_editor", "tab_collect", "tab_personal"};

    /**
     * Filled by selectTab on demand; a null slot means that tab has never been opened.
     */
    private final Fragment[] fragments = new Fragment[TAB_TAGS.length];
    private TextView[] tabViews;
    /**
     * Stays -1 until the first selectTab, so nothing is hidden on the first call.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        String pushCid = getIntent().getStringExtra(EXTRA_PUSH_CID);
        // An absent or empty extra leaves both the cache and hasPush unchanged.
        if (!TextUtils.isEmpty(pushCid)) {
            PushCidCache.setPushCid(pushCid);
            hasPush = true;
        }
        LinearLayout linearTabs = (LinearLayout) findViewById(R.id.linear_index_tabs);
        // Sized from the layout's children, each of which must be a TextView for the cast below.
        tabViews = new TextView[linearTabs.getChildCount()];
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i] = (TextView) linearTabs.getChildAt(i);
            // The tag holds the index that onClick passes to selectTab.
            tabViews[i].setTag(i);
            tabViews[i].setOnClickListener(this);
        }
        selectTab(TAB_HOME);
    }

    @Override
    public void onClick(View v) {
        selectTab((Integer) v.getTag());
    }

    /**
     * 显示第index个Tab，隐藏当前Tab
     */
    public void selectTab(int index) {
        // Selecting the current tab again does nothing, so its fragment is neither re-added nor
        // told it is visible again.
        if (index == currentTab) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentTab >= 0) {
            Fragment shown = fragments[currentTab];
            transaction.hide(shown);
            // Tells the leaving fragment it is hidden before the new one is shown.
            shown.setUserVisibleHint(false);
            tabViews[currentTab].setSelected(false);
        }
        Fragment fragment = fragments[index];
        // On the first visit the fragment is created and added under its tag; later visits only
        // show it.
        if (fragment == null) {
            fragment = createTab(index);
            fragments[index] = fragment;
            transaction.add(R.id.frame_index_content, fragment, TAB_TAGS[index]);
        } else {
            transaction.show(fragment);
        }
        tabViews[index].setSelected(true);
        currentTab = index;
        // Runs the transaction now instead of queuing it, and does not throw when the state has
        // already been saved.
        transaction.commitNowAllowingStateLoss();
        // 视图建好后再置为可见，首次显示也会调用onVisible
        fragment.setUserVisibleHint(true);
    }

    /**
     * TAB_HOME and any index not listed get the home fragment; the editor tab is built without a
     * tag argument.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case TAB_DDQ:
                return IndexDdqNewFragment.newInstance(TAB_TAGS[index]);
            case TAB_NINE:
                return IndexNineNewFragment.newInstance(TAB_TAGS[index]);
            case TAB_EDITOR:
                return new IndexEditorSayFragment();
            case TAB_COLLECT:
                return IndexCollectFragment.newInstance(TAB_TAGS[index]);
            case TAB_PERSONAL:
                return IndexPersonalFragment.newInstance(TAB_TAGS[index]);
            default:
                return IndexHomeFragment.newInstance(TAB_TAGS[index]);
        }
    }

    /**
     * 重新加载首页标题栏（搜索提示）
     */
    public void refreshHomeHeader() {
        // The cast holds because createTab puts IndexHomeFragment in the TAB_HOME slot.
        IndexHomeFragment home = (IndexHomeFragment) fragments[TAB_HOME];
        if (home != null) {
            // A fresh presenter is built for each refresh rather than kept.
            new IndexHomePresenter(home).initSearchHint();
        }
    }

    /**
     * 隐藏首页右侧浮动广告
     */
    public void hideTopRightView() {
        IndexHomeFragment home = (IndexHomeFragment) fragments[TAB_HOME];
        if (home != null && home.getDragFloatView() != null) {
            home.getDragFloatView().setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // isBack is recomputed per tab from the fragments' static checks but is only logged. Every
        // key goes on to super.onKeyDown except a back key that the home fragment consumed.
        boolean isBack = keyCode == KeyEvent.KEYCODE_BACK;
        switch (currentTab) {
            case TAB_HOME:
                // 返回键收起了分类弹窗时消费掉
                if (isBack && IndexHomeFragment.handleBackKey(keyCode, event)) {
                    return true;
                }
                break;
            case TAB_DDQ:
                isBack = !IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case TAB_NINE:
                isBack = !IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case TAB_PERSONAL:
                isBack = !IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                break;
        }
        LogUtil.log("IndexActivity_onKeyDown-isBack-->" + isBack);
        return super.onKeyDown(keyCode, event);
    }
}
