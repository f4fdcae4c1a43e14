/*
 * Builds a fresh cache file for each photo and writes the bitmap to it on whatever thread runs the
 * task. On success it passes the absolute path to the callback's onPictureSaved on the activity's
 * main thread, reaching the activity through the callback's activity field.
 */
package com.ralrobex.scanlibrary.camera;

import android.graphics.Bitmap;
import android.util.Log;

import callbacks.PictureHideCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Background work of RunnableRouter kind 13: writes the photo to a JPEG file in the app's cache,
 * then hands the file to the callback on the main thread.
 */
public final class PictureSaveTask implements Runnable {
    public final PictureHideCallback callback;
    public final Bitmap bitmap;

    public PictureSaveTask(PictureHideCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        NewCameraMagnifygActivity activity = callback.activity;
        // The millisecond timestamp gives each photo its own file name.
        File file = new File(activity.getCacheDir(), "ocr_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e("PictureSaveTask", "cannot save " + file, e);
            // On a write failure the error is logged and the callback isn't called.
            return;
        }
        String path = file.getAbsolutePath();
        // The path goes to the callback on the main thread, where the activity's views may be
        // touched.
        activity.runOnUiThread(() -> callback.onPictureSaved(path));
    }
}
