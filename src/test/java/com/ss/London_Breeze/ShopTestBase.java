package com.ss.London_Breeze;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ss.London_Breeze.Rest.RestAdapter;
import com.ss.London_Breeze.models.Mobile_Model;
import com.ss.London_Breeze.utils.Utils;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        if (server == null) {
            server = ShopServer.start(0);
        }
        System.setProperty("api.base.url", server.baseUrl());
    }

    /** Runs the main looper until the condition holds: the stand-in answers on OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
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
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void assertShown(View root, int id, String expected) {
        assertEquals(expected, text(root, id));
    }

    /** A signed-up customer, saved in Config as the login does: through the app's own RestService. */
    protected static Mobile_Model.Data signUp(String mobile) throws Exception {
        HashMap<String, RequestBody> parts = new HashMap<>();
        parts.put("mobile", RequestBody.create(MediaType.parse("multipart/form-data"), mobile));
        Mobile_Model otp = (Mobile_Model) RestAdapter.getAdapter().Send_Otp(parts).execute().body();
        Mobile_Model saved = (Mobile_Model) RestAdapter.getAdapter().Create_Account("" + otp.getData().getCid(),
                "Asha", "Rao", "asha@example.com", "", "", "Android", "2", "1", "Female").execute().body();
        Utils.saveUserData(saved.getData());
        return saved.getData();
    }
}
