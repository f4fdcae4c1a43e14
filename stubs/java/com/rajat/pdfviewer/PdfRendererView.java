// Stand-in for the outside PDF viewer library's PdfRendererView (com.rajat.pdfviewer): a small
// working PDF view built on app.pdfview, with only the members the app uses.
package com.rajat.pdfviewer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xr.funxingshun.R;

import java.io.File;
import java.io.IOException;

import app.pdfview.PageNoHider;
import app.pdfview.PdfFileLoader;
import app.pdfview.PdfLoadCallback;
import app.pdfview.PdfPageAdapter;
import app.pdfview.PdfPageRenderer;
import app.pdfview.ViewUtils;

/**
 * Shows the pages of a PDF, from a file or downloaded from a URL, in a vertical list. While the
 * list scrolls a label shows the page number; it hides again a while after the scrolling stops.
 */
public class PdfRendererView extends FrameLayout {

    /**
     * Events of a load started with initWithUrl; every method is optional.
     */
    public interface StatusCallBack {
        default void onError(Throwable error) {}

        default void onDownloadStart() {}

        default void onDownloadProgress(int progress, long downloadedBytes, long totalBytes) {}

        default void onDownloadSuccess() {}
    }

    /** Delay before the page-number label hides after the last scroll. */
    private static final long PAGE_NO_HIDE_DELAY_MS = 3000;

    private final RecyclerView recyclerView;
    private final TextView pageNo;
    private final Runnable pageNoHider = new PageNoHider(this);
    private StatusCallBack statusListener;

    public PdfRendererView(Context context) {
        this(context, null);
    }

    public PdfRendererView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.pdf_renderer_view, this, true);
        recyclerView = findViewById(R.id.pdfRecyclerView);
        pageNo = findViewById(R.id.pageNo);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Indices follow ViewUtils.PDF_RENDERER_VIEW_ATTRS: divider, engine, quality, showDivider.
        // Pages are always drawn by PdfRenderer and the quality comes with each init call, so
        // only the divider entries matter here.
        TypedArray a = context.obtainStyledAttributes(attrs, ViewUtils.PDF_RENDERER_VIEW_ATTRS);
        Drawable divider = a.getDrawable(0);
        boolean showDivider = a.getBoolean(3, true);
        a.recycle();
        if (showDivider) {
            DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            if (divider != null) {
                decoration.setDrawable(divider);
            }
            recyclerView.addItemDecoration(decoration);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int first = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
                if (first != RecyclerView.NO_POSITION) {
                    pageNo.setText((first + 1) + "/" + view.getAdapter().getItemCount());
                    pageNo.setVisibility(View.VISIBLE);
                    // The label hides once the list has been still for the delay.
                    removeCallbacks(pageNoHider);
                    postDelayed(pageNoHider, PAGE_NO_HIDE_DELAY_MS);
                }
            }
        });
    }

    public StatusCallBack getStatusListener() {
        return statusListener;
    }

    public void setStatusListener(StatusCallBack statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Downloads the PDF at url into the cache, then shows it at the given quality.
     */
    public void initWithUrl(String url, int quality) {
        new PdfFileLoader(new PdfLoadCallback(this, quality)).download(url);
    }

    /**
     * Shows the pages of file, each rendered at quality times its size in points.
     */
    public void initWithFile(File file, int quality) {
        try {
            recyclerView.setAdapter(new PdfPageAdapter(new PdfPageRenderer(getContext(), file, quality)));
        } catch (IOException e) {
            if (statusListener != null) {
                statusListener.onError(e);
            }
        }
    }
}
