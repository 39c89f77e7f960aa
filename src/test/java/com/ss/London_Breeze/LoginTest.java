/*
 * Resolves the app's launch intent from the package manager, launches whatever class it names, and
 * checks that it is LoginActivity. It then taps login with no number and expects a toast, with the
 * OTP area still hidden.
 */
package com.ss.London_Breeze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ss.London_Breeze.Activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends ShopTestBase {

    @Test
    public void launcherIsLoginAndAsksForTheNumber() throws Exception {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ss.London_Breeze");
        // The class is loaded from the launch intent by name, so the test follows the manifest's
        // launcher instead of naming LoginActivity directly.
        Activity activity = launch(Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start);
        assertTrue(activity instanceof LoginActivity);
        activity.findViewById(R.id.btn_login).performClick();
        waitForToast("Please enter mobile number");
        assertEquals(View.GONE, activity.findViewById(R.id.rltv_otp).getVisibility());
    }
}
