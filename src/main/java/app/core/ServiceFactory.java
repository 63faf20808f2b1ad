/*
 * Multi-role helper whose int type picks the branch taken by each interface method. One instance
 * can build collections, provide objects, pick a module version, create crypto engines, transform
 * settings or create ViewModels, depending on the interface the caller uses. The log-store and
 * analytics methods only log or do nothing. Static helpers schedule a daily alarm, build default
 * settings and place a tab indicator, and they do not depend on type.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.core.app.AlarmManagerCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;
import app.viewmodel.MutableExtras;

import com.galviro.combapu.notification.AlertReceiver;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.internal.ObjectConstructor;

import com.google.android.datatransport.runtime.time.WallTimeClock;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.subtle.EngineWrapper;
import dynamite.VersionPolicy;
import dynamite.VersionSource;
import eventstore.StoreConfig;
import loader.LoaderStateViewModel;
import logstore.LogStore;
import navigation.BackStackViewModel;
import session.SessionSettings;
import settings.FeatureFlags;
import settings.Settings;
import settings.SettingsTransform;
import tabs.TabItemView;

import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.crypto.KeyAgreement;

import org.json.JSONObject;

public class ServiceFactory implements ObjectConstructor, javax.inject.Provider, VersionPolicy, EngineWrapper, Continuation, LogStore, AnalyticsLogger, SettingsTransform, ViewModelProvider.Factory {
    /**
     * Every switch below reads this; it is public and not final, so changing it later changes what
     * each method returns.
     */
    public int type;
    public static ServiceFactory instance;

    public ServiceFactory(int type) {
        this.type = type;
    }

    /**
     * The argument is ignored. Type 9 matches no case here, so every switch takes its default
     * branch.
     */
    public ServiceFactory(Object ignored) {
        type = 9;
    }

    public ServiceFactory() {
        // Type 16 also matches no case, so every switch takes its default branch.
        this(16);
    }

    @Override
    public Object construct() {
        // Each call returns a new empty container: 0 a concurrent sorted map, 1 a sorted map, 2 a
        // LinkedMap, 3 an insertion-ordered set, and any other type a list.
        switch (type) {
            case 0:
                return new ConcurrentSkipListMap<Object, Object>();
            case 1:
                return new TreeMap<Object, Object>();
            case 2:
                return new LinkedMap();
            case 3:
                return new LinkedHashSet<>();
            default:
                return new ArrayList<>();
        }
    }

    /**
     * The log-store methods are no-ops: nothing is written, closing does nothing and the log text
     * comes back as null.
     */
    @Override
    public void closeLogFile() {
    }

    @Override
    public String getLogAsString() {
        return null;
    }

    @Override
    public void writeToLog(String message, long timestamp) {
    }

    /**
     * Type 2 yields a fixed name string and type 3 the default StoreConfig. Every other type
     * yields the wall clock.
     */
    @Override
    public Object get() {
        switch (type) {
            case 2:
                return "com.google.android.datatransport.events";
            case 3:
                StoreConfig config = StoreConfig.DEFAULT;
                // The null check turns a missing default into an immediate NullPointerException
                // with a message instead of handing null on.
                if (config != null) {
                    return config;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            default:
                // A new clock is created on every call.
                return new WallTimeClock();
        }
    }

    @Override
    public void logEvent(Bundle bundle) {
        // Only emits a debug line, and only when debug logging is enabled for that tag. The bundle
        // is never read.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public Settings buildFromJson(SettingsFactory settingsFactory, JSONObject json) {
        // The JSON is ignored, so this transform always yields the fixed defaults.
        return buildDefaultSettings(settingsFactory);
    }

    @Override
    public ViewModel create(Class cls) {
        // The requested class is ignored; the instance's type alone decides which model is built.
        switch (type) {
            case 0:
                return new LoaderStateViewModel();
            default:
                return new BackStackViewModel();
        }
    }

    /**
     * These are the same values SettingsFactory.buildFromJson falls back to when its keys are
     * absent: expiry one hour ahead (3600 s × 1000 = 3600000 ms), 8 custom exception events,
     * reports collected, ANRs not collected, 10.0 uploads per minute, a backoff base of 1.2 and
     * 60-second steps. The argument is not read.
     */
    public static Settings buildDefaultSettings(SettingsFactory settings) {
        long expiresAt = System.currentTimeMillis() + 3600000;
        SessionSettings sessionSettings = new SessionSettings(8);
        return new Settings(expiresAt, sessionSettings, new FeatureFlags(true, false), 10.0, 1.2, 60);
    }

    @Override
    public Object then(Task task) {
        // The exception is logged only on failure. Null is returned either way, so the chained
        // task carries no value.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }

    /**
     * Both branches call create with the same class, so the extras never change the result.
     */
    public ViewModel create(Class cls, MutableExtras mutableExtras) {
        switch (type) {
            case 0:
                return create(cls);
            default:
                return create(cls);
        }
    }

    @Override
    public SelectionResult selectModule(Context context, String moduleId, VersionSource versions) {
        // Selection 1 is set when the remote version wins and -1 when the local one does. Each
        // case fills the version fields it queried.
        SelectionResult result = new SelectionResult();
        switch (type) {
            case 5:
                // a remote module wins whenever one exists
                result.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
                if (result.remoteVersion != 0) {
                    result.selection = 1;
                } else {
                    // The local version is queried only when no remote version exists. If it is
                    // also 0, selection keeps whatever the new result held.
                    result.localVersion = versions.getLocalVersion(context, moduleId);
                    if (result.localVersion != 0) {
                        result.selection = -1;
                    }
                }
                return result;
            case 6:
                // Type 6 considers only the remote version, queried with false, and never reads
                // the local one.
                result.remoteVersion = versions.getRemoteVersion(context, moduleId, false);
                result.selection = result.remoteVersion == 0 ? 0 : 1;
                return result;
            case 7: {
                int localVersion = versions.getLocalVersion(context, moduleId);
                result.localVersion = localVersion;
                // The remote lookup passes true only when no local version exists.
                int remoteVersion = versions.getRemoteVersion(context, moduleId, localVersion == 0);
                result.remoteVersion = remoteVersion;
                if (localVersion == 0 && remoteVersion == 0) {
                    result.selection = 0;
                } else if (localVersion >= remoteVersion) {
                    result.selection = -1;
                } else {
                    result.selection = 1;
                }
                return result;
            }
            default: {
                int localVersion = versions.getLocalVersion(context, moduleId);
                result.localVersion = localVersion;
                int remoteVersion = versions.getRemoteVersion(context, moduleId, localVersion == 0);
                result.remoteVersion = remoteVersion;
                if (localVersion == 0 && remoteVersion == 0) {
                    result.selection = 0;
                } else if (remoteVersion >= localVersion) {
                    result.selection = 1;
                } else {
                    result.selection = -1;
                }
                return result;
            }
        }
    }

    /**
     * Sets one alarm for 07:00 tomorrow that broadcasts to the alert receiver. It does not repeat,
     * so it must be called again for the next day.
     */
    public static void scheduleDailyAlert(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, AlertReceiver.class);
        // Request code 1 and the same intent produce an equal PendingIntent on each call, so a
        // second call replaces the earlier alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);


        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // The day is added after the time is set, so even a call at 06:00 targets 07:00 on the
        // following day, never the same day.
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        // Without the exact-alarm permission (API 31+) an exact alarm throws, so the reminder is
        // then set inexact and fires close to 07:00.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            return;
        }
        // Doze idle mode only exists from API 23, so plain setExact is enough on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    public static final boolean isMainThread() {
        // True only on the thread that owns the main looper. A thread without a looper gets null
        // here and so false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Type 11 gives KeyAgreement, 12 KeyPairGenerator and any other type MessageDigest, for the
     * caller's algorithm. A null provider uses the default provider lookup.
     */
    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        switch (type) {
            case 11:
                return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
            case 12:
                return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
            default:
                return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
        }
    }

    /**
     * Places the indicator part way between two tabs. Left and right are each interpolated by
     * fraction, while top and bottom stay as the drawable's current bounds. Example: start left 0,
     * end left 100 and fraction 0.25 give left 25.
     */
    public void applyIndicatorBounds(TabLayout tabLayout, View selectedTab, View tab, float fraction, Drawable destinationDrawable) {
        RectF startBounds = indicatorBounds(tabLayout, selectedTab);
        RectF endBounds = indicatorBounds(tabLayout, tab);
        destinationDrawable.setBounds(AnimationUtils.lerp((int) startBounds.left, (int) endBounds.left, fraction), destinationDrawable.getBounds().top, AnimationUtils.lerp((int) startBounds.right, (int) endBounds.right, fraction), destinationDrawable.getBounds().bottom);
    }

    public static RectF indicatorBounds(TabLayout tabLayout, View tab) {
        // A null tab gives an empty rect, so the animation starts or ends at 0.
        if (tab == null) {
            return new RectF();
        }
        // Only a TabItemView in non-full-width mode gets a content-sized box. Any other view uses
        // its own full bounds.
        if (!tabLayout.isTabIndicatorFullWidth() && (tab instanceof TabItemView)) {
            TabItemView tabView = (TabItemView) tab;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            // Enforces a 24 dp minimum width, which is 48 px at density 2. Example: content 20 px
            // becomes 48, and a tab spanning 100 to 300 has centerX 200, giving left 176 and right
            // 224.
            int minWidth = (int) ViewUtils.dpToPx(tabView.getContext(), 24);
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            int left = tabView.getLeft();
            int right = tabView.getRight();
            int top = tabView.getTop();
            int bottom = tabView.getBottom();
            int centerX = (left + right) / 2;
            int centerY = (top + bottom) / 2;
            int halfWidth = contentWidth / 2;
            int topEdge = centerY - (contentHeight / 2);
            int bottomEdge = (centerX / 2) + centerY;
            return new RectF(centerX - halfWidth, topEdge, centerX + halfWidth, bottomEdge);
        }
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }
}
