/*
 * Downloads one URL per download call into a cache file, each time on a new thread. Every listener
 * call, from onDownloadStart through the progress calls to onFileReady or onError, is posted
 * through one main-looper handler. They therefore arrive in order on the main thread.
 */
package app.pdfview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a PDF from a URL into the cache folder on a background thread. The listener hears of
 * the start, the progress, the finished file and any error on the main thread.
 */
public final class PdfFileLoader {

    /**
     * Receives the download's events; getContext() gives the cache folder.
     */
    public interface LoadListener {
        Context getContext();

        void onDownloadStart();

        void onProgress(long progress, long total);

        void onFileReady(String path);

        void onError(Throwable error);
    }

    private final LoadListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PdfFileLoader(LoadListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the download of url; returns at once.
     */
    public void download(final String url) {
        // The same URL always gives the same name, pdf_ then the hex of its hashCode then .pdf, so
        // downloading it again overwrites the earlier file.
        final File target = new File(listener.getContext().getCacheDir(), "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf");
        // Posted rather than called, so onDownloadStart runs on the main thread after download has
        // returned, even when download is called from the main thread.
        mainHandler.post(listener::onDownloadStart);
        new Thread(() -> {
            try {
                // onFileReady is posted only after fetch returns normally, so by then the streams
                // are closed and the file is complete.
                fetch(url, target);
                mainHandler.post(() -> listener.onFileReady(target.getAbsolutePath()));
            } catch (IOException e) {
                mainHandler.post(() -> listener.onError(e));
            }
        }, "pdf-download").start();
    }

    private void fetch(String url, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            // Any code from 400 up fails before the target file is opened; a 404, for example,
            // gives the message "HTTP 404 for" followed by the URL.
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            // getContentLength gives -1 when the server sends no length, and onProgress then
            // receives a total of -1.
            final long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    final long progress = done;
                    // One post per read, carrying the running byte count; with the 8192-byte
                    // buffer a 1 MB body gives at least 128 posts.
                    mainHandler.post(() -> listener.onProgress(progress, total));
                }
            }
        } finally {
            // Runs on every path, after try-with-resources has closed both streams.
            connection.disconnect();
        }
    }
}
