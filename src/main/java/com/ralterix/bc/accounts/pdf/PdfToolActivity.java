/*
 * Subclasses call setUp from onCreate and supply write. A pick arrives in onActivityResult, which
 * copies every chosen uri into cache files kept in picked, and enables the run button only when
 * all the copies succeed. The run button calls run, which a subclass may override to check its own
 * input before calling super.run. That starts WriteTask, whose background thread calls write with
 * the documents folder and whose main-thread step shows the returned message or the failure toast.
 * picked is filled on the main thread and read by write in the background.
 */
package com.ralterix.bc.accounts.pdf;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.xr.funxingshun.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import common.BaseActivity;

/**
 * The PDF tools beside PdfToImageActivity: pick files, copy them into the cache, then write the
 * tool's output under the app's documents folder off the main thread and show where, or toast the
 * failure.
 */
public abstract class PdfToolActivity extends BaseActivity {
    /**
     * Request code of the pick intent; onActivityResult ignores any other code.
     */
    private static final int REQUEST_PICK = 1;

    /** The picked files, copied into the cache, in the picked order. */
    public final List<File> picked = new ArrayList<>();

    /**
     * Protected so tools can show their own text; the pick result and WriteTask also write here.
     */
    protected TextView resultText;
    private Button runButton;

    /**
     * Writes the tool's output for the picked files into outDir and returns what to show.
     */
    protected abstract String write(File outDir) throws IOException;

    /**
     * Shows the tool's layout: the pick button asks for files of the MIME type, the run button
     * writes once something is picked.
     */
    protected void setUp(int title, String type, boolean multiple, int pickLabel, int runLabel) {
        // PDFBox needs its resource loader set up with a context before the tools load or build
        // documents.
        PDFBoxResourceLoader.init(getApplicationContext());
        setContentView(R.layout.activity_pdf_tool);
        setTitle(title);
        resultText = findViewById(R.id.pdfResultText);
        runButton = findViewById(R.id.pdfRunButton);
        runButton.setText(runLabel);
        // Goes through run, so the button reaches a subclass's override.
        runButton.setOnClickListener(v -> run());
        Button pickButton = findViewById(R.id.pdfPickButton);
        pickButton.setText(pickLabel);
        pickButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(type);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // multiple decides whether the picker may return several files.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            startActivityForResult(intent, REQUEST_PICK);
        });
    }

    /** Starts writing; a tool that needs more input checks it first. */
    protected void run() {
        new WriteTask().execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the earlier files and text.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        // A multiple pick arrives as ClipData, with one uri per item.
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        // getData is read only when there is no ClipData, so a single file reported in both is not
        // added twice.
        if (clip == null && data.getData() != null) {
            uris.add(data.getData());
        }
        // A new pick replaces the earlier ones.
        picked.clear();
        StringBuilder names = new StringBuilder();
        try {
            for (Uri uri : uris) {
                // Files are named by position, picked_0, picked_1 and so on, so later picks
                // overwrite the same cache files and picked keeps the chosen order.
                File copy = new File(getCacheDir(), "picked_" + picked.size());
                copy(this, uri, copy);
                picked.add(copy);
                names.append(uri.getLastPathSegment()).append('\n');
            }
        } catch (IOException e) {
            // One failed copy drops all the files, so write never sees a partial set.
            picked.clear();
            Toast.makeText(this, R.string.pdf_open_failed, Toast.LENGTH_SHORT).show();
        }
        // Enabled only when there is at least one file, which lets write use picked.get(0); a
        // result holding neither ClipData nor a uri disables the button.
        runButton.setEnabled(!picked.isEmpty());
        // trim drops the newline after the last name.
        resultText.setText(picked.isEmpty() ? getString(R.string.pdf_no_pick) : names.toString().trim());
    }

    /**
     * Copies what the picked uri holds into the file.
     */
    static void copy(Context context, Uri uri, File to) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(to)) {
            // Copies in 8 KiB reads until read returns -1: 20000 bytes go over as 8192, 8192 and
            // 3616.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * Runs write into the documents folder, then shows and toasts its message, or toasts the
     * failure.
     */
    public class WriteTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            try {
                // Runs off the main thread and writes into the app's own documents folder.
                return write(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS));
            } catch (IOException e) {
                // Only an IOException becomes null, which the toast below reports.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String message) {
            if (message == null) {
                Toast.makeText(PdfToolActivity.this, R.string.pdf_convert_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // The message is shown in resultText and again in a long toast.
            resultText.setText(message);
            Toast.makeText(PdfToolActivity.this, message, Toast.LENGTH_LONG).show();
        }
    }
}
