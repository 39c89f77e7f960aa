/*
 * Keeps the last latitude and longitude as strings in its own SharedPreferences file, separate
 * from Config, through static helpers that take a Context. Writes use apply, so they reach disk
 * asynchronously, unlike Config's commit, and missing keys read as an empty string.
 */
package com.ss.London_Breeze.pref;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    private static SharedPreferences mSharedPreferences;
    private Context mContext;

    public SessionManager(Context context) {
        this.mContext = context;
    }

    /**
     * Caches the preferences on first use. Mode 0 is MODE_PRIVATE, and once the cache is set,
     * later Context arguments are ignored.
     */
    public static SharedPreferences getSharedPref(Context ctx) {
        if (mSharedPreferences == null) {
            mSharedPreferences = ctx.getSharedPreferences("Sample_Store", 0);
        }
        return mSharedPreferences;
    }

    public static String getString(Context context, String key) {
        return getSharedPref(context).getString(key, "");
    }


    public static void setLast_Lat(Context context, String last_lat) {
        SharedPreferences.Editor editor = SessionManager.getSharedPref(context).edit();
        editor.putString("last_lat", last_lat);
        editor.apply();
    }

    public static String getLast_Lat(Context context) {
        return getSharedPref(context).getString("last_lat", "");
    }

    public static void setLast_Lng(Context context, String last_lng) {
        SharedPreferences.Editor editor = SessionManager.getSharedPref(context).edit();
        editor.putString("last_lng", last_lng);
        editor.apply();
    }

    public static String getLast_Lng(Context context) {
        return getSharedPref(context).getString("last_lng", "");
    }


}
