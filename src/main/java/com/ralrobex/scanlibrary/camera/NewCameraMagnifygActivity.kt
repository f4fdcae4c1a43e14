/*
 * A photo passes through takePhoto, onActivityResult, the save, recognizeFile, the token observer
 * and recognize, and its answer comes back through the LiveData observers into resultView.
 * imagePath links the two halves: recognizeFile sets it before asking for a token, and recognize
 * clears it on use, so each saved photo is sent once. onResume and onPause switch camera.i.d on
 * and off around the visible period, and the tap listener works through the same camera object.
 */
package com.ralrobex.scanlibrary.camera

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import callbacks.PictureHideCallback
import com.xr.funxingshun.R
import ocr.OcrViewModel
import tasks.RunnableRouter

/**
 * Recognition screen: takes a photo with the device's camera app, saves it off the main thread
 * (RunnableRouter kind 13), gets a token and sends the file to the recognition service by mode
 * (11 red wine, any other a classify type of OcrViewModel), then shows the results or the error.
 * A tap on the photo area focuses there (RunnableRouter kind 12) and shows the focus ring.
 */
class NewCameraMagnifygActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_MODE = "mode"
        private const val EXTRA_FLAG = "flag"
        /**
         * Request code of the capture intent; onActivityResult ignores any other code.
         */
        private const val REQUEST_CAPTURE = 1

        /**
         * Opens the screen without asking for a photo at once.
         */
        fun start(context: Context, mode: Int) {
            startWithFlag(context, mode, false)
        }

        /** flag true asks the camera app for a photo as soon as the screen opens. */
        fun startWithFlag(context: Context, mode: Int, flag: Boolean) {
            val intent = Intent(context, NewCameraMagnifygActivity::class.java)
            intent.putExtra(EXTRA_MODE, mode)
            intent.putExtra(EXTRA_FLAG, flag)
            context.startActivity(intent)
        }
    }

    /** Set once the photo has been handed to the background save. */
    var hideStarted = false
    /**
     * Cleared together with hideStarted whenever a new photo is asked for.
     */
    var bitmapReady = false
    /**
     * Nullable because it comes from findViewById; the tap listener reaches it through ?. so
     * focusing still runs without it.
     */
    var focusImageView: FocusImageView? = null

    private val camera = o.j_2()
    private var mode = 0
    private var imagePath: String? = null
    private lateinit var viewModel: OcrViewModel
    private lateinit var photoView: ImageView
    private lateinit var resultView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_camera_magnify)
        // A missing extra gives mode 0, which recognize sends as classify type 0.
        mode = intent.getIntExtra(EXTRA_MODE, 0)
        photoView = ActivityCompat.requireViewById(this, R.id.photo_view)
        resultView = ActivityCompat.requireViewById(this, R.id.result_text)
        focusImageView = findViewById(R.id.focus_view)
        ActivityCompat.requireViewById<View>(this, R.id.capture_button).setOnClickListener { takePhoto() }
        listenForFocusTaps(ActivityCompat.requireViewById(this, R.id.photo_area))

        // Scoped to this activity, so the same view model outlives a rotation and its LiveData
        // re-delivers the last value to the new observers below.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(OcrViewModel::class.java)
        // A token re-delivered after recreation finds imagePath null, so recognize sends nothing;
        // a null token is passed on as a null access token.
        viewModel.tokenLiveData.observe(this) { token -> recognize(token?.getAccess_token()) }
        // Each item becomes one line: the name, or else the keyword, then the score, or else the
        // probability. An item with keyword "cat", probability 0.9 and no name or score shows "cat
        // 0.9".
        viewModel.discernInfoLiveData.observe(this) { list ->
            resultView.text = if (list.isNullOrEmpty()) getString(R.string.ocr_no_result)
            else list.joinToString("\n") { "${it.getName() ?: it.getKeyword()}  ${it.getScore() ?: it.getProbability()}" }
        }
        // With no wine, or no Chinese name, the no-result text shows; otherwise the non-empty
        // fields appear one per line.
        viewModel.redWineLiveData.observe(this) { wine ->
            resultView.text = if (wine == null || wine.getWineNameCn().isNullOrEmpty()) getString(R.string.ocr_no_result)
            else listOf(wine.getWineNameCn(), wine.getClassifyByColor(), wine.getCountryCn(), wine.getGrapeCn())
                .filter { !it.isNullOrEmpty() }.joinToString("\n")
        }
        viewModel.errorLiveData.observe(this) { message -> resultView.text = message }

        // The null check keeps a recreated screen from asking the camera app again.
        if (savedInstanceState == null && intent.getBooleanExtra(EXTRA_FLAG, false)) {
            takePhoto()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set while the screen is resumed, and cleared in onPause before the superclass call.
        camera.i.d = true
    }

    override fun onPause() {
        camera.i.d = false
        super.onPause()
    }

    private fun takePhoto() {
        // Both flags start over for the new photo.
        hideStarted = false
        bitmapReady = false
        // Without EXTRA_OUTPUT the camera app returns only a small bitmap in the "data" extra,
        // which onActivityResult reads.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val bitmap = data?.getParcelableExtra<Bitmap>("data")
        // A cancelled capture, another request or a missing bitmap leaves the screen as it was.
        if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK || bitmap == null) {
            return
        }
        photoView.setImageBitmap(bitmap)
        resultView.setText(R.string.ocr_recognizing)
        // The bitmap goes to RunnableRouter kind 13 with a callback holding this activity.
        RunnableRouter(PictureHideCallback(this), bitmap, 13).run()
    }

    /** Called on the main thread once the photo is in the JPEG file at path. */
    fun recognizeFile(path: String) {
        // Stored before the token request so the token observer finds the path waiting.
        imagePath = path
        viewModel.requestToken(getString(R.string.ocr_api_key), getString(R.string.ocr_secret_key))
    }

    private fun recognize(token: String?) {
        val path = imagePath ?: return
        // Cleared so that a second token arrival cannot send the same photo again.
        imagePath = null
        // Mode 11 asks the red-wine service; any other mode is passed as the classify type, so
        // mode 3 calls classifyImage(token, path, 3).
        if (mode == 11) {
            viewModel.recognizeRedWine(token, path, 11)
        } else {
            viewModel.classifyImage(token, path, mode)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun listenForFocusTaps(area: View) {
        // Returning true for every event keeps the gesture coming to this listener. Only ACTION_UP
        // acts, so a drag focuses once, where the finger lifts.
        area.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                focusImageView?.startFocus(event.x, event.y)
                // Tap position as fractions of the area: (540, 960) in a 1080 × 1920 area gives
                // (0.5, 0.5).
                val future = camera.i.startFocusAndMetering(event.x / area.width, event.y / area.height)
                // Kind 12 gets the returned future and this activity, and runs on a new thread,
                // off the main thread.
                Thread(RunnableRouter(future, this, 12)).start()
            }
            true
        }
    }
}
