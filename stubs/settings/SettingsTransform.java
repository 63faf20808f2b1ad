// Stand-in for Firebase Crashlytics' settings JSON transform (not served by any registry).
package settings;

import app.core.SettingsFactory;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds settings from a fetched JSON object. */
public interface SettingsTransform {
    Settings buildFromJson(SettingsFactory settingsFactory, JSONObject json) throws JSONException;
}
