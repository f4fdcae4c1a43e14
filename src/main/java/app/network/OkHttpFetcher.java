/*
 * Loads an image for Glide over HTTP with OkHttp and gives Glide the response body as an
 * InputStream. loadData builds a request from the GlideUrl's address and headers, keeps Glide's
 * callback, and enqueues the call with this object as the OkHttp callback. OkHttp then calls
 * onResponse or onFailure on its own thread, and each one reports to the kept callback. cleanup
 * closes the stream and the body once the data is no longer needed, and cancel aborts the pending
 * call.
 */
package app.network;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

public class OkHttpFetcher implements DataFetcher<InputStream>, okhttp3.Callback {
    private static final String TAG = "OkHttpFetcher";

    public final Call.Factory callFactory;
    public final GlideUrl model;

    public InputStream stream;
    public ResponseBody responseBody;
    public DataCallback<? super InputStream> callback;

    /**
     * Volatile because loadData writes it and cancel may read it from another thread.
     */
    public volatile Call call;

    public OkHttpFetcher(Call.Factory client, GlideUrl url) {
        this.callFactory = client;
        this.model = url;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull final DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(model.toStringUrl());

        for (Map.Entry<String, String> headerEntry : model.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // Stored before the call is enqueued, so the callback is already in place when OkHttp's
        // thread reaches onResponse or onFailure.
        this.callback = callback;

        // The factory must be an OkHttpClient and its call a RealCall; anything else throws
        // ClassCastException before any request is sent.
        call = ((OkHttpClient) callFactory).newCall(request);
        RealCall realCall = (RealCall) call;
        realCall.enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "OkHttp failed to obtain result", e);
        }

        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        responseBody = response.body();
        // Codes outside 200 to 299 fail the load with an HttpException carrying the status message
        // and code; a 404 response, for example, fails with code 404.
        if (response.isSuccessful()) {
            Objects.requireNonNull(responseBody, "Argument must not be null");
            long contentLength = responseBody.contentLength();
            // Glide's wrapper gets the raw body stream together with the declared length, which
            // OkHttp reports as -1 when it is unknown.
            stream = ContentLengthInputStream.obtain(responseBody.source().inputStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            callback.onLoadFailed(new HttpException(response.message(), response.code(), null));
        }
    }

    @Override
    public void cleanup() {
        // The stream is closed before the body, and an IOException from it is swallowed so that
        // the body still gets closed.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        // The field is read once, so the null check and the cancel act on the same call; before
        // loadData has run it is null and nothing happens.
        Call local = call;
        if (local != null) {
            RealCall realCall = (RealCall) local;
            realCall.cancel();
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

}
