/*
 * Wraps the app's private shared preferences file with null-tolerant put and get helpers.
 * Constructing any instance reopens the file through the application context and rewrites the
 * static prefs and sharedPreferences fields, so all instances share one backing store. Writes use
 * apply, which returns at once and saves in the background. Getters return fixed defaults for a
 * missing key or unopened file: empty string, false or -1.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.peldevex.phlebo.PhleboApplication;

public final class PreferenceStore {

    /**
     * Static and reassigned by each constructor; the put methods do nothing and the getters return
     * defaults while it is null.
     */
    public static SharedPreferences prefs;
    public static PreferenceStore instance;
    // The same file as prefs, under the name logout reads to clear it.
    public static SharedPreferences sharedPreferences;

    public PreferenceStore(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        prefs = PhleboApplication.getAppContext().getSharedPreferences("PhleboPreference",
                Context.MODE_PRIVATE);
        sharedPreferences = prefs;
    }

    public PreferenceStore() {
        this(null);
    }

    /** The shared instance, made on first use. */
    public static PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore(null);
        }
        return instance;
    }

    public final void putString(String key, String value) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (editor == null) {
            return;
        }
        SharedPreferences.Editor updated = editor.putString(key, value);
        if (updated != null) {
            updated.apply();
        }
    }

    public final void putBoolean(String key, boolean value) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (editor == null) {
            return;
        }
        SharedPreferences.Editor updated = editor.putBoolean(key, value);
        if (updated != null) {
            updated.apply();
        }
    }

    public final void putLong(String key, long value) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (editor == null) {
            return;
        }
        SharedPreferences.Editor updated = editor.putLong(key, value);
        if (updated != null) {
            updated.apply();
        }
    }

    public final String getString(String key) {
        if (prefs == null) {
            return "";
        }
        // Missing keys and an unopened file both read as the empty string.
        String value = prefs.getString(key, "");
        return value != null ? value : "";
    }

    public final boolean getBoolean(String key) {
        return prefs == null ? false : prefs.getBoolean(key, false);
    }

    public final boolean getFlag(String key) {
        return getBoolean(key);
    }

    public final long getLong(String key) {
        // -1 doubles as the missing-key value, so a stored -1 reads the same as no entry.
        return prefs == null ? -1L : prefs.getLong(key, -1L);
    }
}
