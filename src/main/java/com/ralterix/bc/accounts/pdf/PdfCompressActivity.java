/*
 * Loads the first picked PDF and walks the image XObjects named in each page's resources,
 * replacing each with a JPEG re-encoding of its decoded image. It then saves to a timestamped
 * file. The result string carries the byte sizes before and after, and the output path.
 */
package com.ralterix.bc.accounts.pdf;

import android.os.Bundle;

import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.PDXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.xr.funxingshun.R;

import java.io.File;
import java.io.IOException;

/**
 * Picks a PDF and writes a smaller copy whose page images are re-encoded as JPEG; shows both sizes.
 */
public class PdfCompressActivity extends PdfToolActivity {
    /** JPEG quality of the re-encoded page images. */
    private static final float JPEG_QUALITY = 0.5f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.string.pdf_title_compress, "application/pdf", false, R.string.pdf_pick, R.string.pdf_compress);
    }

    @Override
    protected String write(File outDir) throws IOException {
        File source = picked.get(0);
        File out = new File(outDir, "compressed_" + System.currentTimeMillis() + ".pdf");
        try (PDDocument document = PDDocument.load(source)) {
            // Only XObjects named directly in a page's resources are visited.
            for (PDPage page : document.getPages()) {
                PDResources resources = page.getResources();
                for (COSName name : resources.getXObjectNames()) {
                    PDXObject object = resources.getXObject(name);
                    // Form XObjects and other kinds are left unchanged.
                    if (object instanceof PDImageXObject) {
                        // Stored under the same name, so the page's drawing commands now draw the
                        // JPEG at the quality set by JPEG_QUALITY.
                        resources.put(name, JPEGFactory.createFromImage(document, ((PDImageXObject) object).getImage(), JPEG_QUALITY));
                    }
                }
            }
            document.save(out);
        }
        // Byte counts of the picked copy and of the output, for example 2000000 and 600000,
        // followed by the path.
        return getString(R.string.pdf_compressed, source.length(), out.length(), out.getAbsolutePath());
    }
}
