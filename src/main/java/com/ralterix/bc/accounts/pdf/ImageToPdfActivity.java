/*
 * Decodes each picked image to a bitmap, adds a page sized to it and draws the image there, then
 * saves the document to a timestamped file and returns a string with its path. It runs inside
 * PdfToolActivity's background task, which toasts a failure when write throws.
 */
package com.ralterix.bc.accounts.pdf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.xr.funxingshun.R;

import java.io.File;
import java.io.IOException;

/**
 * Picks one or more images and writes one PDF with a page per image, in the picked order, each
 * page the image's size.
 */
public class ImageToPdfActivity extends PdfToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // multiple is true, so several images can be picked at once.
        setUp(R.string.pdf_title_image_to_pdf, "image/*", true, R.string.pdf_pick_images, R.string.pdf_make);
    }

    @Override
    protected String write(File outDir) throws IOException {
        File out = new File(outDir, "images_" + System.currentTimeMillis() + ".pdf");
        try (PDDocument document = new PDDocument()) {
            for (File image : picked) {
                // Decodes at full size; a file the decoder can't read gives null.
                Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
                if (bitmap == null) {
                    // One unreadable file stops the whole write before save, so no partial PDF is
                    // written.
                    throw new IOException("not an image: " + image);
                }
                // One point per pixel: a 1200 × 1600 image makes a 1200 × 1600 point page.
                PDPage page = new PDPage(new PDRectangle(bitmap.getWidth(), bitmap.getHeight()));
                document.addPage(page);
                // Each page's content stream is closed before the next page is added.
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    // Drawn at the origin at its own size, so the image fills its page;
                    // LosslessFactory keeps the pixels without JPEG loss.
                    content.drawImage(LosslessFactory.createFromImage(document, bitmap), 0, 0);
                }
            }
            document.save(out);
        }
        return getString(R.string.pdf_written_to, out.getAbsolutePath());
    }
}
