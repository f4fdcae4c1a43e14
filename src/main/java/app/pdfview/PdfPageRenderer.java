/*
 * Wraps a PdfRenderer over a read-only descriptor of one file and draws pages into new bitmaps
 * scaled by an integer quality. The renderer stays open for the object's lifetime. The methods
 * share the object's lock, so only one page is open at a time.
 */
package app.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/**
 * Renders the pages of one PDF file into bitmaps. PdfRenderer opens one page at a time, so every
 * access is synchronised.
 */
public final class PdfPageRenderer {
    private final PdfRenderer pdfRenderer;
    private final int quality;

    /**
     * @param context the context of the view showing the pages
     * @param file the PDF file
     * @param quality scale of the bitmaps over the page size in points
     */
    public PdfPageRenderer(Context context, File file, int quality) throws IOException {
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            this.pdfRenderer = new PdfRenderer(fd);
        } catch (IOException | RuntimeException e) {
            fd.close(); // a file PdfRenderer rejects would otherwise leak its descriptor
            throw e;
        }
        this.quality = quality;
    }

    public synchronized int getPageCount() {
        return pdfRenderer.getPageCount();
    }

    /**
     * Draws page index on a white bitmap of the page size times the quality.
     */
    public synchronized Bitmap renderPage(int index) {
        PdfRenderer.Page page = pdfRenderer.openPage(index);
        try {
            // Size is points times quality: a 612 by 792 point page at quality 2 gives 1224 by
            // 1584 pixels, about 7.8 MB at four bytes a pixel. A quality of 0 or less makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * quality, page.getHeight() * quality, Bitmap.Config.ARGB_8888);
            // PdfRenderer draws only the page content, so without this fill the blank areas would
            // stay transparent.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } finally {
            // Closing the page in finally keeps the renderer usable, because PdfRenderer refuses
            // to open a page while another is open.
            page.close();
        }
    }
}
