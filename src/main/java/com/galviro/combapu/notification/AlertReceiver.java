package com.galviro.combapu.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.core.ServiceFactory;

import cleanliness.CleanlinessCalculator;

import com.galviro.combapu.R;
import com.galviro.combapu.activities.SplashActivity;

import database.EntryRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import model.House;
import model.RecordedEntry;

import notifier.NotificationHelper;

import x.a0_2;
import x.b0_2;
import x.r_2;
import x.s_2;
import x.t_2;
import x.u_2;
import x.v_2;
import x.w_2;
import x.x_2;
import x.y_2;
import x.z_2;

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
        boolean enable = prefs.getBoolean("notifications", true);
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
        // This is the start of tomorrow: today's local midnight plus 86,400,000 ms. Dates strictly
        // before it count as due, and that includes overdue ones.
        long endOfDay = calendarNow.getTimeInMillis() + 24 * 60 * 60 * 1000;

        int todoCount = 0;

        // iterate through all the houses
        for (int i = 0; i < houseCount; i++) {

            // iterate through all the rooms of all the floors
            ArrayList<House> houseArrayList = database.loadHouses(i);
            for (int j = 0; j < houseArrayList.size(); j++) {

                ArrayList<RecordedEntry> tasks = houseArrayList.get(j).getEntries();
                for (int k = 0; k < tasks.size(); k++) {

                    RecordedEntry task = houseArrayList.get(j).getEntries().get(k);
                    if ((task.getType() != null && task.getType().equals("todo"))
                            || (task.getDate() != 0 && task.getDate() < endOfDay)) {
                        // this task is of type "todo" or is due before the end of today
                        todoCount++;
                    }
                }
            }

        }
        // notify if notifications are enabled and something has to be done
        if (enable && todoCount > 0) {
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
            ArrayList<Object> actions = new ArrayList<>();
            ArrayList<Object> people = new ArrayList<>();
            ArrayList<Object> invisibleActions = new ArrayList<>();

            // assemble the platform notification step by step
            Notification n = new Notification();
            n.when = System.currentTimeMillis();
            n.audioStreamType = AudioManager.USE_DEFAULT_STREAM_TYPE;
            ArrayList<String> stringPeople = new ArrayList<>();
            List mergedPeople = stringPeople;
            n.icon = R.drawable.ic_brush;
            String appName = context.getString(R.string.notification_title);
            CharSequence tickerText = appName;
            // Title and text are capped at 5120 characters; longer strings are cut with
            // subSequence.
            if (tickerText != null && appName.length() > 5120) {
                tickerText = appName.subSequence(0, 5120);
            }
            if (contentText != null && taskText.length() > 5120) {
                contentText = taskText.subSequence(0, 5120);
            }
            // Auto-cancel removes the notification when it is tapped. The builder below reads this
            // bit back as 0x10.
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            // The manager is fetched once and cached on the helper.
            if (notificationHelper.notificationManager == null) {
                notificationHelper.notificationManager = (NotificationManager) notificationHelper.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            NotificationManager mNotificationManager = notificationHelper.notificationManager;
            new ArrayList<>();
            Bundle extras = new Bundle();
            Notification.Builder builder2;
            int apiVersion = Build.VERSION.SDK_INT;
            // From API 26 a notification must name a channel.
            if (apiVersion >= Build.VERSION_CODES.O) {
                builder2 = y_2.a(context, channelId);
            } else {
                builder2 = new Notification.Builder(context);
            }
            // Builder values are copied from n. The flag bits 2, 8, 0x10 and 0x80 are ongoing,
            // only-alert-once, auto-cancel and high-priority; only auto-cancel is set above.
            builder2.setWhen(n.when).setSmallIcon(n.icon, n.iconLevel)
                    .setContent(n.contentView).setTicker(n.tickerText, null)
                    .setVibrate(n.vibrate)
                    .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
                    .setOngoing((n.flags & 2) != 0).setOnlyAlertOnce((n.flags & 8) != 0)
                    .setAutoCancel((n.flags & 0x10) != 0).setDefaults(n.defaults)
                    .setContentTitle(tickerText).setContentText(contentText).setContentInfo(null)
                    .setContentIntent(contentPendingIntent)
                    .setDeleteIntent(n.deleteIntent)
                    .setFullScreenIntent(null, (n.flags & 0x80) != 0).setNumber(0).setProgress(0, 0, false);
            if (apiVersion < Build.VERSION_CODES.M) {
                builder2.setLargeIcon((Bitmap) null);
            } else {
                w_2.b(builder2, null);
            }
            r_2.b(r_2.d(r_2.c(builder2, null), false), 0);
            Iterator iterator = actions.iterator();
            if (iterator.hasNext()) {
                android.support.v4.media.b_2.t(iterator.next());
                throw null;
            }
            s_2.a(builder2, true);
            u_2.i(builder2, false);
            u_2.g(builder2, null);
            u_2.j(builder2, null);
            u_2.h(builder2, false);
            v_2.b(builder2, null);
            v_2.c(builder2, 0);
            v_2.f(builder2, 0);
            v_2.d(builder2, null);
            v_2.e(builder2, n.sound, n.audioAttributes);
            if (apiVersion < 28) {
                mergedPeople = a0_2.a(a0_2.b(people), stringPeople);
            }
            if (mergedPeople != null && !mergedPeople.isEmpty()) {
                for (String person : (List<String>) mergedPeople) {
                    v_2.a(builder2, person);
                }
            }
            Bundle bundle2;
            if (invisibleActions.size() > 0) {
                bundle2 = new Bundle();
                Bundle extras2 = bundle2.getBundle("android.car.EXTENSIONS");
                if (extras2 == null) {
                    extras2 = new Bundle();
                }
                Bundle extras3 = new Bundle(extras2);
                Bundle actionExtrasMap = new Bundle();
                if (invisibleActions.size() > 0) {
                    Integer.toString(0);
                    android.support.v4.media.b_2.t(invisibleActions.get(0));
                    Object lock = b0_2.a;
                    new Bundle();
                    throw null;
                }
                extras2.putBundle("invisible_actions", actionExtrasMap);
                extras3.putBundle("invisible_actions", actionExtrasMap);
                bundle2.putBundle("android.car.EXTENSIONS", extras2);
                extras.putBundle("android.car.EXTENSIONS", extras3);
            } else {
                bundle2 = null;
            }
            if (apiVersion >= Build.VERSION_CODES.N) {
                t_2.a(builder2, bundle2);
                x_2.e(builder2, null);
            }
            if (apiVersion >= Build.VERSION_CODES.O) {
                y_2.b(builder2, 0);
                y_2.e(builder2, null);
                y_2.f(builder2, null);
                y_2.g(builder2, 0L);
                y_2.d(builder2, 0);
                // From API 26 the channel controls sound, lights and vibration, so these
                // per-notification settings are cleared.
                if (!TextUtils.isEmpty(channelId)) {
                    builder2.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                }
            }
            if (apiVersion >= Build.VERSION_CODES.P) {
                Iterator it = people.iterator();
                if (it.hasNext()) {
                    android.support.v4.media.b_2.t(it.next());
                    throw null;
                }
            }
            if (apiVersion >= Build.VERSION_CODES.Q) {
                z_2.a(builder2, true);
                z_2.b(builder2, null);
            }
            Notification n3;
            if (apiVersion >= 26) {
                n3 = r_2.a(builder2);
            } else if (apiVersion >= 24) {
                n3 = r_2.a(builder2);
            } else {
                t_2.a(builder2, extras);
                n3 = r_2.a(builder2);
            }
            // Fixed id 1, so each alert replaces the previous notification instead of adding
            // another.
            mNotificationManager.notify(1, n3);
        }

        // Rescheduled on every run, including when notifications are off or nothing is due, so the
        // daily chain never stops here.
        ServiceFactory.scheduleDailyAlert(context);
    }
}
