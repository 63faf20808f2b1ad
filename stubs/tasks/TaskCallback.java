// Stand-in for Play-services Tasks' Continuation (not served by any registry).
package tasks;

/** Runs when a task completes. */
public interface TaskCallback {
    Object then(TaskResult task);
}
