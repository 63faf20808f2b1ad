// Stand-in for Firebase Crashlytics' log file store (not served by any registry).
package logstore;

/** Keeps log lines that go along with a report. */
public interface LogStore {
    void closeLogFile();

    String getLogAsString();

    void writeToLog(String message, long timestamp);
}
