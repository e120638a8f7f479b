/*
 * Shows two search pages as fragments in one container and swaps in a result list when a search
 * runs. Tab clicks go through selectPage, which creates each fragment once and later only hides
 * and shows it. showResult fills the shared result adapter from the goods API, and the back key
 * closes the results before it leaves the Activity.
 */
package com.evvorix.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.data.api.ApiClient;
import com.evvorix.shoppingguide.model.GoodsPageBean;
import com.evvorix.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索页：站内搜索（DtkSearchFragment）与全网搜索（AllSearchFragment）两页切换，
 * 搜索结果显示在搜索页的位置，返回键回到搜索页
 */
public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 打开即搜索的关键词在intent中的键
     */
    public static final String EXTRA_KEYWORD = "keyword";

    /**
     * Index 0 holds the in-site page and index 1 the whole-network page; each slot stays null
     * until that page is first selected.
     */
    private final Fragment[] fragments = new Fragment[2];
    /**
     * -1 means no page is shown yet, so the first selectPage has nothing to hide.
     */
    private int currentPage = -1;
    private RecyclerView recyclerResult;
    private GoodsListAdapter resultAdapter = new GoodsListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        findViewById(R.id.tv_search_tab_dtk).setOnClickListener(this);
        findViewById(R.id.tv_search_tab_all).setOnClickListener(this);
        recyclerResult = (RecyclerView) findViewById(R.id.recycler_search_result);
        recyclerResult.setLayoutManager(new LinearLayoutManager(this));
        recyclerResult.setAdapter(resultAdapter);
        selectPage(0);
    }

    @Override
    public void onBackPressed() {
        // While results are showing, back returns to the search pages instead of finishing the
        // Activity.
        if (recyclerResult.getVisibility() == View.VISIBLE) {
            showResultViews(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Results are hidden first so the chosen page is visible; any view other than the
        // whole-network tab selects page 0.
        showResultViews(false);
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
        // Each fragment is created and added only once; later switches reuse it through hide and
        // show, which keeps its state.
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? DtkSearchFragment.newInstance("search_dtk") : AllSearchFragment.newInstance("search_all");
            transaction.add(R.id.frame_search_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // The visibility hint is set by hand because hide and show do not set it.
        fragments[index].setUserVisibleHint(true);
        findViewById(R.id.tv_search_tab_dtk).setSelected(index == 0);
        findViewById(R.id.tv_search_tab_all).setSelected(index == 1);
        currentPage = index;
        // Commits synchronously and does not throw after state is saved, so fragments[index] is
        // attached before this method returns.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * 在搜索页的位置显示标题含关键词的商品，all为全网搜索（也含无券商品）
     */
    public void showResult(String keyword, boolean all) {
        // Clearing the list first keeps old results from showing while the request is pending.
        showResultViews(true);
        resultAdapter.setGoodsList(null);
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        if (all) {
            // all=1 is sent only for the whole-network search; otherwise the key is absent.
            params.put("all", "1");
        }
        ApiClient.get(this, "api/goods", params, GoodsPageBean.class, new ApiClient.Callback<GoodsPageBean>() {
            @Override
            public void onSuccess(GoodsPageBean data) {
                resultAdapter.setGoodsList(data.getList());
                // The empty hint appears only when the request succeeds with zero goods; a failure
                // shows just the toast.
                findViewById(R.id.tv_search_empty).setVisibility(data.getList().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(SearchActivity.this, R.string.search_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showResultViews(boolean show) {
        findViewById(R.id.frame_search_content).setVisibility(show ? View.GONE : View.VISIBLE);
        recyclerResult.setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_search_empty).setVisibility(View.GONE);
    }
}
