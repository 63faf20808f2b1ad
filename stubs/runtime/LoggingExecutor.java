// Stand-in for Google DataTransport's logging executor (package-private in the served transport-runtime).
package runtime;

import java.util.concurrent.ExecutorService;

/** Holds the executor that runs the tasks. */
public class LoggingExecutor {
    public final ExecutorService delegate;

    public LoggingExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }
}
