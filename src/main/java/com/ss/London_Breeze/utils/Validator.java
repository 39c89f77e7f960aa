/*
 * Checks text input. On failure it shows the given message as a toast and returns false.
 */
package com.ss.London_Breeze.utils;

import android.content.Context;

public class Validator {

    public static boolean checkNullValidation(Context context, String value, String message) {
        if (value == null || value.trim().isEmpty()) {
            Utils.showToast(context, message);
            return false;
        }
        return true;
    }

    public static boolean checkSpaceValidation(Context context, String value, String message) {
        // Unlike checkNullValidation, a null value throws here, so call the null check first. Any
        // single space fails, even a trailing one.
        if (value.contains(" ")) {
            Utils.showToast(context, message);
            return false;
        }
        return true;
    }
}
