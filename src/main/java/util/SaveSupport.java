/*
 * Writes the activity's current bitmap to a timestamped PNG under the app-specific external
 * pictures directory. It runs as a Runnable on a worker thread, then posts a long toast with the
 * absolute path or the error text back to the UI thread.
 */
package util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import com.ralrobex.pic_toolslibrary.ColorPictureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the picture of ColorPictureActivity as a PNG in the app's pictures folder; run it off the
 * main thread. The path (or the failure) is toasted on the main thread.
 */
public final class SaveSupport implements Runnable {

    public final ColorPictureActivity activity;

    public SaveSupport(ColorPictureActivity activity) {
        this.activity = activity;
    }

    /** Makes sure the app's pictures folder exists. */
    public static File prepare(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }

    @Override
    public void run() {
        // The name embeds System.currentTimeMillis(), so saves made in different milliseconds get
        // distinct files.
        File file = new File(prepare(activity), "color_" + System.currentTimeMillis() + ".png");
        String message;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            activity.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            message = "图片已保存：" + file.getAbsolutePath();
        } catch (IOException e) {
            message = "保存失败：" + e.getMessage();
        }
        // Copied into a final local because the lambda can't capture message, which is assigned on
        // two paths.
        final String text = message;
        activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_LONG).show());
    }
}
