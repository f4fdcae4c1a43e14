/*
 * Binds three views from the layout and watches the input field, switching the result area's
 * visibility on every edit. The clear button's clicks go through ClickRouter kind 0 with this
 * activity. The fields are public and filled in onCreate, so they are null before it runs.
 */
package com.ralrobex.smalltoolslibrary;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.xr.funxingshun.R;

import common.BaseActivity;
import listeners.ClickRouter;

/**
 * Special text tool: the result area shows while the input has text; the clear button empties the
 * input and hides the area (ClickRouter kind 0).
 */
public class SpecialTextActivity extends BaseActivity {

    public ViewGroup contentLayout;
    public EditText forScan;
    public View first_null_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_text);
        contentLayout = findViewById(R.id.contentLayout);
        forScan = findViewById(R.id.forScan);
        first_null_layout = findViewById(R.id.first_null_layout);
        // Only afterTextChanged acts; TextWatcher requires the other two callbacks, which are left
        // empty.
        forScan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text shows the area, and an empty field hides it with GONE so it takes no
                // space: deleting the last character hides it. Until the first edit, the layout's
                // own visibility holds.
                first_null_layout.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        findViewById(R.id.clearTv).setOnClickListener(new ClickRouter(this, 0));
    }
}
