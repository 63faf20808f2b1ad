/*
 * Lets a room row hand every click back to one handler, with both positions and the task.
 */
package callback;

import android.view.View;

import model.RecordedEntry;

/** Clicks on a room row (title, add-task button) or on one of its tasks, handled by Home. */
public interface HomeClickListener {
    void handleTaskClick(View view, int taskPosition, int buttonPosition, RecordedEntry task, Boolean isLongPress);
}
