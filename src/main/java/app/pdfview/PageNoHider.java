package app.pdfview;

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
        TextView pageNo = (TextView) renderer.findViewById(R.id.pageNo);
        // 8 is View.GONE, so the page-number label stops taking layout space.
        pageNo.setVisibility(8);
    }
}
