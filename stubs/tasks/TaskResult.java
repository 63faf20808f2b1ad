// Stand-in for Play-services Tasks' Task (not served by any registry).
package tasks;

/** The outcome of a task. */
public interface TaskResult {
    boolean isSuccessful();

    Exception getException();
}
