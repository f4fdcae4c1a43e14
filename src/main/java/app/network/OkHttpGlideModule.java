/*
 * Plugs an OkHttp URL loader and a File decoder into Glide's registry. Glide calls these hooks
 * once, when it first initialises.
 */
package app.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import loader.FileDecoder;

import okhttp3.OkHttpClient;

import java.io.File;
import java.io.InputStream;

/**
 * Glide module declared in the manifest: network images load through OkHttp, and a File decodes
 * to a resource holding that File.
 */
public class OkHttpGlideModule implements GlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Glide's default options are kept.
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace drops Glide's own loaders for GlideUrl to InputStream, so every URL load goes
        // through the single OkHttpClient created here.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(new OkHttpClient()));
        // prepend places this decoder ahead of any decoder already registered for File, so Glide
        // tries it first.
        registry.prepend(File.class, File.class, new FileDecoder());
    }
}
