/*
 * Static helpers for screens. They show short toasts, copy a logged-in user's fields into Config,
 * load images with Glide, run a grow-in animation, log out and hide the keyboard. logoutUser
 * clears the SharedPreferences file named by Config.CONFIG_FILE, then starts LoginActivity in a
 * fresh task.
 */
package com.ss.London_Breeze.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ss.London_Breeze.Activity.LoginActivity;
import com.ss.London_Breeze.models.Mobile_Model;
import com.ss.London_Breeze.pref.Config;

public class Utils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void saveUserData(Mobile_Model.Data data) {
        // The empty-string concatenation turns the int cid into text, e.g. 57 becomes "57". A null
        // data throws here, before anything is saved.
        Config.setUserId("" + data.getCid());
        Config.setUserName(data.getName());
        Config.setContactNo(data.getMobile());
        Config.setEmail(data.getEmail());
        Config.setGender(data.getGender());
    }

    public static void loadImageUsingGlidePlaceHolder(Context context, String url, ImageView imageView, int placeHolder) {
        // The same drawable serves as the placeholder while loading and as the error image when
        // loading fails.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.placeholderOf(placeHolder).error(placeHolder))
                .into(imageView);
    }

    public static void setScaleAnimation(View view) {
        // This scales both axes from 0 to 1 about the view's top-left corner, since no pivot is
        // given.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f);
        anim.setDuration(300);
        view.startAnimation(anim);
    }

    public static void logoutUser(Context context) {
        // commit() writes synchronously, so the file is already empty before LoginActivity starts.
        context.getSharedPreferences(Config.CONFIG_FILE, Context.MODE_PRIVATE).edit().clear().commit();
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK removes the existing activities of the task, so Back cannot
        // return to a logged-in screen. NEW_TASK also allows a non-Activity context here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
