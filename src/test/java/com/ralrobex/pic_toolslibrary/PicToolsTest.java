/*
 * Robolectric tests for two picture tools. ColorPictureActivity resizes its bitmap from seek bars,
 * recolours it from a dialog list and saves it through the toolbar menu. CaptureScanActivity
 * returns a decoded QR code through its result intent to the menu screen. Saving runs off the main
 * thread, so the test polls for the toast while idling the looper; scanning injects a ZXing decode
 * result into BarcodeView's handler instead of using a camera.
 */
package com.ralrobex.pic_toolslibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.menu.MenuFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.ralterix.bc.accounts.ui.ScanMenuActivity;
import com.xr.funxingshun.R;
import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PicToolsTest {
    /**
     * Runs all due main-looper tasks, which is needed after actions that post to the UI thread.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    @Test
    public void colorPictureResizesRecoloursAndSaves() throws Exception {
        ColorPictureActivity a = Robolectric.buildActivity(ColorPictureActivity.class).setup().get();
        // The bitmap size follows the seek-bar progress directly, giving 30 × 20.
        a.widthSeekBar.setProgress(30);
        a.heightSeekBar.setProgress(20);
        assertEquals(30, a.bitmap.getWidth());
        assertEquals(20, a.bitmap.getHeight());
        a.colorCard.performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking item 2 must fill the bitmap red up to the far corner (29, 19) while keeping the
        // resized height.
        d.getListView().performItemClick(null, 2, 2);
        assertEquals(Color.RED, a.bitmap.getPixel(29, 19));
        assertEquals(20, a.bitmap.getHeight());
        idle();
        // The save item hands the work to SaveSupport, which runs off the main thread and toasts
        // when done.
        a.toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        File dir = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Polls for up to 100 × 50 ms for the toast, idling each round so the posted toast
        // actually shows.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) { Thread.sleep(50); idle(); }
        File[] f = dir.listFiles();
        // Exactly one file is expected, so the pictures directory must hold nothing else when the
        // test runs.
        assertEquals(1, f.length);
        assertTrue(f[0].getName().endsWith(".png") && f[0].length() > 0);
        // The decoded width of 30 confirms that the resized bitmap is the one that was written.
        assertEquals(30, BitmapFactory.decodeFile(f[0].getPath()).getWidth());
        assertEquals("图片已保存：" + f[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void captureScanDecodesAndReturnsResult() throws Exception {
        // Camera permission is granted so the scanner starts without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // ShadowMediaPlayer needs media info for each data source, and this supplies an empty one
        // for all sources.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        CaptureScanActivity b = Robolectric.buildActivity(CaptureScanActivity.class).setup().get();
        // Tapping captureIv finishes the activity.
        b.findViewById(R.id.captureIv).performClick();
        assertTrue(b.isFinishing());
        ScanMenuActivity menu = Robolectric.setupActivity(ScanMenuActivity.class);
        MenuFragment.instance.binding.secondOptionView.performClick();
        // Launching through the menu yields the real intent, which receiveResult later needs to
        // route the result back.
        Intent started = shadowOf(menu).getNextStartedActivity();
        CaptureScanActivity a = Robolectric.buildActivity(CaptureScanActivity.class, started).setup().get();
        BarcodeView v = a.barcodeView.getBarcodeView();
        BitMatrix m = new QRCodeWriter().encode("hello", BarcodeFormat.QR_CODE, 100, 100);
        int[] px = new int[10000];
        // Converts the 100 × 100 matrix into row-major black and white pixels: index i is x = i %
        // 100, y = i / 100.
        for (int i = 0; i < px.length; i++) px[i] = m.get(i % 100, i / 100) ? Color.BLACK : Color.WHITE;
        BarcodeResult r = new BarcodeResult(v.getDecoderFactory().createDecoder(new HashMap<>())
                .decode(new RGBLuminanceSource(100, 100, px)), null);
        // resultHandler is private, so reflection is used to post the decode-succeeded message as
        // the decoder thread would.
        Field h = BarcodeView.class.getDeclaredField("resultHandler");
        h.setAccessible(true);
        ((Handler) h.get(v)).obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded, r).sendToTarget();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result intent carries the decoded text and the format's enum name.
        assertEquals("hello", shadowOf(a).getResultIntent().getStringExtra("SCAN_RESULT"));
        assertEquals("QR_CODE", shadowOf(a).getResultIntent().getStringExtra("SCAN_RESULT_FORMAT"));
        assertTrue(a.isFinishing());
        // Feeding the result back to the menu activity must show a dialog containing the scanned
        // text.
        shadowOf(menu).receiveResult(started, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertEquals("hello", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTv)).getText().toString());
    }
}
