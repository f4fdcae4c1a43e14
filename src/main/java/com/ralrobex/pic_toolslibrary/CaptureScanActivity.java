/*
 * Hosts a barcode scan screen built on the zxing-android-embedded CaptureManager. onCreate creates
 * the decorated scanner view, configures the manager from the launching intent and any saved
 * state, starts one decode and adds the view to the layout's frame. The resume, pause, destroy,
 * save-state and permission-result callbacks are each forwarded to the manager behind a null
 * check, and key presses go first to the scanner view. A tap on the capture icon goes to a
 * CaptureClickListener given code 0.
 */
package com.ralrobex.pic_toolslibrary;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.xr.funxingshun.R;

import listener.CaptureClickListener;

public final class CaptureScanActivity extends AppCompatActivity {

    public static final int ZERO = 0;
    public CaptureManager captureManager;
    public DecoratedBarcodeView barcodeView;
    @Override
    @SuppressLint({"MissingInflatedId"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_scan);
        // The scanner view is created in code rather than inflated, so it shows nothing until it
        // is added to scan_parent_layout below.
        this.barcodeView = new DecoratedBarcodeView(this);
        captureManager = new CaptureManager(CaptureScanActivity.this, barcodeView);
        // Reads the scan settings from the intent, and the saved state if any, before decode
        // starts.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // Start a single decode, routing the manager's callback through the decorated view's wrapper
        captureManager.decode();
        ((FrameLayout) findViewById(R.id.scan_parent_layout)).addView(barcodeView);
        ((ImageView) findViewById(R.id.captureIv)).setOnClickListener(new CaptureClickListener(CaptureScanActivity.this,ZERO));
    }
    @Override
    public void onResume() {
        super.onResume();
        CaptureManager manager = captureManager;
        if (manager != null) {
            manager.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CaptureManager manager = captureManager;
        if (manager != null) {
            // Stops decoding and removes every pending callback and message, so none of them runs
            // after the activity is destroyed.
            manager.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        CaptureManager manager = captureManager;
        if (manager != null) {
            // The manager saves its orientation lock under the key it reads back from
            // savedInstanceState in initializeFromIntent when the activity is recreated.
            manager.onSaveInstanceState(outState);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        DecoratedBarcodeView view = barcodeView;
        // The scanner view gets the key first, and only a key it does not consume reaches the
        // default handling. Unlike the other callbacks there is no null check here, because
        // barcodeView is always set in onCreate.
        return view.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        CaptureManager manager = captureManager;
        if (manager != null) {
            manager.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CaptureManager manager = captureManager;
        if (manager != null) {
            manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
