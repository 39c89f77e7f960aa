package com.ss.London_Breeze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ss.London_Breeze.Activity.HomeActivity;
import com.ss.London_Breeze.Rest.RestAdapter;
import com.ss.London_Breeze.models.Mobile_Model;
import com.ss.London_Breeze.utils.Utils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import shop.ShopServer;

/** Starts the shop stand-in once and points the app at it (the api.base.url setting). */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The null check keeps a later class start from opening a second server while this field
        // still holds one.
        if (server == null) {
            // Port 0 lets the system pick a free port, and baseUrl reports the port it chose.
            server = ShopServer.start(0);
        }
        // This is set on every class start, even when the server is reused, so the app always
        // points at it.
        System.setProperty("api.base.url", server.baseUrl());
    }

    /** Points the app at a local port where nothing listens, as when the shop can't be reached, until the test ends. */
    protected static void shopUnreachable() throws IOException {
        // This binds a free port and closes it on leaving the try, so nothing listens there when
        // the app connects.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.base.url", "http://127.0.0.1:" + closed.getLocalPort() + "/api/");
        }
    }

    @After
    public void shopReachable() {
        // This runs after every test, so a test that called shopUnreachable leaves the next test
        // able to reach the shop.
        System.setProperty("api.base.url", server.baseUrl());
    }

    /** The failed request is told and the wait dialog no longer blocks the screen. */
    protected static void assertUnreachableTold() {
        waitForToast(RuntimeEnvironment.getApplication().getString(R.string.server_unreachable));
        // This also passes when no dialog was ever shown, since null is not a ProgressDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Runs the main looper until the condition holds: the stand-in answers on OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each pass, so one that already holds returns at once.
        // Otherwise it fails after 10 s.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Sleeping gives OkHttp's threads time to deliver before the looper is idled
                // again.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        // setup() takes the activity through create, start and resume, so its first requests are
        // already sent.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        // A view that is not a TextView throws ClassCastException here.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void assertShown(View root, int id, String expected) {
        assertEquals(expected, text(root, id));
    }

    /** Picks an item of HomeActivity's drawer, as a tap on it does, and lets its fragment come up. */
    protected static void drawer(HomeActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A row of a list, after a layout pass of the list. */
    protected static View row(RecyclerView list, int position) {
        // Without a size, the list lays out no rows. Only rows that fit in 1080x1920 get a holder,
        // and any other row gives a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A signed-up customer, saved in Config as the login does: through the app's own RestService. */
    protected static Mobile_Model.Data signUp(String mobile) throws Exception {
        HashMap<String, RequestBody> parts = new HashMap<>();
        parts.put("mobile", RequestBody.create(MediaType.parse("multipart/form-data"), mobile));
        Mobile_Model otp = (Mobile_Model) RestAdapter.getAdapter().Send_Otp(parts).execute().body();
        // The cid from the OTP answer names the account to create. "" + turns it into the String
        // the call takes.
        Mobile_Model saved = (Mobile_Model) RestAdapter.getAdapter().Create_Account("" + otp.getData().getCid(),
                "Asha", "Rao", "asha@example.com", "", "", "Android", "2", "1", "Female").execute().body();
        // From here on, Config holds the user id that the screens and inCart send.
        Utils.saveUserData(saved.getData());
        return saved.getData();
    }
}
