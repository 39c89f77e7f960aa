/*
 * Drives the login screen through its number-then-OTP flow and checks where each path ends up and
 * what gets saved in Config. Helpers build on one another: sendOtp launches LoginActivity, types a
 * number, taps login and waits for the OTP area; verify fills the five boxes and taps verify;
 * started waits for the next activity and checks its class; logIn chains all three using the OTP
 * that server reports for that number. The tests then cover a new number going to signup, a
 * signed-up number going home, and input errors, number change and resend.
 */
package com.ss.London_Breeze;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ss.London_Breeze.Activity.HomeActivity;
import com.ss.London_Breeze.Activity.LoginActivity;
import com.ss.London_Breeze.Activity.SignupActivity;
import com.ss.London_Breeze.pref.Config;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginFlowTest extends ShopTestBase {
    /**
     * The five OTP boxes in typing order; verify indexes this array 0 to 4, so it must keep at
     * least five entries.
     */
    static final int[] BOXES = {R.id.et_otp_1, R.id.et_otp_2, R.id.et_otp_3, R.id.et_otp_4, R.id.et_otp_5};

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** Types the number, taps "login" and waits for the OTP boxes. */
    static LoginActivity sendOtp(String mobile) {
        LoginActivity a = launch(LoginActivity.class, null);
        type(a, R.id.lgn_mobile_no, mobile);
        click(a, R.id.btn_login);
        // The OTP area only turns visible after the send request answers, so later steps must not
        // run before this wait ends.
        waitFor(() -> shown(a, R.id.rltv_otp) == View.VISIBLE);
        return a;
    }

    static void verify(Activity a, String otp) {
        // Each box gets one character and any box past the end of otp gets "", so "1234" fills
        // boxes one to four and clears box five, and "" clears all five.
        for (int i = 0; i < 5; i++) type(a, BOXES[i], i < otp.length() ? otp.substring(i, i + 1) : "");
        click(a, R.id.btn_verify);
    }

    static Intent started(Activity a, Class<?> expected) {
        // Waits until some activity has been started, then takes it and checks that its class name
        // matches the expected class.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = nextStarted(a);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Logging in up to the screen after "verify", for the given number. */
    static Intent logIn(String mobile, Class<?> expected) {
        LoginActivity a = sendOtp(mobile);
        verify(a, server.lastOtp(mobile));
        // The success toast is checked before the started activity is taken.
        assertEquals("OTP verified", ShadowToast.getTextOfLatestToast());
        return started(a, expected);
    }

    @Test
    public void newNumberGetsAnOtpAndGoesToSignup() {
        LoginActivity a = sendOtp("9400000001");
        waitForToast("OTP sent to 9400000001");
        assertEquals(View.GONE, shown(a, R.id.lgn_mobile_no));
        assertEquals(View.VISIBLE, shown(a, R.id.btn_verify));
        verify(a, server.lastOtp("9400000001"));
        started(a, SignupActivity.class);
        assertEquals("9400000001", Config.getContactNo());
        // The saved user id must be a positive integer with no leading zero, for example "17",
        // never "0" or "017".
        assertTrue(Config.getUserid().matches("[1-9]\\d*"));
    }

    @Test
    public void signedUpNumberGoesHomeWithTheCustomerSaved() throws Exception {
        int cid = signUp("9400000002").getCid();
        // Clearing the preferences file drops whatever signUp stored, so each value checked below
        // has to have been written by the login.
        RuntimeEnvironment.getApplication().getSharedPreferences(Config.CONFIG_FILE, 0).edit().clear().commit(); // saved by the login only
        logIn("9400000002", HomeActivity.class);
        assertEquals("" + cid, Config.getUserid());
        assertEquals("Asha Rao", Config.getUserName());
        assertEquals("9400000002", Config.getContactNo());
        assertEquals("asha@example.com", Config.getEmail());
        assertEquals("Female", Config.getGender());
    }

    @Test
    public void checksShortNumberShortOrWrongOtpResendAndChangeNumber() {
        LoginActivity s = launch(LoginActivity.class, null);
        // Six digits is too short, so the app toasts and keeps the OTP area hidden.
        type(s, R.id.lgn_mobile_no, "940000");
        click(s, R.id.btn_login);
        assertEquals("Please enter a valid 10 digit mobile number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, shown(s, R.id.rltv_otp));

        LoginActivity a = sendOtp("9400000003");
        String first = server.lastOtp("9400000003");
        verify(a, "");
        assertEquals("Please enter the OTP", ShadowToast.getTextOfLatestToast());
        verify(a, first.substring(0, 4));
        assertEquals("OTP should be 5 digits", ShadowToast.getTextOfLatestToast());
        // Swapping only the first digit guarantees a five-digit mismatch: "93571" becomes "13571",
        // and anything else gets a leading "9".
        verify(a, first.charAt(0) == '9' ? "1" + first.substring(1) : "9" + first.substring(1));
        assertEquals("OTP did not match", ShadowToast.getTextOfLatestToast());
        // None of the three failed attempts may open another screen.
        assertNull(nextStarted(a));

        click(a, R.id.tv_change_no);
        assertEquals(View.VISIBLE, shown(a, R.id.lgn_mobile_no));
        assertEquals(View.VISIBLE, shown(a, R.id.btn_login));
        assertEquals(View.GONE, shown(a, R.id.btn_verify));
        assertEquals(View.GONE, shown(a, R.id.rltv_otp));
        type(a, R.id.lgn_mobile_no, "9400000004");
        click(a, R.id.btn_login);
        waitFor(() -> shown(a, R.id.rltv_otp) == View.VISIBLE);
        first = server.lastOtp("9400000004");

        // The resend toast has the same text as the first send, so the count of toasts is recorded
        // to wait for a genuinely new one.
        int toasts = ShadowToast.shownToastCount();
        click(a, R.id.tv_resend);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("OTP sent to 9400000004", ShadowToast.getTextOfLatestToast());
        String second = server.lastOtp("9400000004");
        // The old OTP is only tried when the resend produced a different code, because an
        // identical one would be accepted.
        if (!second.equals(first)) {
            verify(a, first);
            assertEquals("OTP did not match", ShadowToast.getTextOfLatestToast());
        }
        verify(a, second);
        started(a, SignupActivity.class);
        assertEquals("9400000004", Config.getContactNo());
    }
}
