/*
 * Robolectric tests showing that ServiceFactory's int type decides its behavior. The type chooses
 * which module a version policy picks, which collection construct returns and which crypto engine
 * getInstance yields. It also chooses which view model create returns, how settings are built from
 * JSON and where a tab indicator is drawn. Each check builds a fresh factory with the type under
 * test.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.RectF;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.galviro.combapu.R;
import com.google.android.material.tabs.TabLayout;

import loader.LoaderStateViewModel;
import navigation.BackStackViewModel;
import settings.Settings;
import tabs.TabItemView;

import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.crypto.KeyAgreement;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceFactoryTest {

    /**
     * Runs selectModule with fixed local and remote versions through SettingsFactoryTest's
     * Versions source and keeps only the selection: -1 local, 1 remote, 0 none.
     */
    private static int select(int type, int local, int remote) {
        return new ServiceFactory(type).selectModule(null, "m", new SettingsFactoryTest.Versions(local, remote)).selection;
    }

    @Test
    public void moduleSelectionVariants() {
        // Type 5 takes remote whenever it reports a version, even an older one, and local
        // otherwise. Type 6 picks none for local 4 and remote 0. Type 7 keeps local on a tie and
        // takes a newer remote. Type 16 takes remote on a tie and local when local is newer, and
        // none when both are 0.
        assertEquals(1, select(5, 4, 2));
        assertEquals(-1, select(5, 4, 0));
        assertEquals(0, select(6, 4, 0));
        assertEquals(-1, select(7, 3, 3));
        assertEquals(1, select(7, 3, 4));
        assertEquals(1, select(16, 3, 3));
        assertEquals(-1, select(16, 4, 3));
        assertEquals(0, select(16, 0, 0));
    }

    @Test
    public void constructorsEnginesViewModelsAndDefaultSettings() throws Exception {
        assertTrue(new ServiceFactory(0).construct() instanceof ConcurrentSkipListMap);
        assertTrue(new ServiceFactory(1).construct() instanceof TreeMap);
        assertTrue(new ServiceFactory(2).construct() instanceof LinkedMap);
        assertTrue(new ServiceFactory(3).construct() instanceof LinkedHashSet);
        assertTrue(new ServiceFactory().construct() instanceof ArrayList);
        // Engines are created by algorithm name with a null provider argument: MessageDigest by
        // default, KeyAgreement for 11, KeyPairGenerator for 12.
        assertEquals("SHA-512", ((MessageDigest) new ServiceFactory().getInstance("SHA-512", null)).getAlgorithm());
        assertEquals("ECDH", ((KeyAgreement) new ServiceFactory(11).getInstance("ECDH", null)).getAlgorithm());
        assertEquals("EC", ((KeyPairGenerator) new ServiceFactory(12).getInstance("EC", null)).getAlgorithm());
        // The requested class is Object, yet each overload returns the view model chosen by the
        // type.
        assertTrue(new ServiceFactory(0).create(Object.class, null) instanceof LoaderStateViewModel);
        assertTrue(new ServiceFactory(1).create(Object.class) instanceof BackStackViewModel);

        long before = System.currentTimeMillis();
        // A cache_duration of 1 must put the expiry at least an hour past now; the defaults for
        // keys not given are 8 custom exception events and a backoff base of 1.2.
        Settings settings = new ServiceFactory(9).buildFromJson(null, new JSONObject("{\"cache_duration\":1}"));
        assertTrue(settings.expiresAtMillis >= before + 3600000);
        assertEquals(8, settings.sessionSettings.maxCustomExceptionEvents);
        assertEquals(1.2, settings.onDemandBackoffBase, 0);
    }

    @Test
    public void indicatorHugsTheTabContentUnlessFullWidth() {
        // The tab spans 0 to 300 and the label 10 to 200. With full width off, the expected
        // 190-wide indicator is centred on 150, giving 55 to 245.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TabLayout tabs = new TabLayout(context);
        tabs.setTabIndicatorFullWidth(false);
        TabItemView tab = new TabItemView(context);
        TextView label = new TextView(context);
        tab.addView(label);
        tab.layout(0, 0, 300, 100);
        label.layout(10, 20, 200, 60);
        float minWidth = context.getResources().getDisplayMetrics().density * 24;
        assertEquals(new RectF(55, 30, 245, 125), ServiceFactory.indicatorBounds(tabs, tab));
        // A 1 px label is narrower than the 24 dp minimum, so the width becomes that minimum
        // rounded down to an even pixel count.
        label.layout(0, 20, 1, 60);
        RectF narrow = ServiceFactory.indicatorBounds(tabs, tab);
        assertEquals((int) minWidth / 2 * 2, narrow.width(), 0f);
        // Full width uses the tab's own bounds, and a null tab gives an empty rect.
        tabs.setTabIndicatorFullWidth(true);
        assertEquals(new RectF(0, 0, 300, 100), ServiceFactory.indicatorBounds(tabs, tab));
        assertEquals(new RectF(), ServiceFactory.indicatorBounds(tabs, null));
    }
}
