/*
 * A BottomNavigationView that adds nothing beyond its XML constructor.
 */
package com.ralterix.bc.accounts.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Bottom navigation of the scan menu; its tabs come from the layout's menu.
 */
public class MyBottomNavView extends BottomNavigationView {

    /**
     * Layout inflation calls this (Context, AttributeSet) form.
     */
    public MyBottomNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
