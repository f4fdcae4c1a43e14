// Plain stand-in for the device camera library (CameraX): replaces its listenable future.
package a8;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future completed once, with a value or an error. */
public class a_2 implements Future<Object> {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object value;
    private Throwable error;

    public synchronized boolean set(Object result) {
        if (isDone()) {
            return false;
        }
        value = result;
        done.countDown();
        return true;
    }

    public synchronized boolean setException(Throwable failure) {
        if (isDone()) {
            return false;
        }
        error = failure;
        done.countDown();
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return setException(new CancellationException());
    }

    @Override
    public synchronized boolean isCancelled() {
        // Failing the future through setException with a CancellationException also counts as
        // cancelled here, and get rethrows it as is; Guava-style futures, as CameraX uses, treat
        // that as a plain failure wrapped in ExecutionException.
        return error instanceof CancellationException;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private synchronized Object result() throws ExecutionException {
        if (error instanceof CancellationException) {
            throw (CancellationException) error;
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }
}
