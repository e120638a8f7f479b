package com.evvorix.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dataoke.shoppingguide.app1159556.R;

/**
 * 搜索页：站内搜索（DtkSearchFragment）与全网搜索（AllSearchFragment）两页切换
 */
public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 打开即搜索的关键词在intent中的键
     */
    public static final String EXTRA_KEYWORD = "keyword";

    private final Fragment[] fragments = new Fragment[2];
    private int currentPage = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        findViewById(R.id.tv_search_tab_dtk).setOnClickListener(this);
        findViewById(R.id.tv_search_tab_all).setOnClickListener(this);
        selectPage(0);
    }

    @Override
    public void onClick(View v) {
        selectPage(v.getId() == R.id.tv_search_tab_all ? 1 : 0);
    }

    public void selectPage(int index) {
        if (index == currentPage) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentPage >= 0) {
            transaction.hide(fragments[currentPage]);
            fragments[currentPage].setUserVisibleHint(false);
        }
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? DtkSearchFragment.newInstance("search_dtk") : AllSearchFragment.newInstance("search_all");
            transaction.add(R.id.frame_search_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        fragments[index].setUserVisibleHint(true);
        findViewById(R.id.tv_search_tab_dtk).setSelected(index == 0);
        findViewById(R.id.tv_search_tab_all).setSelected(index == 1);
        currentPage = index;
        transaction.commitNowAllowingStateLoss();
    }
}
