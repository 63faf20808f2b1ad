/*
 * Multi-role helper like ServiceFactory, where the int type picks each interface method's branch.
 * It builds collections, provides executors, schemas or clocks, creates crypto engines, and picks
 * between local and remote module versions. Its own getLocalVersion and getRemoteVersion let it
 * serve as the version source that selectModule queries. The static helpers check indexes and sort
 * a room's entries. Sorting by frequency first recomputes every entry's frequency through
 * updateFrequencies, so that the comparator sees current values. buildFromJson parses remote
 * settings, filling the same defaults that ServiceFactory.buildDefaultSettings uses.
 */
package app.core;

import android.content.Context;

import com.google.firebase.components.ComponentRegistrar;
import com.google.gson.internal.ObjectConstructor;

import components.ComponentSpec;
import components.RegistrarProcessor;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;
import com.google.crypto.tink.subtle.EngineWrapper;
import dynamite.ModuleVersions;
import dynamite.VersionPolicy;
import dynamite.VersionSource;
import eventstore.StoreSchema;
import model.House;
import model.RecordedEntry;
import runtime.LoggingExecutor;
import session.SessionSettings;
import settings.FeatureFlags;
import settings.Settings;
import settings.SettingsTransform;
import sorting.EntryComparator;
import tracing.TracingFactory;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsFactory implements ObjectConstructor, javax.inject.Provider, VersionSource, VersionPolicy, EngineWrapper, SettingsTransform, RegistrarProcessor {
    /**
     * Public and not final; each switch below reads it when called.
     */
    public int type;

    public SettingsFactory(int type) {
        this.type = type;
    }

    public SettingsFactory(Object ignored) {
        // The argument is ignored. Type 14 matches no case here, so every switch takes its default
        // branch.
        this(14);
    }

    public SettingsFactory() {
        // Type 9 also falls to every default branch in this class.
        this(9);
    }

    /**
     * Valid element indexes run from 0 to size - 1. Example: with size 3, index 3 throws here.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Position indexes may equal size, so with size 3 index 3 passes and only 4 or -1 throw.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    @Override
    public Settings buildFromJson(SettingsFactory settingsFactory, JSONObject json) throws JSONException {
        json.optInt("settings_version", 0);

        // The value is in seconds and is used only when expires_at is absent.
        int cacheDurationSeconds = json.optInt("cache_duration", 3600);

        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2);
        int backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);

        // A missing session object reads 8 from an empty object, the same default as a session
        // without that key.
        SessionSettings sessionSettings = json.has("session") ?
                new SessionSettings(json.getJSONObject("session").optInt("max_custom_exception_events", 8)) :
                new SessionSettings(new JSONObject().optInt("max_custom_exception_events", 8));
        // The features object is required: getJSONObject throws JSONException when it is absent,
        // so the whole parse fails instead of using defaults.
        JSONObject features = json.getJSONObject("features");
        FeatureFlags featureFlags = new FeatureFlags(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false));
        // The 1000L widens to long before multiplying, so large durations do not overflow int.
        // Example: cache_duration 600 gives now + 600000 ms, while an expires_at value is used as
        // given.
        long expiresAt = json.has("expires_at") ? json.optLong("expires_at") : cacheDurationSeconds * 1000L + System.currentTimeMillis();

        return new Settings(expiresAt, sessionSettings, featureFlags, uploadRate, backoffBase, backoffStepSeconds);
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Builds a new list; the registrar's own list is only read.
        ArrayList specs = new ArrayList();
        for (ComponentSpec component : (List<ComponentSpec>) componentRegistrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                final ComponentSpec original = component;
                // A named component is replaced by a new ComponentSpec built from the original's
                // listed fields plus a TracingFactory that holds the original and its name.
                component = new ComponentSpec(
                        name,
                        original.providedInterfaces,
                        original.dependencies,
                        original.instantiation,
                        original.type,
                        new TracingFactory(1, original, name),
                        original.publishedEvents);
            }
            // Order follows getComponents, and unnamed components are added unchanged.
            specs.add(component);
        }
        return specs;
    }

    @Override
    public SelectionResult selectModule(Context context, String moduleId, VersionSource versions) {
        // Every remote query in this method passes true, unlike the ServiceFactory variants.
        int variant = type;
        if (variant != 5) {
            if (variant != 6) {
                SelectionResult result = new SelectionResult();
                result.localVersion = versions.getLocalVersion(context, moduleId);
                int remoteVersion = versions.getRemoteVersion(context, moduleId, true);
                result.remoteVersion = remoteVersion;
                int localVersion = result.localVersion;
                // Default types: ties go to remote, so local 3 and remote 3 give 1.
                if (localVersion == 0 && remoteVersion == 0) {
                    result.selection = 0;
                } else if (remoteVersion >= localVersion) {
                    result.selection = 1;
                } else {
                    result.selection = -1;
                }
                return result;
            }
            SelectionResult result = new SelectionResult();
            result.localVersion = versions.getLocalVersion(context, moduleId);
            int remoteVersion = versions.getRemoteVersion(context, moduleId, true);
            result.remoteVersion = remoteVersion;
            int localVersion = result.localVersion;
            if (localVersion == 0 && remoteVersion == 0) {
                result.selection = 0;
                return result;
            } else if (localVersion >= remoteVersion) {
                result.selection = -1;
                return result;
            } else {
                result.selection = 1;
                return result;
            }
        }
        SelectionResult result = new SelectionResult();
        int localVersion = versions.getLocalVersion(context, moduleId);
        result.localVersion = localVersion;
        // Type 5: a nonzero local version wins without the remote being queried, so remoteVersion
        // stays unset. If both are 0, selection keeps its initial value.
        if (localVersion != 0) {
            result.selection = -1;
        } else {
            int remoteVersion = versions.getRemoteVersion(context, moduleId, true);
            result.remoteVersion = remoteVersion;
            if (remoteVersion != 0) {
                result.selection = 1;
            }
        }
        return result;
    }



    /**
     * Sorts the chosen room's entries in place. Any order other than "ascending", null included,
     * sorts descending. Null or unknown criteria leave the list as it was.
     */
    public static void sortItems(String order, String criteria, ArrayList rooms, int roomIndex) {
        // Throws if roomIndex is out of range, and the element must be a House.
        House house = (House) rooms.get(roomIndex);
        if (order != null && order.equals("ascending")) {
            if (criteria != null && criteria.equals("name")) {
                // Ascending uses comparators 1 to 3 and descending uses 4 to 6, in the same
                // criteria order.
                Collections.sort(house.getEntries(), new EntryComparator(1));
            } else if (criteria != null && criteria.equals("frequency")) {
                // Frequencies are recomputed first so that the comparator sorts by the entries'
                // current rhythms.
                updateFrequencies(house.getEntries());
                Collections.sort(house.getEntries(), new EntryComparator(2));
            } else if (criteria != null && criteria.equals("difficulty")) {
                Collections.sort(house.getEntries(), new EntryComparator(3));
            }
        } else {
            if (criteria != null && criteria.equals("name")) {
                Collections.sort(house.getEntries(), new EntryComparator(4));
            } else if (criteria != null && criteria.equals("frequency")) {
                updateFrequencies(house.getEntries());
                Collections.sort(house.getEntries(), new EntryComparator(5));
            } else if (criteria != null && criteria.equals("difficulty")) {
                Collections.sort(house.getEntries(), new EntryComparator(6));
            }
        }

    }

    /**
     * Stores each entry's period in days as interval + 1 units: minutes are divided by 1440, hours
     * by 24, and weeks, months and years are multiplied by 7, 30 and 365. Example: hours with
     * interval 11 give 12 / 24 = 0.5, and weeks with interval 1 give 14.
     */
    public static void updateFrequencies(ArrayList<RecordedEntry> entries) {
        int interval;
        float frequency = 0; // Frequenz der Aufgabe (Tage pro Ausführung)

        for (int i = 0; i < entries.size(); i++) {
            RecordedEntry task = entries.get(i);
            int intervalUnit = task.getRhythmBase(); // 0 - Minuten, 1 - Stunden, 2 - Tage, 3 - Wochen, 4 - Monate, 5 - Jahre
            interval = task.getRhythmNumber(); // Intervall der Aufgabe

            switch (intervalUnit) {
                case 0:
                    // The float literal forces float division; in int arithmetic 12 / 24 would
                    // truncate to 0.
                    frequency = (interval + 1f) / 24 / 60;
                    break;
                case 1:
                    frequency = (interval + 1f) / 24;
                    break;
                case 2:
                    frequency = interval + 1;
                    break;
                case 3:
                    frequency = (interval + 1) * 7L;
                    break;
                case 4:
                    frequency = (interval + 1) * 30L;
                    break;
                case 5:
                    frequency = (interval + 1) * 365L;
                    break;
                default:
                    // unknown unit: the previous frequency is kept
                    break;
            }

            task.setFrequency(frequency);
        }
    }

    public float unitScale(float value, float other) {
        // Returns 1 whatever the inputs.
        return 1.0f;
    }

    @Override
    public int getLocalVersion(Context context, String moduleId) {
        // Delegates to ModuleVersions, which lets this class act as the version source passed to
        // selectModule.
        return ModuleVersions.getLocalVersion(context, moduleId);
    }

    @Override
    public int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
        return ModuleVersions.getRemoteVersion(context, moduleId, forceStaging);
    }

    /**
     * Type 1 gives a single-thread executor wrapped for logging and type 2 the current schema.
     * Other types give the uptime clock.
     */
    @Override
    public Object get() {
        switch (type) {
            case 1:
                // Each call creates a new single-thread executor.
                return new LoggingExecutor(Executors.newSingleThreadExecutor());
            case 2:
                return StoreSchema.CURRENT;
            default:
                return new UptimeClock();
        }
    }

    @Override
    public Object construct() {
        // Each call returns a new empty container: 0 a concurrent hash map, 1 an insertion-ordered
        // map, 2 a sorted set, and any other type a deque.
        switch (type) {
            case 0:
                return new ConcurrentHashMap<Object, Object>();
            case 1:
                return new LinkedHashMap<Object, Object>();
            case 2:
                return new TreeSet();
            default:
                return new ArrayDeque<>();
        }
    }

    /**
     * Type 10 gives Cipher, 11 KeyFactory, 12 Mac and others Signature, for the caller's algorithm.
     * A null provider uses the default lookup.
     */
    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        switch (type) {
            case 10:
                return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
            case 11:
                return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
            case 12:
                return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
            default:
                return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
        }
    }


}
