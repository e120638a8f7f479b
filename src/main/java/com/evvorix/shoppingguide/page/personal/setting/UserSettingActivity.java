/*
 * Shows the settings page as a single TextView holding the settings title, built in code.
 */
package com.evvorix.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159556.R;

/**
 * 设置页（仅标题）
 */
public class UserSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.title_user_setting);
        // The TextView becomes the entire content view, so the screen has no other widgets.
        setContentView(title);
    }
}
