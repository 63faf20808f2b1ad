/*
 * Robolectric tests for SettingsFactory's static helpers and its type-chosen behaviors. The
 * helpers sort a house's entries by a named criterion and order, turn rhythms into days per run,
 * and check indices. The type-chosen parts build Settings from JSON with defaults, pick a module
 * version and construct collections and crypto engines. Named registrar components must come back
 * wrapped in tracing factories. ServiceFactoryTest uses the Versions source from here as well.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.firebase.components.ComponentRegistrar;

import components.ComponentSpec;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;
import dynamite.VersionSource;
import model.House;
import model.RecordedEntry;
import settings.Settings;
import tracing.TracingFactory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import java.security.KeyFactory;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsFactoryTest {

    /**
     * The rhythm base is the unit code and the rhythm number the interval count, the two values
     * updateFrequencies reads.
     */
    private static RecordedEntry entry(String name, int level, int unit, int interval) {
        RecordedEntry entry = new RecordedEntry();
        entry.setName(name);
        entry.setLevel(level);
        entry.setRhythmBase(unit);
        entry.setRhythmNumber(interval);
        return entry;
    }

    private static String sorted(String order, String criteria) {
        House house = new House();
        // a: every 2 days, level 3; b: every 14 days, level 1; c: every 2 hours, level 2
        house.setEntries(new ArrayList<>(Arrays.asList(entry("b", 1, 3, 1), entry("c", 2, 1, 1), entry("a", 3, 2, 1))));
        // The house to sort is at index 1 behind an empty house, so sortItems must use the index
        // to reach it.
        SettingsFactory.sortItems(order, criteria, new ArrayList<>(Arrays.asList(new House(), house)), 1);
        StringBuilder names = new StringBuilder();
        for (RecordedEntry e : house.getEntries()) {
            names.append(e.getName());
        }
        return names.toString();
    }

    @Test
    public void sortItemsByEachCriterionAndOrder() {
        // Ascending frequency gives c (2 hours), a (2 days), b (14 days); a null order gives the
        // reverse, bac. Difficulty ascending runs b 1, c 2, a 3, and descending the reverse, acb.
        // Colour gives the same order as difficulty for these entries.
        assertEquals("abc", sorted("ascending", "name"));
        assertEquals("cab", sorted("ascending", "frequency"));
        assertEquals("bac", sorted(null, "frequency"));
        assertEquals("bca", sorted("ascending", "difficulty"));
        assertEquals("acb", sorted("descending", "difficulty"));
        assertEquals("bca", sorted("ascending", "colour"));
    }

    @Test
    public void updateFrequenciesGivesDaysPerRunAndKeepsThePreviousForUnknownUnits() {
        ArrayList<RecordedEntry> entries = new ArrayList<>(Arrays.asList(
                entry("m", 0, 0, 0), entry("w", 0, 3, 1), entry("x", 0, 9, 4), entry("y", 0, 5, 0)));
        // Unit 0 gives one minute as 1/1440 of a day, unit 3 gives 14 and unit 5 gives 365. The
        // unknown unit 9 keeps the 14 of the entry before it.
        SettingsFactory.updateFrequencies(entries);
        assertEquals(1f / 1440, entries.get(0).getFrequency(), 1e-7);
        assertEquals(14f, entries.get(1).getFrequency(), 0f);
        assertEquals(14f, entries.get(2).getFrequency(), 0f);
        assertEquals(365f, entries.get(3).getFrequency(), 0f);
    }

    @Test
    public void settingsFromJsonAndTheirDefaults() throws JSONException {
        SettingsFactory factory = new SettingsFactory();
        // An explicit expires_at of 5 is used as is. Keys not given take defaults: an upload rate
        // of 10.0 per minute and a 60 s backoff step. collect_reports is absent yet true, while
        // collect_anrs is read from features.
        Settings s = factory.buildFromJson(factory, new JSONObject(
                "{\"expires_at\":5,\"on_demand_backoff_base\":2.5,\"session\":{\"max_custom_exception_events\":3},"
                        + "\"features\":{\"collect_anrs\":true}}"));
        assertEquals(5, s.expiresAtMillis);
        assertEquals(10.0, s.onDemandUploadRatePerMinute, 0);
        assertEquals(2.5, s.onDemandBackoffBase, 0);
        assertEquals(60, s.onDemandBackoffStepDurationSeconds);
        assertEquals(3, s.sessionSettings.maxCustomExceptionEvents);
        assertTrue(s.featureFlags.collectReports);
        assertTrue(s.featureFlags.collectAnrs);

        long before = System.currentTimeMillis();
        // Without expires_at, cache_duration counts seconds from now, so 10 must land between
        // before+10000 and now+10000. An empty features object leaves collect_anrs false.
        Settings d = factory.buildFromJson(factory, new JSONObject("{\"cache_duration\":10,\"features\":{}}"));
        assertTrue(d.expiresAtMillis >= before + 10000 && d.expiresAtMillis <= System.currentTimeMillis() + 10000);
        assertEquals(8, d.sessionSettings.maxCustomExceptionEvents);
        assertFalse(d.featureFlags.collectAnrs);
        // An object with none of these keys makes buildFromJson throw JSONException.
        try {
            factory.buildFromJson(factory, new JSONObject("{}"));
            fail();
        } catch (JSONException expected) {
        }
    }

    /**
     * Returns fixed versions; remoteQueries counts getRemoteVersion calls so a test can prove the
     * remote side was never asked.
     */
    static final class Versions implements VersionSource {
        final int local;
        final int remote;
        int remoteQueries;

        Versions(int local, int remote) {
            this.local = local;
            this.remote = remote;
        }

        @Override
        public int getLocalVersion(Context context, String moduleId) {
            return local;
        }

        @Override
        public int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
            remoteQueries++;
            return remote;
        }
    }

    private static SelectionResult select(int type, Versions versions) {
        return new SettingsFactory(type).selectModule(null, "m", versions);
    }

    @Test
    public void moduleSelectionVariants() {
        // Type 5 takes a nonzero local version without querying remote at all. With local 0 it
        // takes a nonzero remote, and with both 0 it picks none.
        Versions localOnly = new Versions(4, 9);
        assertEquals(-1, select(5, localOnly).selection);
        assertEquals(0, localOnly.remoteQueries);
        assertEquals(1, select(5, new Versions(0, 9)).selection);
        assertEquals(0, select(5, new Versions(0, 0)).selection);
        // Type 6 keeps local on a tie and takes a newer remote. Type 9 takes remote on a tie and
        // local when local is newer, and none when both are 0.
        assertEquals(-1, select(6, new Versions(3, 3)).selection);
        assertEquals(1, select(6, new Versions(3, 4)).selection);
        assertEquals(1, select(9, new Versions(3, 3)).selection);
        assertEquals(-1, select(9, new Versions(4, 3)).selection);
        assertEquals(0, select(9, new Versions(0, 0)).selection);
    }

    @Test
    public void constructorsAndEnginesByType() throws Exception {
        assertTrue(new SettingsFactory(0).construct() instanceof ConcurrentHashMap);
        assertTrue(new SettingsFactory(1).construct() instanceof LinkedHashMap);
        assertTrue(new SettingsFactory(2).construct() instanceof TreeSet);
        assertTrue(new SettingsFactory(7).construct() instanceof ArrayDeque);
        // Types 10 to 13 yield Cipher, KeyFactory, Mac and Signature engines for the given
        // algorithm, each with a null provider argument.
        assertEquals("AES/GCM/NoPadding", ((Cipher) new SettingsFactory(10).getInstance("AES/GCM/NoPadding", null)).getAlgorithm());
        assertEquals("EC", ((KeyFactory) new SettingsFactory(11).getInstance("EC", null)).getAlgorithm());
        assertEquals("HmacSHA512", ((Mac) new SettingsFactory(12).getInstance("HmacSHA512", null)).getAlgorithm());
        assertEquals("SHA512withECDSA", ((Signature) new SettingsFactory(13).getInstance("SHA512withECDSA", null)).getAlgorithm());
    }

    @Test
    public void indexChecks() {
        // An element index must be below size (2 of 3 passes, 3 of 3 fails with the message
        // shown), while a position index may equal size (3 of 3) but not be negative.
        SettingsFactory.checkElementIndex(2, 3);
        SettingsFactory.checkPositionIndex(3, 3);
        try {
            SettingsFactory.checkElementIndex(3, 3);
            fail();
        } catch (IndexOutOfBoundsException e) {
            assertEquals("index: 3, size: 3", e.getMessage());
        }
        try {
            SettingsFactory.checkPositionIndex(-1, 3);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void processRegistrarWrapsNamedComponentsOnly() {
        ComponentSpec named = new ComponentSpec("n", null, null, 1, 2, "f", null);
        ComponentSpec unnamed = new ComponentSpec(null, null, null, 0, 0, "g", null);
        ComponentRegistrar registrar = () -> Arrays.asList(named, unnamed);
        // A named spec comes back as a new spec with the same name and instantiation, whose
        // factory is a TracingFactory holding the original spec. An unnamed spec is returned as
        // the same object, and list order is kept.
        List result = new SettingsFactory().processRegistrar(registrar);
        ComponentSpec wrapped = (ComponentSpec) result.get(0);
        assertEquals("n", wrapped.name);
        assertEquals(1, wrapped.instantiation);
        assertSame(named, ((TracingFactory) wrapped.factory).original);
        assertSame(unnamed, result.get(1));
    }
}
