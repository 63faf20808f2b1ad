/*
 * Wraps a context for the daily reminder. It carries the number of tasks to report and registers
 * the channel in its constructor, so a notification posted under CHANNEL_ID has a channel to go
 * to.
 */
package notifier;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;

import com.galviro.combapu.R;

/**
 * Context for the daily reminder notification: holds the number of tasks to report and makes
 * sure the notification channel exists.
 */
public class NotificationHelper extends ContextWrapper {
    /**
     * Channel settings belong to this id, so changing it makes a new channel with default settings
     * instead of reusing the user's settings.
     */
    public static final String CHANNEL_ID = "daily_reminder";

    public final int taskCount;
    public NotificationManager notificationManager;

    public NotificationHelper(Context base, int taskCount) {
        super(base);
        this.taskCount = taskCount;
        // Creating an existing channel again changes nothing, so this runs on every alert.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.notification_title),
                NotificationManager.IMPORTANCE_DEFAULT);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
    }
}
