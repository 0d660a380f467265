/*
 * Wraps one private SharedPreferences file named by FILE_NAME. Every method opens it through getSp
 * and writes with apply, which updates memory at once and saves to disk in the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's SharedPreferences, all in one file.
 */
public class SpUtil {

    public static final String FILE_NAME = "mchelp";

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 0 when the key was never stored.
     */
    public static int getInt(Context context, String key) {
        return getSp(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    /**
     * false when the key was never stored.
     */
    public static boolean getBoolean(Context context, String key) {
        return getSp(context).getBoolean(key, false);
    }

    /**
     * Stores an Integer or Boolean by its type; anything else as its text.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Other types, Long or Float among them, become text, and a null value is stored as
            // the text null.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * Stores the object as its gson JSON text.
     */
    public static void putObject(Context context, String key, Object object) {
        // A null object becomes the JSON text null.
        getSp(context).edit().putString(key, new Gson().toJson(object)).apply();
    }
}
