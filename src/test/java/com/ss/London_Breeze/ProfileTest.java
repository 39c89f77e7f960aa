/*
 * Tests the profile page inside HomeActivity. profile signs up a customer, opens the profile from
 * the drawer and waits until the name is shown; update fills the edit dialog and taps update. The
 * tests check the shown profile, a name edit that reaches the screen, the drawer header and the
 * server, input checks that keep the dialog open, and the order, review and share links.
 */
package com.ss.London_Breeze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ss.London_Breeze.Activity.HomeActivity;
import com.ss.London_Breeze.Activity.Order_List_Activity;
import com.ss.London_Breeze.Rest.RestAdapter;
import com.ss.London_Breeze.pref.Config;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends ShopTestBase {

    /** HomeActivity showing the profile of a new customer, once its answer is shown. */
    static HomeActivity profile(String mobile) throws Exception {
        signUp(mobile);
        HomeActivity home = launch(HomeActivity.class, null);
        drawer(home, R.id.nav_profile);
        // The name view stays empty until the profile answer arrives.
        waitFor(() -> !text(home.findViewById(R.id.nav_host_fragment), R.id.tv_name).isEmpty());
        return home;
    }

    /** Types a name in the edit dialog and taps "update". */
    static void update(Dialog dialog, String first, String last) {
        ((EditText) dialog.findViewById(R.id.et_f_name)).setText(first);
        ((EditText) dialog.findViewById(R.id.et_l_name)).setText(last);
        // The dialog closes only when the name is accepted; the checks test relies on it staying
        // open after each refusal.
        dialog.findViewById(R.id.btn_update).performClick();
    }

    @Test
    public void profileShownAndNameEdited() throws Exception {
        HomeActivity home = profile("9100001001");
        View screen = home.findViewById(R.id.nav_host_fragment);
        assertShown(screen, R.id.tv_name, "Asha Rao");
        assertShown(screen, R.id.tv_mobile, "+91 9100001001");
        assertShown(screen, R.id.tv_email, "Email: asha@example.com");

        screen.findViewById(R.id.img_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View form = dialog.getWindow().getDecorView();
        assertShown(form, R.id.et_f_name, "Asha");
        assertShown(form, R.id.et_l_name, "Rao");
        update(dialog, "Meera", "Iyer");
        // The new name has to appear on screen, in the drawer header and in the server's profile
        // answer.
        waitFor(() -> text(screen, R.id.tv_name).equals("Meera Iyer"));
        assertFalse(dialog.isShowing());
        assertShown(home.findViewById(R.id.nav_view), R.id.tv_user_name, "Meera Iyer");
        assertEquals("Meera Iyer", RestAdapter.getAdapter()
                .Profile_View(Config.getUserid(), "2", "1").execute().body().getResult().getName());
    }

    @Test
    public void nameChecksAndLinks() throws Exception {
        HomeActivity home = profile("9100001002");
        View screen = home.findViewById(R.id.nav_host_fragment);
        screen.findViewById(R.id.img_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each row is first name, last name and the toast expected; a space-only last name counts
        // as empty, and a space inside either name is refused.
        String[][] checks = {{"", "Rao", "Please enter first name"}, {"As ha", "Rao", "Please enter first name without space"},
                {"Asha", " ", "Please enter last name"}, {"Asha", "R ao", "Please enter last name without space"}};
        for (String[] check : checks) {
            update(dialog, check[0], check[1]);
            assertEquals(check[2], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(dialog.isShowing());
        // After all four refusals the saved name is still the original one.
        assertEquals("Asha Rao", Config.getUserName());
        dialog.dismiss();

        screen.findViewById(R.id.rltv_ordr).performClick();
        assertEquals(Order_List_Activity.class.getName(), nextStarted(home).getComponent().getClassName());
        screen.findViewById(R.id.rltv_review).performClick();
        assertEquals("market://details?id=com.ss.London_Breeze", nextStarted(home).getDataString());
        screen.findViewById(R.id.rltv_share).performClick();
        // The started intent is a chooser; the ACTION_SEND intent with the text is carried inside
        // it as EXTRA_INTENT.
        Intent share = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.ss.London_Breeze"));
    }
}
