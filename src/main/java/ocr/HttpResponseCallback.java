/*
 * Turns OkHttp's asynchronous result into a single HttpCallback call. Transport errors map to code
 * -1, and a non-2xx status maps to its code with the body text in the exception message.
 */
package ocr;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns OkHttp's answer into an HttpCallback call: the body text on success, the status code (with
 * the body text as the message) or the exception on failure. Runs on OkHttp's worker thread.
 */
public final class HttpResponseCallback implements Callback {
    public final HttpManager manager;
    public final HttpCallback callback;

    public HttpResponseCallback(HttpManager manager, HttpCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // -1 marks that no HTTP status exists, because the request never got a response.
        callback.onFailure(-1, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // try-with-resources closes the body on every path, even when the callback throws.
        try (ResponseBody body = response.body()) {
            // A null body is treated as empty text, so onSuccess can receive an empty string.
            String text = body == null ? "" : body.string();
            if (response.isSuccessful()) {
                callback.onSuccess(text);
            } else {
                callback.onFailure(response.code(), new IOException("HTTP " + response.code() + " " + text));
            }
        }
    }
}
