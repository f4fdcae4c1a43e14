/*
 * Shows a static about screen: it inflates the about layout through data binding, sets the title
 * and version text, and hands taps on the back icon and the logo to listener objects built with
 * code 0.
 */
package com.ralrobex.pic_toolslibrary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.xr.funxingshun.R;

import app.ui.databinding.ActivityAboutBinding;

import listener.BackClickListener;
import listener.ClickListener;

public final class AboutToolActivity extends AppCompatActivity
{
    public static final int ZERO = 0;
    public ActivityAboutBinding binding;
    public int pendingValue;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBinderMapperImpl maps activity_about_tool to ActivityAboutBindingImpl. No parent is
        // passed, so the root stays detached until setContentView attaches it.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_about_tool, null, false, null);
        setContentView(binding.getRoot());
        // Both listeners get this activity and the same code ZERO, while ColorPictureActivity
        // passes 1 to the same listener classes.
        binding.backIv.setOnClickListener(new BackClickListener(AboutToolActivity.this,ZERO));
        binding.titleTv.setText("关于我们");
        binding.versionTv.setText("V1.0.0");
        binding.logoIv.setOnClickListener(new ClickListener(AboutToolActivity.this,ZERO));
    }
}
