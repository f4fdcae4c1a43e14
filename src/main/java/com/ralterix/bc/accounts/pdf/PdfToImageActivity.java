/*
 * Works on its own rather than through PdfToolActivity, reusing only its copy helper. Picking
 * copies the PDF into a fixed cache file, sets pdfSource and opens the preview. The convert button
 * goes through ClickRouter kind 8, which asks for the write permission with code 100, and a grant
 * of that code starts ConvertTask. ConvertTask reads pdfSource on a background thread and reports
 * on the main thread through resultText or a toast.
 */
package com.ralterix.bc.accounts.pdf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.widget.TextView;
import android.widget.Toast;

import com.rajat.pdfviewer.PdfRendererView;
import com.xr.funxingshun.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import common.BaseActivity;
import listeners.ClickRouter;

/**
 * Picks a PDF, previews it and writes each of its pages as a PNG into the app's pictures folder.
 */
public class PdfToImageActivity extends BaseActivity {
    /**
     * Request code of the pick intent; onActivityResult ignores any other code.
     */
    private static final int REQUEST_PICK_PDF = 1;
    /** Code ClickRouter asks the write permission with. */
    private static final int REQUEST_WRITE_PERMISSION = 100;
    /** Pixels per PDF point in the written images. */
    private static final int IMAGE_SCALE = 2;

    /** The picked PDF, copied into the cache; null until one is picked. */
    public File pdfSource;

    private PdfRendererView pdfPreview;
    private TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_to_image);
        setTitle(R.string.pdf_title_pdf_to_image);
        pdfPreview = findViewById(R.id.pdfPreview);
        resultText = findViewById(R.id.pdfResultText);
        // GET_CONTENT with the openable category asks for a uri that can be opened as a stream,
        // which copy needs.
        findViewById(R.id.pdfPickButton).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_PICK_PDF);
        });
        // ClickRouter gets this activity and kind 8.
        findViewById(R.id.pdfConvertButton).setOnClickListener(new ClickRouter(this, 8));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a uri, changes nothing.
        if (requestCode != REQUEST_PICK_PDF || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // Because the name is fixed, every pick overwrites the previous copy.
        File copy = new File(getCacheDir(), "picked.pdf");
        try {
            PdfToolActivity.copy(this, uri, copy);
        } catch (IOException e) {
            Toast.makeText(this, R.string.pdf_open_failed, Toast.LENGTH_SHORT).show();
            // On a failed copy this returns before pdfSource, the name and the preview are
            // updated.
            return;
        }
        pdfSource = copy;
        resultText.setText(uri.getLastPathSegment());
        pdfPreview.initWithFile(copy, IMAGE_SCALE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for code 100 converts; a denial, another code or an empty result array does
        // nothing, and Android gives empty results when the request is interrupted.
        if (requestCode == REQUEST_WRITE_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Creates a fresh task each time, since an AsyncTask instance runs only once.
            new ConvertTask().execute();
        }
    }

    /**
     * Renders every page of pdfSource to page_N.png in a new folder under the app's pictures
     * folder, then shows that folder, or a failure toast.
     */
    public class ConvertTask extends AsyncTask<Void, Void, File> {

        @Override
        protected File doInBackground(Void... params) {
            // A new timestamped folder for each run keeps the pages of earlier runs.
            File outDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pdf_" + System.currentTimeMillis());
            // If mkdirs fails, opening the first page file throws and the task reports failure.
            outDir.mkdirs();
            // Both resources are closed in reverse order when the block ends, also on failure.
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(pdfSource, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                // PdfRenderer allows one open page at a time, so each page is closed by its try
                // before the next one opens.
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i);
                         OutputStream out = new FileOutputStream(new File(outDir, "page_" + (i + 1) + ".png"))) {
                        // IMAGE_SCALE pixels per point: a 595 × 842 point page gives a 1190 × 1684
                        // pixel bitmap.
                        Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * IMAGE_SCALE, page.getHeight() * IMAGE_SCALE, Bitmap.Config.ARGB_8888);
                        // render draws onto the bitmap as it is, so without this white fill the
                        // blank parts of the page would stay transparent.
                        bitmap.eraseColor(Color.WHITE);
                        // No clip and no transform, so the whole page is scaled to fill the
                        // bitmap.
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        // PNG is lossless and ignores the quality value.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        // Frees the pixels before the next page allocates its bitmap.
                        bitmap.recycle();
                    }
                }
                return outDir;
            } catch (IOException e) {
                // Any IOException gives null and the failure toast; pages written before it remain
                // in the folder.
                return null;
            }
        }

        @Override
        protected void onPostExecute(File outDir) {
            if (outDir == null) {
                Toast.makeText(PdfToImageActivity.this, R.string.pdf_convert_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // The same message goes to resultText and to a long toast.
            String message = getString(R.string.pdf_saved_to, outDir.getAbsolutePath());
            resultText.setText(message);
            Toast.makeText(PdfToImageActivity.this, message, Toast.LENGTH_LONG).show();
        }
    }
}
