// Stand-in for Firebase Crashlytics' on-demand report settings (not served by any registry).
package config;

/** Upload rate per minute, backoff step in seconds and backoff base for sending reports. */
public class ReporterConfig {
    public double ratePerMinute;
    public int backoffStepSeconds;
    public double backoffBase;
}
