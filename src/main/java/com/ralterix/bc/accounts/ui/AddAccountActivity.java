/*
 * Shows the add-account layout with its title, and keeps the caller's viewType in a public field.
 */
package com.ralterix.bc.accounts.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.xr.funxingshun.R;

import common.BaseActivity;

/**
 * Add account screen, opened from the account menu with the int extra "viewType".
 */
public class AddAccountActivity extends BaseActivity {

    public int viewType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account);
        // A missing extra gives 0.
        viewType = getIntent().getIntExtra("viewType", 0);
        ((TextView) findViewById(R.id.titleTv)).setText(R.string.add_account_title);
    }
}
