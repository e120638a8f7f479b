/*
 * Shows a screen whose only content is one TextView holding the browse-goods title string, with no
 * layout file and no data loading.
 */
package com.evvorix.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159556.R;

/**
 * 足迹页（仅标题）
 */
public class BrowseGoodsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.title_browse_goods);
        setContentView(title);
    }
}
