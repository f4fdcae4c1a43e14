/*
 * Drives the camera magnify screen end to end under Robolectric. Each test starts a
 * RecognitionService from the app's key and secret strings and points HttpManager.baseUrl at it.
 * open builds a plain host activity, lets the Companion helpers start the screen from it, then
 * rebuilds the screen from the intent the host recorded, so the extras those helpers put are the
 * ones under test. Tests feed the screen a capture result and poll the main looper until the
 * result text changes; tearDown stops the service after each test.
 */
package com.ralrobex.scanlibrary.camera;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.xr.funxingshun.R;
import host.RecognitionService;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import ocr.HttpManager;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import tasks.RunnableRouter;

@RunWith(RobolectricTestRunner.class)
public class NewCameraMagnifygActivityTest {
  RecognitionService service;

  @Before
  public void setUp() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    service = new RecognitionService(app.getString(R.string.ocr_api_key), app.getString(R.string.ocr_secret_key)).start();
    HttpManager.baseUrl = service.baseUrl();
  }

  @After
  public void tearDown() { service.stop(); }

  /**
   * Idles the main looper and sleeps 10 ms per round, up to 500 rounds (about five seconds), so
   * work posted from background threads gets delivered. It returns the final check rather than
   * failing, so callers decide whether to assert on it.
   */
  static boolean until(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(getMainLooper()).idle();
      Thread.sleep(10);
    }
    return done.getAsBoolean();
  }

  static NewCameraMagnifygActivity open(int mode, Boolean flag) {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // A null flag picks the start helper without a flag; otherwise startWithFlag passes the flag
    // on.
    if (flag == null) NewCameraMagnifygActivity.Companion.start(host, mode);
    else NewCameraMagnifygActivity.Companion.startWithFlag(host, mode, flag);
    // The intent comes from the host's shadow, so this throws a null pointer if neither helper
    // started an activity for result.
    return Robolectric.buildActivity(NewCameraMagnifygActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
  }

  static String shown(Activity a) throws InterruptedException {
    TextView t = a.findViewById(R.id.result_text);
    // The result of until is ignored here: if the text never leaves the in-progress value, that
    // value is returned and the caller's equality check fails instead.
    until(() -> !t.getText().toString().equals("识别中…"));
    return t.getText().toString();
  }

  static Intent photo() {
    // An 8×8 solid red bitmap under the "data" extra, the shape of an ACTION_IMAGE_CAPTURE
    // thumbnail result.
    Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    b.eraseColor(Color.RED);
    return new Intent().putExtra("data", b);
  }

  @Test
  public void photoIsRecognisedByMode() throws Exception {
    var a = open(3, null);
    var s = shadowOf(a);
    // With mode 3 and no flag the screen starts no capture by itself; the button click below is
    // what launches the camera intent.
    assertNull(s.getNextStartedActivityForResult());
    a.findViewById(R.id.capture_button).performClick();
    Intent capture = s.getNextStartedActivityForResult().intent;
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
    s.receiveResult(capture, Activity.RESULT_OK, photo());
    assertTrue(a.getHideStarted() && a.getBitmapReady());
    assertEquals("红色菜  1.0", shown(a));
  }

  @Test
  public void serviceErrorIsShown() throws Exception {
    // With the flag set, the capture intent is already pending right after setup, unlike the
    // unflagged case.
    var a = open(11, true);
    var s = shadowOf(a);
    Intent capture = s.getNextStartedActivityForResult().intent;
    // A cancelled result must not start hiding; only the later RESULT_OK does.
    s.receiveResult(capture, Activity.RESULT_CANCELED, null);
    assertFalse(a.getHideStarted());
    s.receiveResult(capture, Activity.RESULT_OK, photo());
    shadowOf(getMainLooper()).idle();
    // once the saved photo is handed on, spoil it so the service rejects the image
    for (int i = 0; i < 500 && shadowOf(getMainLooper()).isIdle(); i++) Thread.sleep(10);
    for (File f : a.getCacheDir().listFiles()) Files.write(f.toPath(), new byte[1]);
    assertEquals("识别失败", shown(a));
  }

  @Test
  public void focusRingShowsTheFocusResult() throws Exception {
    var a = open(1, false);
    var ring = a.getFocusImageView();
    // The ring's private paint is read by reflection because its colour is the only visible focus
    // outcome.
    Paint paint = ReflectionHelpers.getField(ring, "paint");
    View area = a.findViewById(R.id.photo_area);
    // One ACTION_UP at (10, 10) on the area makes the ring visible at once and green once focus
    // completes.
    area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
    assertEquals(View.VISIBLE, ring.getVisibility());
    assertTrue(until(() -> paint.getColor() == Color.GREEN));
    // The failed task is routed to the activity before the next touch at x = -5, and after it the
    // ring must end up invisible.
    a8.a_2 failed = new a8.a_2();
    failed.setException(new Exception());
    new RunnableRouter(failed, a, 12).run();
    area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -5, 10, 0));
    assertTrue(until(() -> ring.getVisibility() == View.INVISIBLE));
  }
}
