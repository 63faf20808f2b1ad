/*
 * Tests the daily reminder chain. A boot broadcast schedules an alarm for 07:00 the next day. When
 * fired, the alarm counts due tasks across every created house, posts one notification on the
 * app's channel and schedules the next alarm. The helpers store rooms and tasks through
 * EntryRepository, so the receivers read real stored data, and startOfDay supplies the
 * local-midnight values that set the due cut-off. Robolectric's alarm shadow records alarms, can
 * fire them and toggles exact-alarm permission to show the inexact fallback.
 */
package com.galviro.combapu.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.galviro.combapu.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import data.EntryRepository;
import model.House;
import model.RecordedEntry;
import notifier.NotificationHelper;

@RunWith(RobolectricTestRunner.class)
public class DailyReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Time fields are cleared to local midnight before days are added, so startOfDay(1) is
     * tomorrow at 00:00. Calendar.add rolls over months and years and follows daylight saving
     * changes.
     */
    public static long startOfDay(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DATE, daysFromToday);
        return day.getTimeInMillis();
    }

    /**
     * Name, room and icon are fixed; only status and due time vary, and those are what the due
     * count depends on.
     */
    public static RecordedEntry task(String status, long dueTime) {
        RecordedEntry task = new RecordedEntry();
        task.setName("Dust");
        task.setRoomName("Kitchen");
        task.setIconName("ic_broom");
        task.setStatus(status);
        task.setDueTime(dueTime);
        return task;
    }

    /**
     * Stores one Kitchen room with the given tasks for a house index. A later call for the same
     * house replaces the earlier tasks, which notificationFollowsCountAndSwitch relies on.
     */
    public static void room(int house, RecordedEntry... tasks) {
        House room = new House();
        room.setName("Kitchen");
        room.setEntries(new ArrayList<>(Arrays.asList(tasks)));
        new EntryRepository(RuntimeEnvironment.getApplication()).saveRooms(new ArrayList<>(Arrays.asList(room)), house);
    }

    /** The alarm after a reboot fires at 07:00 tomorrow, counts due tasks of every house and posts one notification. */
    @Test
    public void rebootSchedulesReminderThatCountsDueTasksOfAllHouses() {
        // createdHouses of 2 makes the reminder count both house 0 and house 1.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("createdHouses", 2).commit();
        // due: a todo task, a done one due before tomorrow 00:00 and a todo one in house 1;
        // not due: a done task due exactly at tomorrow 00:00
        room(0, task("todo", 0), task("done", startOfDay(1) - 1), task("done", startOfDay(1)));
        room(1, task("todo", 0));

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 7 × 3,600,000 ms puts the trigger seven hours after tomorrow's midnight, and the 999 ms
        // delta allows for the clock moving during the test.
        assertEquals(startOfDay(1) + 7 * 3600_000L, alarm.getTriggerAtMs(), 999);

        // Firing delivers the alarm's PendingIntent, and idling lets the receiver run and post.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(notifications).getNotification(1);
        // The count of 3 includes house 1's task, which proves every house is read and not only
        // house 0.
        assertEquals("3 tasks are due today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(NotificationHelper.CHANNEL_ID, notification.getChannelId());
        assertNotNull(notifications.getNotificationChannel(NotificationHelper.CHANNEL_ID));
        // Auto-cancel removes the notification once it is tapped, and the tap opens the splash
        // screen.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // the next reminder is scheduled again
        assertNotNull(alarms.peekNextScheduledAlarm());
    }

    /** Exact where exact alarms are allowed; without that permission (API 31+) the reminder is set inexact, not refused. */
    @Test
    public void reminderIsExactOnlyWhereAllowed() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        new StartReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // A window length of 0 means the alarm is exact.
        assertEquals(0, alarms.peekNextScheduledAlarm().getWindowLengthMs());

        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        new StartReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The second boot scheduling replaces the first alarm instead of adding one, so only one
        // alarm remains.
        assertEquals(1, alarms.getScheduledAlarms().size());
        // A non-zero window marks the alarm inexact, yet its trigger stays at 07:00 tomorrow.
        assertTrue(alarm.getWindowLengthMs() != 0);
        assertEquals(startOfDay(1) + 7 * 3600_000L, alarm.getTriggerAtMs(), 999);
    }

    /** One due task is told in the singular; notifications off or nothing due posts nothing, and the chain goes on. */
    @Test
    public void notificationFollowsCountAndSwitch() {
        room(0, task("todo", 0));
        // The receiver is called directly, so no alarm needs to fire.
        new AlertReceiver().onReceive(app, new Intent());
        assertEquals("1 task is due today", shadowOf(notifications).getNotification(1).extras
                .getCharSequence(Notification.EXTRA_TEXT).toString());

        // cancelAll clears the first notification, so the later empty checks start from zero.
        notifications.cancelAll();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notifications", false).commit();
        // With the notifications preference off, nothing is posted.
        new AlertReceiver().onReceive(app, new Intent());
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notifications", true).commit();
        room(0, task("done", startOfDay(2)));
        // A done task due the day after tomorrow is not due today, so nothing is posted.
        new AlertReceiver().onReceive(app, new Intent());
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        // Every receiver call schedules the next reminder, replacing the previous one, so exactly
        // one alarm remains even when nothing was posted.
        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}
