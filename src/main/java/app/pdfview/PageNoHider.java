/*
 * Runnable that hides the renderer's page-number label by setting it to GONE, so the label takes
 * no layout space.
 */
package app.pdfview;

import android.view.View;
import android.widget.TextView;

import com.rajat.pdfviewer.PdfRendererView;
import com.xr.funxingshun.R;

public final class PageNoHider implements Runnable {
    public final PdfRendererView renderer;

    public PageNoHider(PdfRendererView renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        TextView pageNo = renderer.findViewById(R.id.pageNo);
        pageNo.setVisibility(View.GONE);
    }
}
