/*
 * Inflates the feedback layout, sets its title and routes the back image through ClickRouter kind
 * 4; the text field is not read here.
 */
package com.cln.setting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xr.funxingshun.R;

import listeners.ClickRouter;

/**
 * Feedback screen: a text field under a title bar whose back image closes it.
 */
public class FeedBackSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_setting);
        ((TextView) findViewById(R.id.title_tv)).setText("意见反馈");
        findViewById(R.id.backIv).setOnClickListener(new ClickRouter(this, 4));
    }
}
