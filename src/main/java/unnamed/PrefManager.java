/*
 * Reads and writes settings in a private SharedPreferences file named after the app package.
 * String reads fall back to a string resource of the same name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, in SharedPreferences. */
public class PrefManager {
    public Context context;
    public SharedPreferences prefs;

    public PrefManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /** The stored value, else the string resource of the key's name, else null. */
    public String getString(String key) {
        // getIdentifier returns 0 when no string resource has this name, so the default then
        // becomes null.
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return prefs.getString(key, id == 0 ? null : context.getString(id));
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but the new value can be read at once.
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
