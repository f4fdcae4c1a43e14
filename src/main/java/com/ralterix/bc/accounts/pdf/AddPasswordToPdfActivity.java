/*
 * Reuses PdfToolActivity's pick, copy and background write, adding a password field. run reads and
 * checks the password on the main thread and keeps it in a field before handing over to super.run.
 * The background task then calls write, which loads the first picked file, protects it and saves
 * it as a new file.
 */
package com.ralterix.bc.accounts.pdf;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.xr.funxingshun.R;

import java.io.File;
import java.io.IOException;

/**
 * Picks a PDF and writes a copy that opens only with the typed password (AES, 128 bits).
 */
public class AddPasswordToPdfActivity extends PdfToolActivity {
    private EditText passwordEdit;
    /**
     * Set by run just before the write task starts, and read by write on the background thread.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One PDF at a time, since multiple is false.
        setUp(R.string.pdf_title_add_password, "application/pdf", false, R.string.pdf_pick, R.string.pdf_encrypt);
        passwordEdit = findViewById(R.id.pdfPasswordEdit);
        // This tool makes the field visible in the shared tool layout.
        passwordEdit.setVisibility(View.VISIBLE);
    }

    /** An empty password writes nothing. */
    @Override
    protected void run() {
        password = passwordEdit.getText().toString();
        if (password.isEmpty()) {
            Toast.makeText(this, R.string.pdf_password_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        super.run();
    }

    @Override
    protected String write(File outDir) throws IOException {
        File out = new File(outDir, "protected_" + System.currentTimeMillis() + ".pdf");
        // picked holds at least one file here, because the run button is enabled only after a
        // successful pick.
        try (PDDocument document = PDDocument.load(picked.get(0))) {
            // The same string serves as both owner and user password; AccessPermission's
            // no-argument constructor grants every permission.
            StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
            policy.setEncryptionKeyLength(128);
            policy.setPreferAES(true);
            // protect sets up the encryption, which is applied when save writes the file.
            document.protect(policy);
            document.save(out);
        }
        return getString(R.string.pdf_written_to, out.getAbsolutePath());
    }
}
