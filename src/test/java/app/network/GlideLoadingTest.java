/*
 * Tests the app's Glide network stack against a local HTTP server. The registry must route
 * GlideUrl through OkHttpUrlLoader. OkHttpFetcher must deliver streams, report HTTP errors, abort
 * on cancel and close on cleanup, while FileDecoder and ByteArrayResource pass data through
 * unchanged. The server echoes the request path as the body, answers /missing with 404 and delays
 * /slow by one second so a cancel lands mid-request. Glide's singleton is torn down after each
 * test so registry state does not leak between tests.
 */
package app.network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import app.resource.ByteArrayResource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.FutureTarget;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.*;
import loader.FileDecoder;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideLoadingTest {
    HttpServer server;
    String base;

    @Before
    public void start() throws IOException {
        // Port 0 lets the OS choose a free port, and backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            String p = x.getRequestURI().getPath();
            if (p.equals("/slow")) try { Thread.sleep(1000); } catch (InterruptedException e) { }
            // The body is the path itself, so its length is the path length: "/img.png" is 8
            // bytes.
            x.sendResponseHeaders(p.equals("/missing") ? 404 : 200, p.length());
            x.getResponseBody().write(p.getBytes());
            x.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        Glide.tearDown();
        server.stop(0);
    }

    @Test
    public void glideDownloadsUrlThroughAppModule() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // The first loader for GlideUrl must be the app's OkHttp one, showing that the app module
        // replaced Glide's default.
        assertTrue(Glide.get(c).getRegistry().getModelLoaders(new GlideUrl(base)).get(0) instanceof OkHttpUrlLoader);
        FutureTarget<File> t = Glide.with(c).downloadOnly().load(base + "/img.png").submit();
        // Polls for up to 200 × 25 ms = 5 s, idling the main looper each round because Glide
        // completes requests through the main thread.
        for (int i = 0; i < 200 && !t.isDone(); i++) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle(); }
        assertEquals("/img.png", new String(Files.readAllBytes(t.get().toPath())));
    }

    /**
     * Completes with either the stream or the exception, so callers check the returned type.
     * Cancelling right after loadData hits a call that is already in flight.
     */
    Object fetch(OkHttpFetcher f, boolean cancel) throws Exception {
        CompletableFuture<Object> r = new CompletableFuture<>();
        f.loadData(Priority.HIGH, new DataFetcher.DataCallback<InputStream>() {
            public void onDataReady(InputStream d) { r.complete(d); }
            public void onLoadFailed(Exception e) { r.complete(e); }
        });
        if (cancel) f.cancel();
        return r.get(5, TimeUnit.SECONDS);
    }

    OkHttpFetcher fetcher(String path) { return new OkHttpFetcher(new OkHttpClient(), new GlideUrl(base + path)); }

    @Test
    public void fetcherDataHttpErrorCancelAndCleanup() throws Exception {
        OkHttpFetcher ok = fetcher("/ok");
        // Cancelling before loadData does not block a later load, so data still arrives.
        ok.cancel();
        InputStream in = (InputStream) fetch(ok, false);
        // The first byte of the echoed "/ok" body.
        assertEquals('/', in.read());
        ok.cleanup();
        // cleanup closes the response stream it handed out, so further reads fail.
        assertThrows(IOException.class, in::read);
        OkHttpFetcher bad = fetcher("/missing");
        // A 404 arrives through onLoadFailed as HttpException carrying the status, not as a data
        // stream.
        assertEquals(404, ((HttpException) fetch(bad, false)).getStatusCode());
        bad.cleanup();
        // The one-second delay keeps /slow in flight, so cancel aborts the call and the callback
        // receives an IOException.
        assertTrue(fetch(fetcher("/slow"), true) instanceof IOException);
    }

    @Test
    public void fileDecoderAndByteArrayResource() throws Exception {
        // The file need not exist, because the decoder only wraps the File object.
        File f = new File("a.png");
        FileDecoder d = new FileDecoder();
        assertTrue(d.handles(f, new Options()));
        Resource<File> r = d.decode(f, 1, 1, new Options());
        assertSame(f, r.get());
        assertEquals(File.class, r.getResourceClass());
        byte[] b = {1, 2, 3};
        ByteArrayResource br = new ByteArrayResource(b);
        assertSame(b, br.get());
        assertEquals(3, br.getSize());
        // The constructor rejects null bytes.
        assertThrows(NullPointerException.class, () -> new ByteArrayResource(null));
    }
}
