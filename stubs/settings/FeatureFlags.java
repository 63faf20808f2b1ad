// Stand-in for Firebase Crashlytics' feature flags (not served by any registry).
package settings;

/** Whether reports and ANRs are collected. */
public class FeatureFlags {
    public final boolean collectReports;
    public final boolean collectAnrs;

    public FeatureFlags(boolean collectReports, boolean collectAnrs) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
    }
}
