/*
 * Carries the recognition activity from the save task back to the screen and forwards the saved
 * photo's path to its recognizeFile method.
 */
package callbacks;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

/**
 * Receives the photo of the recognition screen once it has been saved to a file (see
 * RunnableRouter kind 13 and PictureSaveTask).
 */
public final class PictureHideCallback {
    public final NewCameraMagnifygActivity activity;

    public PictureHideCallback(NewCameraMagnifygActivity activity) {
        this.activity = activity;
    }

    /** Main thread: the photo is in the JPEG file at path; the screen recognises it. */
    public void onPictureSaved(String path) {
        // The path is passed on as given; nothing here checks that the file exists.
        activity.recognizeFile(path);
    }
}
