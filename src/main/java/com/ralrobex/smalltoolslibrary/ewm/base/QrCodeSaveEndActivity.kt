/*
 * Shows the screen that follows saving a QR code. It fills the file-name field from the
 * "fileNameTemp" extra and keeps the "savePath" extra. It wires the saved-location text to
 * ViewClickHandler kind 24 and the finish text to ClickRouter kind 1, which finishes this
 * activity.
 */
package com.ralrobex.smalltoolslibrary.ewm.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import callbacks.ViewClickHandler
import com.xr.funxingshun.R
import common.BaseActivity
import listeners.ClickRouter

class QrCodeSaveEndActivity : BaseActivity() {
    var fileNameEdit: EditText? = null
    var savedLocalTv: TextView? = null
    var finishTv: TextView? = null
    var savePath = ""
    var previewImage: ImageView? = null

    @SuppressLint("MissingInflatedId")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrcode_save_end)

        fileNameEdit = findViewById(R.id.edit)
        savedLocalTv = findViewById(R.id.savedLocalTv)
        finishTv = findViewById(R.id.finishTv)
        previewImage = findViewById(R.id.showIv)

        // Both extras must be present. A missing one comes back as null, and the cast to String
        // then throws inside onCreate.
        val fileName = getIntent().getStringExtra("fileNameTemp") as String
        if (fileNameEdit != null) {
            fileNameEdit!!.setText(fileName)
        }

        savePath = getIntent().getStringExtra("savePath") as String
        if (savedLocalTv != null) {
            savedLocalTv!!.setOnClickListener(ViewClickHandler(this, 24))
        }
        if (finishTv != null) {
            finishTv!!.setOnClickListener(ClickRouter(this, 1))
        }

    }

}
