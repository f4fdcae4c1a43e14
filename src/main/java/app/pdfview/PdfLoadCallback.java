package app.pdfview;

import android.content.Context;

import com.rajat.pdfviewer.PdfRendererView;

import java.io.File;

public final class PdfLoadCallback implements PdfFileLoader.LoadListener {
    public final PdfRendererView renderer;
    public final int quality;

    public PdfLoadCallback(PdfRendererView renderer, int quality) {
        this.renderer = renderer;
        this.quality = quality;
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
        PdfRendererView.StatusCallBack statusListener = renderer.getStatusListener();
        // The status listener is optional, so each callback forwards only when one is set.
        if (statusListener != null) {
            statusListener.onError(error);
        }
    }

    @Override
    public Context getContext() {
        return renderer.getContext();
    }

    /**
     * Forwards the start of the download to the status listener.
     */
    @Override
    public void onDownloadStart() {
        PdfRendererView.StatusCallBack statusListener = renderer.getStatusListener();
        if (statusListener != null) {
            statusListener.onDownloadStart();
        }
    }

    /**
     * Forwards the download progress as a percentage, capped at 100.
     */
    @Override
    public void onProgress(long progress, long total) {
        // Dividing as float keeps the fraction: 512 of 2048 gives 25. A total of 0 gives infinity,
        // which is capped to 100, or NaN, which casts to 0.
        int percent = (int) (progress / (float) total * 100);
        if (percent >= 100) {
            percent = 100;
        }
        PdfRendererView.StatusCallBack statusListener = renderer.getStatusListener();
        if (statusListener != null) {
            statusListener.onDownloadProgress(percent, progress, total);
        }
    }

    /**
     * Opens the downloaded file in the renderer and notifies the status listener.
     * @param path path of the downloaded file
     */
    @Override
    public void onFileReady(String path) {
        // The renderer gets the file before the listener is told the load finished.
        renderer.initWithFile(new File(path), quality);
        PdfRendererView.StatusCallBack statusListener = renderer.getStatusListener();
        if (statusListener != null) {
            statusListener.onDownloadSuccess();
        }
    }
}
