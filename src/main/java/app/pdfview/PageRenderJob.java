/*
 * Coroutine body that renders one page on whichever dispatcher runs it. It then posts onBound with
 * the bitmap and page number to the main looper. It returns without suspending, so the coroutine
 * completes before onBound runs.
 */
package app.pdfview;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body that renders one page and hands the bitmap and page index to onBound on the
 * main thread.
 */
public final class PageRenderJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PdfPageRenderer renderer;
    public final int page;
    public final Function2<? super Bitmap, ? super Integer, ?> onBound;
    public final Continuation<? super Unit> continuation;

    public PageRenderJob(PdfPageRenderer renderer, int page, Function2<? super Bitmap, ? super Integer, ?> onBound, Continuation<? super Unit> continuation) {
        this.renderer = renderer;
        this.page = page;
        this.onBound = onBound;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Waits on the renderer's lock while another page renders. An index outside the document
        // makes PdfRenderer.openPage throw, and then no callback is posted.
        final Bitmap bitmap = renderer.renderPage(page);
        new Handler(Looper.getMainLooper()).post(() -> onBound.invoke(bitmap, page));
        return Unit.INSTANCE;
    }
}
