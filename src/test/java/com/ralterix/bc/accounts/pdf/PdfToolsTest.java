/*
 * Checks three PdfToolActivity screens that share a pick, run and save flow. open answers the pick
 * request with one file Uri, adding ClipData when several files are given, and run presses
 * pdfRunButton, waits for the saved message, and returns the single file written to the app's
 * Documents files dir. Each test then loads that file with PdfBox to check page sizes, encryption
 * or image encoding. PDF, write and await come from PdfToImageActivityTest by static import.
 */
package com.ralterix.bc.accounts.pdf;

import static com.ralterix.bc.accounts.pdf.PdfToImageActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.xr.funxingshun.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PdfToolsTest {

    static <T extends PdfToolActivity> T open(Class<T> c, String type, File... files) {
        T a = Robolectric.buildActivity(c).setup().get();
        a.findViewById(R.id.pdfPickButton).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(type, pick.getType());
        // Multiple selection must be requested exactly when more than one file is passed.
        assertEquals(files.length > 1, pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // The first file is both the data Uri and the first ClipData item, followed by the rest in
        // order, so the screen may read either form.
        Intent data = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            data.setClipData(clip);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, data);
        return a;
    }

    static String text(Activity a) {
        return ((TextView) a.findViewById(R.id.pdfResultText)).getText().toString();
    }

    /** Runs the tool and returns the one file it wrote; the shown message is toasted too. */
    static File run(PdfToolActivity a) throws Exception {
        a.findViewById(R.id.pdfRunButton).performClick();
        await(() -> text(a).contains("已保存到"));
        // The shown result text must also be the latest toast.
        assertEquals(text(a), ShadowToast.getTextOfLatestToast());
        File[] out = a.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).listFiles();
        // Exactly one output file is allowed, so any earlier write in the same test would fail
        // this.
        assertEquals(1, out.length);
        return out[0];
    }

    static File png(String name, int width, int height) throws Exception {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // PNG is lossless, so the quality argument of 100 has no effect on the saved pixels.
        b.eraseColor(Color.BLUE);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return f;
    }

    @Test
    public void imagesBecomeOnePagePerImageInOrder() throws Exception {
        // Images of 30×20 and 10×40 pixels; the media boxes below must match each image's pixel
        // size, one page per image, in pick order.
        ImageToPdfActivity a = open(ImageToPdfActivity.class, "image/*", png("a.png", 30, 20), png("b.png", 10, 40));
        File out = run(a);
        assertEquals("PDF已保存到: " + out.getAbsolutePath(), text(a));
        try (PDDocument d = PDDocument.load(out)) {
            assertEquals(2, d.getNumberOfPages());
            PDRectangle first = d.getPage(0).getMediaBox(), second = d.getPage(1).getMediaBox();
            assertEquals(30, first.getWidth(), 0);
            assertEquals(20, first.getHeight(), 0);
            assertEquals(10, second.getWidth(), 0);
            assertEquals(40, second.getHeight(), 0);
        }
    }

    @Test
    public void passwordCopyOpensOnlyWithItAndEmptyIsRefused() throws Exception {
        AddPasswordToPdfActivity a = open(AddPasswordToPdfActivity.class, "application/pdf", write("in.pdf", PDF));
        a.findViewById(R.id.pdfRunButton).performClick();
        // With the password field empty, a press toasts a refusal and writes nothing to Documents.
        assertEquals("请输入密码，未生成文件", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).listFiles().length);
        ((EditText) a.findViewById(R.id.pdfPasswordEdit)).setText("secret");
        File out = run(a);
        // Loading without a password throws InvalidPasswordException, so the copy needs the user
        // password to open.
        assertThrows(InvalidPasswordException.class, () -> PDDocument.load(out).close());
        try (PDDocument d = PDDocument.load(out, "secret")) {
            assertTrue(d.isEncrypted());
            assertEquals(2, d.getNumberOfPages());
        }
    }

    @Test
    public void compressedCopyIsSmallerWithJpegImages() throws Exception {
        Robolectric.buildActivity(PdfCompressActivity.class).setup(); // loads pdfbox's resources
        File in = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.pdf");
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Sine bands on red and green plus an x*y blue channel give little repetition, so the
        // lossless original is large; each sine channel stays in 1..255 because it is 128 ± 127.
        for (int x = 0; x < 300; x++)
            for (int y = 0; y < 300; y++)
                b.setPixel(x, y, Color.rgb((int) (128 + 127 * Math.sin(x / 7.0)), (int) (128 + 127 * Math.sin(y / 5.0)), (x * y) % 256));
        try (PDDocument d = new PDDocument()) {
            PDPage page = new PDPage(new PDRectangle(300, 300));
            d.addPage(page);
            // LosslessFactory stores the bitmap without loss, so the input image is not JPEG to
            // begin with.
            try (PDPageContentStream c = new PDPageContentStream(d, page)) { c.drawImage(LosslessFactory.createFromImage(d, b), 0, 0); }
            d.save(in);
        }
        PdfCompressActivity a = open(PdfCompressActivity.class, "application/pdf", in);
        File out = run(a);
        // The message must report both byte sizes exactly as read from the input and output files.
        assertEquals("原大小 " + in.length() + " 字节，压缩后 " + out.length() + " 字节，已保存到: " + out.getAbsolutePath(), text(a));
        assertTrue(out.length() < in.length());
        try (PDDocument d = PDDocument.load(out)) {
            // The first XObject on the output page must be a JPEG image, which getSuffix reports
            // as "jpg".
            COSName name = d.getPage(0).getResources().getXObjectNames().iterator().next();
            assertEquals("jpg", ((PDImageXObject) d.getPage(0).getResources().getXObject(name)).getSuffix());
        }
    }
}
