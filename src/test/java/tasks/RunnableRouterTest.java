/*
 * Drives RunnableRouter through the kind codes it dispatches on. Each test builds the target and
 * payload that one kind expects, runs the router, and checks the side effect left on those
 * objects. The static run helper builds a router from (target, payload, kind) and runs it on the
 * calling thread, so each assertion can follow at once. Kinds 0, 1, 3, 5, 6, 9, 10 and 11 share
 * one test, while kind 2, kind 4, and kinds 7 and 8 each get their own test with their
 * preconditions and failure paths.
 */
package tasks;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.view.Surface;
import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$a;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.ExecutionException;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RunnableRouterTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * run() is called directly rather than through an executor, so anything the routed work throws
   * reaches the caller, which the kind 0 assertThrows depends on.
   */
  static void run(Object target, Object payload, int kind) { new RunnableRouter(target, payload, kind).run(); }

  @Test
  public void passThroughKinds() throws Exception {
    var seen = new ArrayList<>();
    // The final assertion expects "next" first in seen, so the kind 0 run must still drain this
    // queued item even though its payload throws.
    var serial = new e.s_2(Runnable::run);
    serial.queue.add(() -> seen.add("next"));
    assertThrows(IllegalStateException.class, () -> run(serial.worker, (Runnable) () -> { throw new IllegalStateException(); }, 0));
    var control = new o.j_2();
    List<v.t_2> requests = List.of(new v.t_2(1, true, List.of(), List.of()));
    run(control, requests, 1);
    assertEquals(requests, control.submitted);
    var listener = new v.e_2();
    var config = new w.i_2();
    run(listener, config, 3);
    assertSame(config, listener.a);
    var repo = new o.e1_2.Repository();
    var session = new o.e1_2(repo, seen::add);
    repo.c.add(session);
    repo.d.add(session);
    // The session is both target and payload; it must leave both repo lists, and seen::add
    // receives it, which makes it the second entry of seen.
    run(session, session, 5);
    assertTrue(repo.c.isEmpty() && repo.d.isEmpty());
    var options = new t.c_2();
    var older = new g0.b_2.a_2();
    // Kind 6 replaces options.a, and the holder it replaces must then complete exceptionally, as
    // the get below asserts.
    options.a = older;
    run(options, new g0.b_2.a_2(), 6);
    assertThrows(ExecutionException.class, older.a::get);
    run(new u.p1_2$b(options), (v.j0_2.a_2) seen::add, 9);
    var surface = new Surface(new SurfaceTexture(false));
    // The lambda records r.b only when r.a is 4, so finding the surface last in seen shows that
    // kind 10 delivers it with that value; any other value would add null and break the list
    // equality.
    run((a1.a_2) r -> seen.add(r.a == 4 ? r.b : null), surface, 10);
    assertEquals(List.of("next", session, options, surface), seen);
    var view = new PreviewView();
    view.h = new PreviewView$a(view);
    var request = new u.x1_2();
    // A fresh PreviewView$a is the target rather than view.h, yet the request must still end up in
    // view.i.
    run(new PreviewView$a(view), request, 11);
    assertSame(request, view.i);
  }

  @Test
  public void aePrecaptureNeedsActiveCamera() throws Exception {
    var control = new o.j_2();
    var done = new g0.b_2.a_2();
    // Before s(true), both calls, including the one with a null payload, must return normally, and
    // the first payload fails with "Camera is not active."
    run(control, done, 2);
    run(control, null, 2);
    assertEquals("Camera is not active.", assertThrows(ExecutionException.class, done.a::get).getCause().getMessage());
    control.s(true);
    // After s(true), exactly one request is submitted: template 1 on the repeating surface,
    // carrying the AE precapture trigger START at OPTIONAL priority.
    run(control, done = new g0.b_2.a_2(), 2);
    v.t_2 r = control.submitted.get(0);
    assertTrue(control.submitted.size() == 1 && r.templateType == 1 && r.useRepeatingSurface);
    v.w0_2 opts = (v.w0_2) r.options.get(0).a;
    v.b_2<?> key = opts.values.keySet().iterator().next();
    assertEquals("camera2.captureRequest.option.android.control.aePrecaptureTrigger", key.a);
    assertEquals(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START, opts.values.get(key));
    assertEquals(v.w_2.c_2.OPTIONAL, opts.priorities.get(key));
    // The test expects done to finish only once the request's callback reports completion.
    r.callbacks.get(0).onCaptureCompleted();
    assertTrue(done.a.isDone());
  }

  @Test
  public void detachUseCasesClosesByState() {
    // state before -> after detaching the last use case; the third has a reopen scheduled
    int[][] cases = {{2, 1}, {4, 1}, {3, 1}, {3, 5}, {8, 8}};
    for (int[] c : cases) {
      o.o_2 cam = camera(c[0]);
      // Only the third case gets a scheduled reopen; it is the one that turns state 3 into 1,
      // while the fourth case, with nothing scheduled, turns state 3 into 5.
      if (c == cases[2]) cam.g.scheduled = () -> {};
      run(cam, cam.a.b(), 4);
      assertEquals(c[1], cam.d);
      // Whatever the starting state, detaching must clear f.h, leave f.i.d false and empty the
      // use-case map.
      assertTrue(cam.f.h == null && !cam.f.i.d && cam.a.b.isEmpty());
    }
    o.o_2 cam = camera(4);
    u.y1_2 other = new u.y1_2("ImageCapture"), preview = cam.a.b().iterator().next();
    cam.a.b.put("ImageCapture" + other.hashCode(), other);
    // Detaching only the preview while ImageCapture stays attached keeps state 4, clears f.h, and
    // opens l with just the remaining use case.
    run(cam, List.of(preview), 4);
    assertTrue(cam.f.h == null && cam.l.opened && cam.d == 4 && cam.l.a.equals(List.of(other)));
  }

  /**
   * Gives every detach case the same start: one Preview keyed by "Preview" plus its hash code, f.h
   * set to 4:3, f.s(true) called, and the requested state.
   */
  static o.o_2 camera(int state) {
    var cam = new o.o_2();
    var preview = new u.o1();
    cam.a.b.put("Preview" + preview.hashCode(), preview);
    cam.d = state;
    cam.f.h = new Rational(4, 3);
    cam.f.s(true);
    return cam;
  }

  @Test
  public void saveAndCopyImage() throws Exception {
    List<Object> io = new ArrayList<>(), told = new ArrayList<>();
    var cb = new u.g1_2.Callback() {
      public void a(File saved) { told.add(saved == null ? "none" : saved); }
      public void b(u.g1_2.b_2 error, String message, Throwable cause) { told.add(message); }
    };
    File dest = tmp.newFile(), temp = tmp.newFile();
    var image = new u.e1_2(new byte[0], 90);
    // Kind 7 writes nothing itself; it hands io::add a u.g1_2 that carries the image, the
    // 90-degree rotation and quality 95.
    run(new u.s0_2.g_2(new u.u0_2(new u.s0_2(io::add, Runnable::run), new u.s0_2.OutputOptions(dest), 95, cb)), image, 7);
    u.g1_2 saver = (u.g1_2) io.get(0);
    assertTrue(saver.image == image && saver.rotationDegrees == 90 && saver.jpegQuality == 95);
    Files.write(temp.toPath(), new byte[]{7, 8});
    // Kind 8 copies the bytes of temp into dest and deletes temp; with Runnable::run as executor
    // the callback reports dest at once.
    run(saver, temp, 8);
    assertArrayEquals(new byte[]{7, 8}, Files.readAllBytes(dest.toPath()));
    assertFalse(temp.exists());
    // A directory as destination fails with "Failed to write destination file.", yet the temp file
    // is still deleted.
    run(new u.g1_2(image, new u.s0_2.OutputOptions(tmp.getRoot()), 0, 0, Runnable::run, cb), temp = tmp.newFile(), 8);
    assertFalse(temp.exists());
    // With a null destination the success callback receives null, recorded as "none", the third
    // entry of told.
    run(new u.g1_2(image, new u.s0_2.OutputOptions(null), 0, 0, Runnable::run, cb), tmp.newFile(), 8);
    assertEquals(List.of(dest, "Failed to write destination file.", "none"), told);
  }
}
