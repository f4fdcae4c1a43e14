package com.ralterix.bc.accounts.pdf;

import android.os.Bundle;
import android.widget.TextView;

import com.xr.funxingshun.R;

import common.BaseActivity;

/**
 * The image-to-PDF screen: opens with its title.
 */
public class ImageToPdfActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_tool);
        setTitle(R.string.pdf_title_image_to_pdf);
        ((TextView) findViewById(R.id.pdfToolTitle)).setText(R.string.pdf_title_image_to_pdf);
    }
}
