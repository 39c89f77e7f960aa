/*
 * Checks that logging out from the drawer and from the profile's logout card both clear the saved
 * customer and restart at LoginActivity. loggedOut holds the shared checks.
 */
package com.ss.London_Breeze;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ss.London_Breeze.Activity.HomeActivity;
import com.ss.London_Breeze.Activity.LoginActivity;
import com.ss.London_Breeze.pref.Config;

import org.junit.Test;

public class LogoutTest extends ShopTestBase {

    /** The saved customer is gone and LoginActivity starts a new task, over nothing. */
    static void loggedOut(HomeActivity home) {
        // Both stored fields must read as empty strings after logout.
        assertEquals("", Config.getUserid());
        assertEquals("", Config.getUserName());
        Intent login = nextStarted(home);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags are compared for equality, so the intent must carry exactly NEW_TASK and
        // CLEAR_TASK and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void drawerLogout() throws Exception {
        signUp("9100001101");
        HomeActivity home = launch(HomeActivity.class, null);
        drawer(home, R.id.nav_logout);
        loggedOut(home);
    }

    @Test
    public void profileLogoutCard() throws Exception {
        // Reuses ProfileTest.profile, which signs up this number and opens the profile in the
        // drawer.
        HomeActivity home = ProfileTest.profile("9100001102");
        home.findViewById(R.id.card_logOut).performClick();
        loggedOut(home);
    }
}
