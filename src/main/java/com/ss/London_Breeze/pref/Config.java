/*
 * Keeps user profile, device, location and registration values as static SharedPreferences entries
 * in a private file named by CONFIG_FILE. init must run before any getter or setter: they all use
 * the static preference and editor that init assigns, and they throw NullPointerException while
 * those are null. Each value has a key constant followed by its getter and setter. Getters return
 * INVALID_STRING, or INVALID_BOOLEN for isRegister, when the key is absent, and every setter
 * writes through the one shared editor and commits at once.
 */
package com.ss.London_Breeze.pref;

import android.content.Context;
import android.content.SharedPreferences;

public class Config {

    /**
     * Assigned by init and reused by every getter and setter; calling init again replaces both
     * with objects for the new context.
     */
    private static SharedPreferences preference;
    private static SharedPreferences.Editor editor;
    private static Context mContext;



    /**
     * Renaming this file name or any FLD_ key string orphans values already saved under the old
     * name, because reads look up the exact string.
     */
    public static final String CONFIG_FILE = "SEO10";
    /**
     * Getters return this default for a missing key, so an unset value and one saved equal to it
     * read the same.
     */
    public static final String INVALID_STRING = "";
    public static final boolean INVALID_BOOLEN = false;


    /**
     * MODE_PRIVATE limits the file to this app. The editor is taken once here and shared by all
     * setters.
     */
    public static void init(Context context) {
        mContext = context;
        preference = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        editor = preference.edit();
    }



    public static final String FLD_DEVICE_TOKEN = "deviceToken";
    public static String getDeviceToken()
    {
        return preference.getString(FLD_DEVICE_TOKEN, INVALID_STRING);
    }
    public static void setDeviceToken(String deviceToken)
    {
        // Passing null to putString removes the key, so the getter then returns INVALID_STRING.
        editor.putString(FLD_DEVICE_TOKEN, deviceToken);
        // commit writes synchronously on the calling thread, and its boolean result is ignored
        // here. Every setter below follows the same pattern.
        editor.commit();
    }

    public static final String FLD_USER_ID = "userID";
    public static String getUserid()
    {
        return preference.getString(FLD_USER_ID, INVALID_STRING);
    }
    /**
     * The value passed in is stored under the userID key and read back by getUserid.
     */
    public static void setUserId(String status)
    {
        editor.putString(FLD_USER_ID, status);
        editor.commit();
    }

    public static final String FLD_USER_EMAIL = "email";
    public static String getEmail()
    {
        return preference.getString(FLD_USER_EMAIL, INVALID_STRING);
    }
    public static void setEmail(String email)
    {
        editor.putString(FLD_USER_EMAIL, email);
        editor.commit();
    }

    public static final String FLD_CONTACT_NO = "contactNo";
    public static String getContactNo()
    {
        return preference.getString(FLD_CONTACT_NO, INVALID_STRING);
    }
    public static void setContactNo(String contactNo)
    {
        editor.putString(FLD_CONTACT_NO, contactNo);
        editor.commit();
    }

    public static final String FLD_GENDER = "gender";
    public static String getGender()
    {
        return preference.getString(FLD_GENDER, INVALID_STRING);
    }
    public static void setGender(String gender)
    {
        editor.putString(FLD_GENDER, gender);
        editor.commit();
    }

    public static final String FLD_USER_NAME = "userName";
    public static String getUserName()
    {
        return preference.getString(FLD_USER_NAME, INVALID_STRING);
    }
    public static void setUserName(String userName)
    {
        editor.putString(FLD_USER_NAME, userName);
        editor.commit();
    }

    public static final String FLD_STATUS = "status";
    public static String getStatus()
    {
        return preference.getString(FLD_STATUS, INVALID_STRING);
    }
    public static void setStatus(String status)
    {
        editor.putString(FLD_STATUS, status);
        editor.commit();
    }

    public static final String FLD_USER_IMG = "userImage";
    public static String getProfileUrl()
    {
        return preference.getString(FLD_USER_IMG, INVALID_STRING);
    }
    public static void setProfileUrl(String userImg)
    {
        editor.putString(FLD_USER_IMG, userImg);
        editor.commit();
    }

    public static final String FLD_DEVICE_ID = "deviceId";
    public static String getDeviceId()
    {
        return preference.getString(FLD_DEVICE_ID, INVALID_STRING);
    }
    public static void setDeviceId(String fldDeviceId)
    {
        editor.putString(FLD_DEVICE_ID, fldDeviceId);
        editor.commit();
    }

    public static final String FLD_IS_REGISTER = "isRegister";
    /**
     * The only boolean entry; it returns false when isRegister was never set.
     */
    public static boolean getIsRegister() {
        return preference.getBoolean(FLD_IS_REGISTER, INVALID_BOOLEN);
    }

    public static void setIsRegister(boolean isRegister) {
        editor.putBoolean(FLD_IS_REGISTER, isRegister);
        editor.commit();
    }

    public static final String FLD_LOCALIZATION = "language";
    public static String getFldLocalization() {
        return preference.getString(FLD_LOCALIZATION, INVALID_STRING);
    }
    public static void setFldLocalization(String value)
    {
        editor.putString(FLD_LOCALIZATION, value);
        editor.commit();
    }

    public static final String FLD_LATITUDE = "latitude";
    public static String getLati()
    {
        return preference.getString(FLD_LATITUDE, INVALID_STRING);
    }
    /**
     * Latitude and longitude are stored as unchecked Strings. SessionManager keeps its own
     * last_lat and last_lng in a separate file.
     */
    public static void setLati(String value)
    {
        editor.putString(FLD_LATITUDE, value);
        editor.commit();
    }

    public static final String FLD_LONGITUDE = "longitude";
    public static String getLng()
    {
        return preference.getString(FLD_LONGITUDE, INVALID_STRING);
    }
    public static void setLng(String value)
    {
        editor.putString(FLD_LONGITUDE, value);
        editor.commit();
    }


}
