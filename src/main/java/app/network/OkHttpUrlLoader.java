/*
 * Glide model loader that turns each GlideUrl into a LoadData whose fetcher makes the request with
 * the loader's OkHttpClient. The nested Factory builds the loaders, and every loader it builds
 * wraps the one client it was given.
 */
package app.network;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import okhttp3.OkHttpClient;

import java.io.InputStream;

/**
 * Loads each GlideUrl as an InputStream through OkHttp, with an {@link OkHttpFetcher}.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    public final OkHttpClient client;

    public OkHttpUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The GlideUrl itself is the source key; width, height and options are not passed on to
        // the fetcher.
        return new LoadData<>(model, new OkHttpFetcher(client, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Accepts every GlideUrl, so Glide never needs another loader for this model type.
        return true;
    }

    /** Builds loaders that share one client. */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final OkHttpClient client;

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Each build call makes a new loader, but all of them wrap the same client, so they
            // share its connection pool and dispatcher.
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {
            // The client outlives the factory; there is nothing to release.
        }
    }
}
