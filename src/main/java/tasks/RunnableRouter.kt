/*
 * A single Runnable carries a target, an optional payload and a kind. When run, it dispatches on
 * kind to one static helper, which casts target and payload to the types it expects. The helpers
 * serve camera work: running a task for a serial executor, submitting capture requests, an
 * auto-exposure precapture trigger, detaching use cases and closing the camera, removing a capture
 * session, saving and copying an image, and handing on surfaces. Two helpers serve
 * NewCameraMagnifygActivity's picture hiding and focus results.
 */
package tasks

import android.graphics.Bitmap
import android.hardware.camera2.CaptureRequest
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import androidx.camera.view.`PreviewView$a`
import callbacks.PictureHideCallback
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.ralrobex.scanlibrary.camera.PictureSaveTask
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.RejectedExecutionException
import o.a1_2
import o.e1_2
import o.j0_2
import o.v0_2
import u.g1_2
import u.j1_2
import u.o1
import u.`p1_2$b`
import u.x1_2
import u.y1_2
import u.z_2
import v.s0_2
import v.w0_2

class RunnableRouter : Runnable {
    // Runs the task selected by kind
    override fun run() {
        // Kind 12 has no branch, so it, like any kind outside 0 to 11 and 13, runs
        // handleFocusResult.
        when (kind) {
            0 -> {
                runSerialTask(target, payload)
                return
            }

            1 -> {
                submitCaptureRequests(target, payload)
                return
            }

            2 -> {
                triggerAePrecapture(target, payload)
                return
            }

            3 -> {
                notifyConfig(target, payload)
                return
            }

            4 -> {
                detachUseCases(target, payload)
                return
            }

            5 -> {
                removeCaptureSession(target, payload)
                return
            }

            6 -> {
                completeCallback(target, payload)
                return
            }

            7 -> {
                saveImage(target, payload)
                return
            }

            8 -> {
                copyToDestination(target, payload)
                return
            }

            9 -> {
                notifyObserver(target, payload)
                return
            }

            10 -> {
                provideSurface(target, payload)
                return
            }

            11 -> {
                onSurfaceRequested(target, payload)
                return
            }

            13 -> {
                hidePicture(target, payload)
                return
            }

            else -> {
                handleFocusResult(target, payload)
                return
            }
        }
    }

    constructor(target: Any?, payload: Any?, kind: Int) {
        this.target = target
        this.payload = payload
        this.kind = kind
    }

    val kind: Int
    val target: Any?
    val payload: Any?

    companion object {
        @JvmStatic
        fun runSerialTask(target: Any?, payload: Any?) {
            val executor = target as e.s_2.a_2
            val task = payload as Runnable
            // executor.a() runs after the task whether the task returns or throws.
            try {
                task.run()
            } finally {
                executor.a()
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun submitCaptureRequests(target: Any?, payload: Any?) {
            (target as o.j_2).t(payload as List<v.t_2>)
        }

        @JvmStatic
        fun triggerAePrecapture(target: Any?, payload: Any?) {
            val control = target as o.j_2
            val completer = payload as g0.b_2.a_2?
            val focusControl = control.i
            // When focusControl.d is false, the completer, if any, is failed with "Camera is not
            // active." and no request is sent.
            if (!focusControl.d) {
                completer?.c(u.j_2.a_2("Camera is not active."))
                return
            }
            val builder = v.t_2.a_2()
            builder.c = 1
            builder.e = true
            val options = s0_2.B()
            val key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER
            // The option name is the fixed prefix plus the key's name, giving
            // "camera2.captureRequest.option.android.control.aePrecaptureTrigger".
            val optionName = "camera2.captureRequest.option." + key.name
            // The trigger value START is stored under that option with OPTIONAL priority.
            options.D(
                v.b_2<Any>(optionName, Any::class.java, key),
                v.w_2.c_2.OPTIONAL,
                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
            )
            builder.c(n.a_2(w0_2.A(options)))
            // The completer goes with the request, so it is settled from v0_2 rather than here.
            builder.b(v0_2(focusControl, completer))
            // The request is sent as a one-element list through the same t call that
            // submitCaptureRequests uses.
            focusControl.a.t(Collections.singletonList(builder.d()))
        }

        @JvmStatic
        fun notifyConfig(target: Any?, payload: Any?) {
            (target as v.e_2).c(payload as w.i_2)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun detachUseCases(target: Any?, payload: Any?) {
            val camera = target as o.o_2
            val useCases = payload as Collection<y1_2>
            val detached = ArrayList<y1_2>()
            for (useCase in useCases) {
                // Only use cases that camera.a.c accepts under the key f() plus hashCode() are
                // removed from camera.a.b and collected. Others are left unchanged.
                if (camera.a.c(useCase.f() + useCase.hashCode())) {
                    val useCaseId = useCase.f() + useCase.hashCode()
                    camera.a.b.remove(useCaseId)
                    detached.add(useCase)
                }
            }
            // With nothing detached the method ends here, and the camera state is untouched.
            if (!detached.isEmpty()) {
                camera.p(
                    "Use cases [" + TextUtils.join(", ", detached) + "] now DETACHED for camera",
                    null
                )
                for (useCase in detached) {
                    // A single detached o1 is enough to clear camera.f.h, so the loop stops at the
                    // first one.
                    if (useCase is o1) {
                        camera.f.h = null
                        break
                    }
                }
                camera.m()
                // When camera.a.b() is still non-empty after detaching, the camera stays open; u()
                // is also called when camera.d is 4.
                if (!camera.a.b().isEmpty()) {
                    camera.A()
                    camera.x(false)
                    if (camera.d == 4) {
                        camera.u()
                        return
                    }
                    return
                }
                camera.f.m()
                camera.x(false)
                camera.f.s(false)
                camera.l = j0_2()
                camera.p("Closing camera.", null)
                // The close path branches on the mapped state. State 1 checks camera.j == null and
                // moves to 1. State 3 moves to 5 and calls n(false). States 2 and 5 move to 5, and
                // call q() only when camera.g.a() returned true. Any other state is logged and
                // ignored.
                val state = o.p_2.c(camera.d)
                if (state != 1) {
                    if (state != 2) {
                        if (state == 3) {
                            camera.y(5)
                            camera.n(false)
                            return
                        } else if (state != 5) {
                            camera.p("close() ignored due to being in state: " + b3.h_2.k(camera.d), null)
                            return
                        }
                    }
                    val closing = camera.g.a()
                    camera.y(5)
                    if (closing) {
                        t7.e_2.k(camera.s(), null)
                        camera.q()
                        return
                    }
                    return
                }
                t7.e_2.k(camera.j == null, null)
                camera.y(1)
                return
            }
        }

        @JvmStatic
        fun removeCaptureSession(target: Any?, payload: Any?) {
            val session = target as e1_2
            val callback = payload as a1_2
            val repository = session.b
            // Both collections are changed while holding repository.b, and the callback is invoked
            // afterwards, outside the lock.
            synchronized(repository.b) {
                repository.c.remove(session)
                repository.d.remove(session)
            }
            session.f.m(callback)
        }

        @JvmStatic
        fun completeCallback(target: Any?, payload: Any?) {
            (target as t.c_2).b(payload as g0.b_2.a_2)
        }

        @JvmStatic
        fun saveImage(target: Any?, payload: Any?) {
            val request = target as u.s0_2.g_2
            val image = payload as u.e1_2
            val saveRequest = request.e as u.u0_2
            // A g1_2 is built from the image and the request's fields and run on saveRequest.e.n;
            // kind 8 later receives that g1_2 as its target.
            saveRequest.e.n.execute(
                g1_2(
                    image, saveRequest.a, image.x().d(), saveRequest.b, saveRequest.e.F,
                    saveRequest.c
                )
            )
        }

        @JvmStatic
        fun copyToDestination(target: Any?, payload: Any?) {
            val saver = target as g1_2
            val tempFile = payload as File
            var error: g1_2.b_2? = null
            var message: String? = null
            var cause: Exception? = null
            try {
                val config = saver.c
                val destination = config.a
                // With no destination, nothing is written, yet the success callback below still
                // runs.
                if (destination != null) {
                    // The file is held under an exclusive channel lock while saver.a copies into
                    // it. If the copy throws, use() closes the stream, and closing the channel
                    // releases the lock.
                    FileOutputStream(destination).use { stream ->
                        val lock = stream.channel.lock()
                        saver.a(tempFile, stream)
                        lock.release()
                    }
                }
            } catch (ioException: IOException) {
                cause = ioException
                error = g1_2.b_2.FILE_IO_FAILED
                message = "Failed to write destination file."
            } catch (argumentException: IllegalArgumentException) {
                cause = argumentException
                error = g1_2.b_2.FILE_IO_FAILED
                message = "Failed to write destination file."
            } finally {
                // The temporary file is deleted on success and on failure alike.
                tempFile.delete()
            }
            // On failure only the error callback runs; the success callback is skipped.
            if (error != null) {
                saver.b(error, message, cause)
                return
            }
            try {
                saver.d.execute(o.i_2(saver, null, 6))
            } catch (rejected: RejectedExecutionException) {
                j1_2.b(
                    "ImageSaver",
                    "Application executor rejected executing OnImageSavedCallback.onImageSaved callback. Skipping.",
                    null
                )
            }
        }

        @JvmStatic
        fun notifyObserver(target: Any?, payload: Any?) {
            val source = target as `p1_2$b`
            (payload as v.j0_2.a_2).b(source.`this$0`)
        }

        @JvmStatic
        fun provideSurface(target: Any?, payload: Any?) {
            (target as a1.a_2).b(u.f_2(4, payload as Surface))
        }

        @JvmStatic
        fun onSurfaceRequested(target: Any?, payload: Any?) {
            val provider = target as `PreviewView$a`
            (provider.`this$0`.h as `PreviewView$a`).a(payload as x1_2)
        }

        @JvmStatic
        fun hidePicture(target: Any?, payload: Any?) {
            val callback = target as PictureHideCallback
            val bitmap = payload as Bitmap
            // The bitmap is saved on a new thread. The flags below are set at once on the calling
            // thread, so they can be true before the save finishes.
            Thread(PictureSaveTask(callback, bitmap)).start()
            val activity = callback.activity
            activity.hideStarted = true
            activity.bitmapReady = true
        }

        @JvmStatic
        fun handleFocusResult(target: Any?, payload: Any?) {
            val future = target as a8.a_2
            val activity = payload as NewCameraMagnifygActivity
            try {
                // result.a decides between the success and failure animation on the focus view.
                val result = future.get() as z_2
                if (result.a) {
                    activity.focusImageView!!.onFocusSuccess()
                } else {
                    activity.focusImageView!!.onFocusFailed()
                }
            } catch (ex: Exception) {
                Log.e("CameraMagnifygActivity", ex.toString())
            }
        }
    }
}
