package com.ss.London_Breeze;

import static com.ss.London_Breeze.LoginFlowTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.RadioButton;

import com.google.android.material.navigation.NavigationView;
import com.ss.London_Breeze.Activity.HomeActivity;
import com.ss.London_Breeze.Activity.SignupActivity;
import com.ss.London_Breeze.pref.Config;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignupTest extends ShopTestBase {

    /** Fills the form and taps "sign up" (gender 0: none chosen). */
    static void submit(SignupActivity s, String first, String last, String email, int gender) {
        type(s, R.id.et_f_name, first);
        type(s, R.id.et_l_name, last);
        type(s, R.id.et_email, email);
        // Cleared first because the form is reused across submits; otherwise a gender from an
        // earlier case would stay checked.
        s.<android.widget.RadioGroup>findViewById(R.id.rg_gender).clearCheck();
        // gender is a RadioButton view id, not an index.
        if (gender != 0) ((RadioButton) s.findViewById(gender)).setChecked(true);
        click(s, R.id.btn_signup);
    }

    @Test
    public void newCustomerSignsUpGoesHomeThenLogsInStraightHome() {
        Intent next = logIn("9400000011", SignupActivity.class);
        String cid = Config.getUserid();
        SignupActivity s = launch(SignupActivity.class, next);
        submit(s, "Ravi", "Kumar", "ravi@example.com", R.id.rb_male);
        HomeActivity home = launch(HomeActivity.class, started(s, HomeActivity.class));
        assertShown(((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0), R.id.tv_user_name, "Ravi Kumar");
        assertEquals(cid, Config.getUserid());
        assertEquals("ravi@example.com", Config.getEmail());
        assertEquals("Male", Config.getGender());
        assertEquals("9400000011", Config.getContactNo());

        logIn("9400000011", HomeActivity.class);
        assertEquals("Ravi Kumar", Config.getUserName());
    }

    @Test
    public void formIsCheckedBeforeItIsSent() {
        SignupActivity s = launch(SignupActivity.class, null);
        // Each case breaks one rule while the rest are valid, so the toast names that check; a
        // blank last name counts as missing.
        Object[][] cases = {
                {"", "Rao", "a@b.in", R.id.rb_female, "Please enter first name"},
                {"As ha", "Rao", "a@b.in", R.id.rb_female, "Please enter first name without space"},
                {"Asha", " ", "a@b.in", R.id.rb_female, "Please enter last name"},
                {"Asha", "R ao", "a@b.in", R.id.rb_female, "Please enter last name without space"},
                {"Asha", "Rao", "", R.id.rb_female, "Please enter email"},
                {"Asha", "Rao", "a @b.in", R.id.rb_female, "Please enter email without space"},
                {"Asha", "Rao", "a@b.in", 0, "Please select gender"},
        };
        for (Object[] c : cases) {
            submit(s, (String) c[0], (String) c[1], (String) c[2], (Integer) c[3]);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            // The same activity serves every case, so a dialog from any earlier case would also
            // fail this check.
            assertNull(ShadowDialog.getLatestDialog()); // nothing sent: no "Please wait..."
        }
    }
}
