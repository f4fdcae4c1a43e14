/*
 * Shows a titled web page taken from two intent extras. It inflates the layout and wraps its views
 * in an IncludeWebBinding by hand. It then sets the title, loads the URL and routes the image
 * through ClickRouter kind 5.
 */
package com.cln.setting;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.xr.funxingshun.R;

import app.ui.databinding.IncludeWebBinding;
import listeners.ClickRouter;

/**
 * Shows an agreement page: the title from the TITLE extra, the web page at the CONTENT extra.
 */
public class PolicyToolsSetActivity extends AppCompatActivity {

    public IncludeWebBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.include_web, null, false);
        // Views go into the constructor in its parameter order, root first; an id missing from the
        // layout yields null, which fails only when that field is used below.
        binding = new IncludeWebBinding((ConstraintLayout) root, root.findViewById(R.id.imageView),
                root.findViewById(R.id.top), root.findViewById(R.id.title), root.findViewById(R.id.webView));
        setContentView(binding.getRoot());
        // A missing TITLE extra yields null, which leaves the title empty.
        binding.title.setText(getIntent().getStringExtra("TITLE"));
        // Links open inside this screen rather than in a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra("CONTENT"));
        binding.imageView.setOnClickListener(new ClickRouter(this, 5));
    }
}
