/*
 * Wires each menu button to a listener that gets this activity and an index; only the scan button
 * opens its screen directly.
 */
package com.ralterix.bc.accounts.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.xr.funxingshun.R;

import app.menu.MenuCameraClickListener;
import app.menu.MenuMagnifyClickListener;
import app.menu.MenuNavClickListener;

/**
 * Main menu: the recognition modes, the settings and the scan menu.
 */
public class NMMenuActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nm_menu);
        // One listener class serves two buttons, told apart by index 0 or 1; the magnify and nav
        // listeners below work the same way.
        findViewById(R.id.menu_red_wine).setOnClickListener(new MenuCameraClickListener(this, 0));
        findViewById(R.id.menu_dish).setOnClickListener(new MenuCameraClickListener(this, 1));
        findViewById(R.id.menu_animal).setOnClickListener(new MenuMagnifyClickListener(this, 0));
        findViewById(R.id.menu_general).setOnClickListener(new MenuMagnifyClickListener(this, 1));
        findViewById(R.id.menu_setting).setOnClickListener(new MenuNavClickListener(this, 0));
        findViewById(R.id.menu_plant).setOnClickListener(new MenuNavClickListener(this, 1));
        // Opens ScanMenuActivity with an explicit intent and leaves this menu on the back stack.
        findViewById(R.id.menu_scan).setOnClickListener(view -> startActivity(new Intent(this, ScanMenuActivity.class)));
    }
}
