// Stand-in for Google DataTransport's logging executor (not served by any registry).
package runtime;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** Runs tasks on the given executor and logs a task's failure instead of losing the thread. */
public class LoggingExecutor implements Executor {
    public final ExecutorService delegate;

    public LoggingExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(() -> {
            try {
                command.run();
            } catch (Exception e) {
                Log.e("Executor", "Background execution failure.", e);
            }
        });
    }
}
