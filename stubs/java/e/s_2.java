// Plain stand-in for the device camera library (CameraX): replaces its sequential executor.
package e;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs the tasks given to it one at a time, in order, on the delegate executor. */
public class s_2 implements Executor {
    public final Executor delegate;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final a_2 worker = new a_2();
    private boolean running;

    public s_2(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (this) {
            queue.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        worker.a();
    }

    /** The worker that moves on to the next task once the current one is done. */
    public class a_2 {
        /** Hands the next queued task to the delegate, or goes idle when the queue is empty. */
        public void a() {
            Runnable next;
            synchronized (s_2.this) {
                next = queue.poll();
                running = next != null;
            }
            if (next != null) {
                delegate.execute(() -> {
                    try {
                        next.run();
                    } finally {
                        a();
                    }
                });
            }
        }
    }
}
