/*
 * Exercises the PDF-to-image screen. A test picks a file through pdfPickButton's
 * ACTION_GET_CONTENT request, answers it with a file Uri, then presses convert and polls until the
 * result text or toast reports the outcome. Conversion is gated on WRITE_EXTERNAL_STORAGE: the
 * first press only requests it under code 100, and the write happens once the permission is
 * granted or the request is answered. PDF, write and await are public so PdfToolsTest can reuse
 * them.
 */
package com.ralterix.bc.accounts.pdf;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.xr.funxingshun.R;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PdfToImageActivityTest {
    /**
     * Two pages are listed in Kids with Count 2. The first has a 100×200 MediaBox and the second
     * has none, so a conversion of both also covers a page with no size of its own.
     */
    public static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R 4 0 R]/Count 2>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 100 200]>>endobj\n"
            + "4 0 obj<</Type/Page/Parent 2 0 R>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";

    /**
     * Each test gets a fresh activity because JUnit builds a new instance of the class for every
     * test method.
     */
    private final PdfToImageActivity a = Robolectric.buildActivity(PdfToImageActivity.class).setup().get();
    private final ShadowActivity sa = shadowOf(a);

    public static File write(String name, String text) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // ISO-8859-1 maps each char of the text to exactly one byte, so the PDF bytes are written
        // as given.
        Files.write(f.toPath(), text.getBytes("ISO-8859-1"));
        return f;
    }

    /**
     * Unlike the camera test's helper, this one sleeps before idling, allows up to 1000 rounds
     * (about ten seconds), and fails the test itself if the condition never holds.
     */
    public static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private Intent pick(int result, File f) {
        a.findViewById(R.id.pdfPickButton).performClick();
        Intent pick = sa.getNextStartedActivityForResult().intent;
        // The result always carries the file Uri, even for a cancelled pick, so tests can show
        // that the screen checks the result code and not just the data.
        sa.receiveResult(pick, result, new Intent().setData(Uri.fromFile(f)));
        return pick;
    }

    private String text() {
        return ((TextView) a.findViewById(R.id.pdfResultText)).getText().toString();
    }

    @Test
    public void picksPreviewsAndWritesOnePngPerPage() throws Exception {
        Intent pick = pick(Activity.RESULT_OK, write("in.pdf", PDF));
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("application/pdf", pick.getType());
        assertEquals("in.pdf", text());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.pdfRecyclerView)).getAdapter().getItemCount());

        a.findViewById(R.id.pdfConvertButton).performClick();
        // Without the permission, the first press only requests it with code 100.
        assertEquals(100, sa.getLastRequestedPermission().requestCode);
        shadowOf(a.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.pdfConvertButton).performClick();
        await(() -> text().startsWith("图片已保存到"));
        // Output goes into a single subdirectory of the app's Pictures files dir, with files named
        // page_N.png counting from 1.
        File[] dirs = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, dirs.length);
        String[] pngs = dirs[0].list();
        Arrays.sort(pngs);
        assertArrayEquals(new String[] {"page_1.png", "page_2.png"}, pngs);
        // A non-empty second image shows that the page without a MediaBox still renders.
        assertTrue(new File(dirs[0], "page_2.png").length() > 0);
        assertEquals("图片已保存到: " + dirs[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledMissingAndBrokenPicks() throws Exception {
        pick(Activity.RESULT_CANCELED, write("in.pdf", PDF));
        a.findViewById(R.id.pdfConvertButton).performClick();
        // After a cancelled pick no source is kept, so convert does nothing: no permission request
        // and no toast.
        assertNull(a.pdfSource);
        assertNull(sa.getLastRequestedPermission());
        assertEquals(0, ShadowToast.shownToastCount());

        // A Uri to a file that does not exist leaves the source null and toasts the open failure.
        pick(Activity.RESULT_OK, new File(a.getCacheDir(), "none.pdf"));
        assertNull(a.pdfSource);
        assertEquals("无法打开所选文件", ShadowToast.getTextOfLatestToast());

        // Permission granted from the request's answer; a non-PDF fails to convert.
        pick(Activity.RESULT_OK, write("bad.pdf", "not a pdf"));
        // 0 equals PackageManager.PERMISSION_GRANTED, and answering request code 100 alone starts
        // the conversion with no second button press.
        a.onRequestPermissionsResult(100, new String[] {WRITE_EXTERNAL_STORAGE}, new int[] {0});
        await(() -> "转换失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
