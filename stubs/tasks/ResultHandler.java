// Stand-in for Play-services Tasks' TaskCompletionSource (not served by any registry).
package tasks;

/** Completes a pending task with a result. */
public class ResultHandler {
}
