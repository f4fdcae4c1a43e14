/*
 * Sets up the about screen: the title text, the back image through BackClickListener kind 0, logo
 * taps through ClickRouter kind 3, and an AboutFragment in its container.
 */
package com.cln.setting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xr.funxingshun.R;

import listener.BackClickListener;
import listeners.ClickRouter;
import setting.AboutFragment;

/**
 * About screen of the settings: the logo above an AboutFragment.
 */
public class AboutToolSetActivity extends AppCompatActivity {

    /** Logo taps since the last copy; ClickRouter kind 3 copies the Android ID on the 10th. */
    public int clickCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_tool_set);
        ((TextView) findViewById(R.id.title_tv)).setText("关于我们");
        findViewById(R.id.backIv).setOnClickListener(new BackClickListener(this, 0));
        findViewById(R.id.about_logo).setOnClickListener(new ClickRouter(this, 3));
        // Only on a fresh start. After recreation the FragmentManager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.about_container, new AboutFragment())
                    .commit();
        }
    }
}
