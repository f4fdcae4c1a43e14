/*
 * Exercises PdfRendererView inside an Activity. It covers downloading from a local HTTP server,
 * rendering pages into its RecyclerView, the page-number badge, HTTP errors, progress percentages
 * and stale page binds. The constructor builds the view and records each status callback as a
 * string in events, so the tests compare event sequences. PDF, write and await come from the
 * wildcard static import.
 */
package app.pdfview;

import static com.ralterix.bc.accounts.pdf.PdfToImageActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.rajat.pdfviewer.PdfRendererView;
import com.sun.net.httpserver.HttpServer;
import com.xr.funxingshun.R;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PdfRendererViewTest {
    private final List<String> events = new ArrayList<>();
    private final PdfRendererView view;

    public PdfRendererViewTest() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        view = new PdfRendererView(a);
        a.setContentView(view);
        view.setStatusListener(new PdfRendererView.StatusCallBack() {
            public void onError(Throwable e) { events.add(e.getMessage()); }
            public void onDownloadStart() { events.add("start"); }
            public void onDownloadProgress(int p, long done, long total) { events.add(p + "%"); }
            public void onDownloadSuccess() { events.add("success"); }
        });
    }

    @Test
    public void downloadsFromUrlAndShowsFittedPages() throws Exception {
        // ISO-8859-1 maps each char to exactly one byte, so the PDF string becomes its bytes
        // unchanged.
        byte[] pdf = PDF.getBytes("ISO-8859-1");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            boolean ok = x.getRequestURI().getPath().equals("/a.pdf");
            // A length of -1 sends the 404 with no body.
            x.sendResponseHeaders(ok ? 200 : 404, ok ? pdf.length : -1);
            if (ok) x.getResponseBody().write(pdf);
            x.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            view.initWithUrl(base + "/a.pdf", 1);
            // The download runs off the test thread, so await polls until the success event
            // appears.
            await(() -> events.contains("success"));
            int n = events.size();
            // Only the first event and the last two are fixed, because the number of intermediate
            // progress events depends on how the body is chunked.
            assertEquals(Arrays.asList("start", "100%", "success"), Arrays.asList(events.get(0), events.get(n - 2), events.get(n - 1)));
            RecyclerView list = view.findViewById(R.id.pdfRecyclerView);
            // The test document has two pages.
            assertEquals(2, list.getAdapter().getItemCount());
            await(() -> list.getChildCount() > 0 && ((ImageView) list.getChildAt(0).findViewById(R.id.pageView)).getDrawable() != null);
            ImageView page = list.getChildAt(0).findViewById(R.id.pageView);
            assertTrue(page.getWidth() > 0);
            // Pages are scaled to the view width with their aspect ratio kept, and the test page
            // is twice as tall as it is wide.
            assertEquals(page.getWidth() * 2, page.getHeight());

            // Scrolling shows the badge as current/total.
            list.scrollBy(0, 50);
            TextView pageNo = view.findViewById(R.id.pageNo);
            assertEquals(View.VISIBLE, pageNo.getVisibility());
            assertEquals("1/2", pageNo.getText().toString());
            // The badge hides on a delay, and three seconds of looper time is enough for it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(View.GONE, pageNo.getVisibility());

            events.clear();
            view.initWithUrl(base + "/none.pdf", 1);
            await(() -> events.size() == 2);
            // A 404 produces start and then a single error naming the status and URL, with no
            // progress or success events.
            assertEquals(Arrays.asList("start", "HTTP 404 for " + base + "/none.pdf"), events);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void progressPercentStaleBindsAndBadFile() throws Exception {
        PdfLoadCallback callback = new PdfLoadCallback(view, 1);
        // Percent is done × 100 / total, so 512 of 2048 gives 25%. Values above total cap at 100%,
        // and a zero total gives 0% when done is 0 and 100% otherwise.
        callback.onProgress(512, 2048);
        callback.onProgress(3000, 2048);
        callback.onProgress(0, 0);
        callback.onProgress(5, 0);
        // The bad file's error is already recorded when the list is compared, without waiting.
        view.initWithFile(write("bad.pdf", "x"), 1);
        assertEquals(Arrays.asList("25%", "100%", "0%", "100%", "not a PDF file"), events);

        // A holder no longer showing page 0 ignores page 0's bitmap.
        RecyclerView.ViewHolder h = new PdfPageAdapter(null).onCreateViewHolder(view, 0);
        // A freshly created holder is not bound to page 0, so the bitmap is dropped and the height
        // stays WRAP_CONTENT instead of being fitted.
        new PageBinder(h.itemView, (PdfPageAdapter.PageViewHolder) h).invoke(Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888), 0);
        ImageView page = h.itemView.findViewById(R.id.pageView);
        assertNull(page.getDrawable());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, page.getLayoutParams().height);
    }
}
