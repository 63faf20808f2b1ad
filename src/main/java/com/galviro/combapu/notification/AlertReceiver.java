package com.galviro.combapu.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;

import androidx.core.app.NotificationCompat;

import app.core.ServiceFactory;

import score.CleanlinessCalculator;

import com.galviro.combapu.R;
import com.galviro.combapu.activities.SplashActivity;

import data.EntryRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import model.House;
import model.RecordedEntry;

import notifier.NotificationHelper;

/**
 * Runs when the daily alert fires. It refreshes cleanliness, counts due entries in all houses,
 * posts at most one notification, and always schedules the next alert.
 */
public class AlertReceiver extends BroadcastReceiver {
    public SharedPreferences prefs;
    public EntryRepository database;

    @Override
    public final void onReceive(Context c, Intent intent) {

        prefs = PreferenceManager.getDefaultSharedPreferences(c);
        // Notifications default to on. When they are off, the update still runs and the next alert
        // is still scheduled.
        boolean notificationsEnabled = prefs.getBoolean("notifications", true);
        Context context = c.getApplicationContext();
        database = new EntryRepository(c);

        // update all the houses with all the entries
        CleanlinessCalculator updater = new CleanlinessCalculator(c);
        // Runs on every alert before the counting below, whether or not a notification is posted.
        updater.update(database);

        // update the variables to compare the task dates with

        Calendar calendarNow = Calendar.getInstance(TimeZone.getDefault());
        // Defaults to 1; houses 0 to houseCount - 1 are loaded below.
        int houseCount = prefs.getInt("createdHouses", 1);

        // calendarNow start of day
        calendarNow.set(Calendar.HOUR_OF_DAY, 0);
        calendarNow.set(Calendar.MINUTE, 0);
        calendarNow.set(Calendar.SECOND, 0);
        calendarNow.set(Calendar.MILLISECOND, 0);
        // This is the start of tomorrow: today's local midnight plus one day. Dates strictly
        // before it count as due, and that includes overdue ones.
        long endOfDay = calendarNow.getTimeInMillis() + DateUtils.DAY_IN_MILLIS;

        int todoCount = 0;

        // iterate through all the houses
        for (int i = 0; i < houseCount; i++) {

            // iterate through all the rooms of all the floors
            ArrayList<House> houseArrayList = database.loadRooms(i);
            for (int j = 0; j < houseArrayList.size(); j++) {

                ArrayList<RecordedEntry> tasks = houseArrayList.get(j).getEntries();
                for (int k = 0; k < tasks.size(); k++) {

                    RecordedEntry task = houseArrayList.get(j).getEntries().get(k);
                    if ((task.getStatus() != null && task.getStatus().equals("todo"))
                            || (task.getDueTime() != 0 && task.getDueTime() < endOfDay)) {
                        // this task is of type "todo" or is due before the end of today
                        todoCount++;
                    }
                }
            }

        }
        // notify if notifications are enabled and something has to be done
        if (notificationsEnabled && todoCount > 0) {
            NotificationHelper notificationHelper = new NotificationHelper(c, todoCount);
            String taskText;
            // The singular string is used only for exactly one task; zero never reaches here.
            if (notificationHelper.taskCount == 1) {
                taskText = notificationHelper.taskCount + " " + context.getString(R.string.notification_sing2);
            } else {
                taskText = notificationHelper.taskCount + " " + context.getString(R.string.notification_plur2);
            }
            CharSequence contentText = taskText;
            Intent contentIntent = new Intent(notificationHelper, SplashActivity.class);
            // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK
            // makes a tap start the app from the splash in a fresh task.
            contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Android 12 and later require a mutability flag on PendingIntents. Request code 0.
            PendingIntent contentPendingIntent = PendingIntent.getActivity(notificationHelper, 0, contentIntent,
                    PendingIntent.FLAG_IMMUTABLE);
            String channelId = NotificationHelper.CHANNEL_ID;
            // The manager is fetched once and cached on the helper.
            if (notificationHelper.notificationManager == null) {
                notificationHelper.notificationManager = (NotificationManager) notificationHelper.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            NotificationManager mNotificationManager = notificationHelper.notificationManager;
            // Auto-cancel removes the notification when it is tapped.
            Notification notification = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_brush)
                    .setContentTitle(context.getString(R.string.notification_title))
                    .setContentText(contentText)
                    .setContentIntent(contentPendingIntent)
                    .setAutoCancel(true)
                    .build();
            // Fixed id 1, so each alert replaces the previous notification instead of adding
            // another.
            mNotificationManager.notify(1, notification);
        }

        // Rescheduled on every run, including when notifications are off or nothing is due, so the
        // daily chain never stops here.
        ServiceFactory.scheduleDailyAlert(context);
    }
}
