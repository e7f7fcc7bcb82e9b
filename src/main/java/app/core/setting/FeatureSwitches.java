package app.core.setting;

import org.json.JSONObject;

/**
 * Feature switches read from a settings JSON object; a switch that is not set reads as the
 * default the caller gives.
 */
public class FeatureSwitches {
    public final JSONObject settings;

    public FeatureSwitches(JSONObject settings) {
        this.settings = settings;
    }

    /** A null settings object gives empty settings, so every switch reads as its default. */
    public static FeatureSwitches obtain(JSONObject settings) {
        return new FeatureSwitches(settings != null ? settings : new JSONObject());
    }

    /**
     * optInt returns defaultValue when the key is missing or its value cannot be read as a number,
     * so a switch with a bad value reads as its default.
     */
    public int getInt(String key, int defaultValue) {
        return settings.optInt(key, defaultValue);
    }
}
