/*
 * Keeps one lazily created HttpManager whose OkHttpClient is built on the first post. Each post
 * joins baseUrl and the relative URL by plain concatenation and enqueues the request.
 * HttpResponseCallback then hands the result to the caller's callback.
 */
package ocr;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends the recognition requests. Every relative URL is resolved against {@link #baseUrl}, so a run
 * can point the app at another host (e.g. a local stand-in of the service).
 */
public final class HttpManager {

    /** Base URL of the recognition service, ending with '/'. */
    public static String baseUrl = "https://aip.baidubce.com/";

    private static HttpManager instance;

    /** Created by {@link #prepare()}. */
    public OkHttpClient client;

    public static synchronized HttpManager getInstance() {
        // Synchronized, so two first callers cannot each create an instance.
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /** Creates the client on first use. */
    public synchronized void prepare() {
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    /** POSTs the body to baseUrl + relativeUrl; the answer goes to callback on a worker thread. */
    public void post(String relativeUrl, RequestBody body, HttpCallback callback) {
        prepare();
        // Joined as plain text: with baseUrl ending in '/', a relative URL that also starts with
        // '/' produces a double slash.
        Request request = new Request.Builder().url(baseUrl + relativeUrl).post(body).build();
        client.newCall(request).enqueue(new HttpResponseCallback(this, callback));
    }
}
