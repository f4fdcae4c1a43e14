/*
 * Hosts one SettingToolFragment in the setting_container view of its layout, adding it on first
 * creation only.
 */
package com.ralterix.bc.accounts.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.xr.funxingshun.R;

import setting.SettingToolFragment;

/**
 * Settings opened from the main menu: shows its own SettingToolFragment in a container.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold setting_container before the transaction below can add into it.
        setContentView(R.layout.activity_setting);
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.setting_container, new SettingToolFragment())
                    .commit();
        }
    }
}
