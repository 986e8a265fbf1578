/*
 * Application subclass that opens the private "news" preferences once in onCreate and offers
 * static getters and setters for two string values stored there. Static calls made before onCreate
 * runs find both fields null.
 */
package brinedor.brinedor.Utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;

@SuppressLint("CommitPrefEdits")
public class PreferenceManager extends Application {

    static SharedPreferences prefs;
    static SharedPreferences.Editor editor;


    @Override
    public void onCreate() {
        super.onCreate();

        prefs = getSharedPreferences("news", MODE_PRIVATE);
        editor = prefs.edit();



    }
    public static void setNextCursor(String val) {
        // commit writes to disk synchronously on the calling thread; both getters return "" when
        // no value is stored.
        editor.putString("nextcursor", val).commit();
    }
    public static String getNextCursor() {
        return prefs.getString("nextcursor", "");
    }
    public static void setTagPageUrl(String val) {
        editor.putString("movieDesc", val).commit();
    }
    public static String getTagPageUrl() {
        return prefs.getString("movieDesc", "");
    }

}
