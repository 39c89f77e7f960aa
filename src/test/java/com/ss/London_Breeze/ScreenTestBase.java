package com.ss.London_Breeze;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.London_Breeze.Rest.RestAdapter;
import com.ss.London_Breeze.models.Product_Details_Model;
import com.ss.London_Breeze.pref.Config;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Screen helpers: lists, texts, taps, started activities. */
public abstract class ScreenTestBase extends ShopTestBase {

    /**
     * Extras come as alternating key and value strings, e.g. ("pid", "3") puts pid=3; an odd count
     * throws ArrayIndexOutOfBoundsException on the last key.
     */
    protected static Intent intent(Class<? extends Activity> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    protected static int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // Only the adapter's presence is awaited, so the count is whatever the adapter holds at
        // that moment.
        waitFor(() -> list.getAdapter() != null);
        return list.getAdapter().getItemCount();
    }

    /** A list's laid-out row, once the shop's answer has filled the list. */
    protected static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Scrolling lets a later layout pass create the holder; until then the lookup gives null,
        // hence the second wait.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void waitForText(Activity activity, int id, String expected) {
        waitFor(() -> expected.equals(text(activity.getWindow().getDecorView(), id)));
    }

    protected static void assertShown(Activity activity, int id, String expected) {
        assertShown(activity.getWindow().getDecorView(), id, expected);
    }

    /** Clicks, then waits until the wait dialog (if any) has closed. */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Passes at once when no dialog has been shown, since null is no ProgressDialog.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The intent of the activity just started, which must be of this type. */
    protected static Intent opened(Activity from, Class<? extends Activity> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStarted(from);
        // getNextStartedActivity takes the intent off the queue and gives null if none was
        // started, so a missing start fails here.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** How many of a product the customer's cart holds, as the shop tells. */
    protected static int inCart(String pid) throws Exception {
        // Needs a signed-in customer in Config; the call runs synchronously on the test thread.
        Product_Details_Model details = RestAdapter.getAdapter()
                .Product_Details(Config.getUserid(), "2", "1", pid).execute().body();
        return details.getResult().getCart_quantity();
    }
}
