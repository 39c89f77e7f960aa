/*
 * Drives CartActivity end to end against the shop backend. Cart rows are seeded straight through
 * RestAdapter, then the screen is launched and clicked through. Each step waits until the reloaded
 * views show the expected text. The first test fills a cart, raises a quantity, applies a promo
 * code, adds and defaults an address, places a cash-on-delivery order, and finds it in the order
 * list. The second covers refusals and removals: an empty cart, a blank address, an order without
 * a default address, a promo code removed, and a cart emptied row by row.
 */
package com.ss.London_Breeze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.London_Breeze.Activity.CartActivity;
import com.ss.London_Breeze.Activity.HomeActivity;
import com.ss.London_Breeze.Activity.Order_List_Activity;
import com.ss.London_Breeze.Rest.RestAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart, promo codes, addresses and a cash-on-delivery order, on CartActivity. */
public class CartTest extends ShopTestBase {

    @Test
    public void fillCartApplyPromoAddAddressAndPlaceCashOnDeliveryOrder() throws Exception {
        // Each test signs up its own mobile number, keeping its cart and addresses apart from the
        // other test's.
        String uid = "" + signUp("9888800081").getCid();
        addToCart(uid, 1, 1);   // Argan Hair Oil, 499
        addToCart(uid, 2, 1);   // Keratin Shampoo, 399
        CartActivity cart = launch(CartActivity.class, null);
        View screen = cart.getWindow().getDecorView();
        // Waits for the first cart answer: 499 + 399 = 898.
        waitFor(() -> shown(screen, R.id.tv_total_amt, "\u20B9 898"));
        RecyclerView items = cart.findViewById(R.id.rclyr_cart);
        assertEquals(2, items.getAdapter().getItemCount());
        assertShown(row(items, 0), R.id.tv_prod_name, "Argan Hair Oil");
        assertShown(row(items, 1), R.id.tv_qty, "1");
        assertShown(screen, R.id.tv_payable_amt, "\u20B9 1110"); // 50 delivery, 18% GST

        // Plus on the first row; once the cart reloads, the total is 2 × 499 + 399 = 1397.
        row(items, 0).findViewById(R.id.img_add_cart).performClick();
        waitFor(() -> shown(screen, R.id.tv_total_amt, "\u20B9 1397"));
        assertShown(row(items, 0), R.id.tv_qty, "2");

        RecyclerView promos = cart.findViewById(R.id.rclyr_promocode);
        assertShown(row(promos, 0), R.id.tv_promocode, "BREEZE10");
        row(promos, 0).findViewById(R.id.tv_apply).performClick();
        // The discount line changes only after the reload that follows the apply answer.
        waitFor(() -> shown(screen, R.id.tv_promo_amt, "- \u20B9 140"));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rltv_promo).getVisibility());
        assertShown(cart.findViewById(R.id.rltv_promo), R.id.tv_promocode, "BREEZE10");
        assertShown(screen, R.id.tv_payable_amt, "\u20B9 1483");

        RecyclerView addresses = cart.findViewById(R.id.rclyr_address);
        cart.findViewById(R.id.tv_add_address).performClick();
        saveAddress("12 King's Road, London");
        // The address list is refetched after the save, so the row count is awaited rather than
        // read at once.
        waitFor(() -> count(addresses) == 1);
        row(addresses, 0).performClick();   // the card: make it the default
        waitForToast("Default address updated");

        cart.findViewById(R.id.btn_place_order).performClick();
        // Placing and confirming are two round trips, and the thank-you dialog exists only after
        // the second, so the test waits for its message view.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_Message) != null);
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(text(thanks.getWindow().getDecorView(), R.id.tv_Message).startsWith("Order placed successfully"));
        // After confirming, the cart reload comes back empty, which clears the list.
        waitForToast("Your cart is empty");
        assertEquals(0, count(items));

        Order_List_Activity orders = launch(Order_List_Activity.class, null);
        RecyclerView list = orders.findViewById(R.id.ordrRecyclr);
        waitFor(() -> count(list) == 1);
        // The listed order total matches the payable amount shown before ordering.
        assertShown(row(list, 0), R.id.tv_cost, "Total Price : \u20B9 1483");

        thanks.findViewById(R.id.btn_back_to_home).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(cart).getComponent().getClassName());
    }

    @Test
    public void emptyCartRefusedOrdersAddressEditsAndRemovals() throws Exception {
        String uid = "" + signUp("9888800082").getCid();
        // an empty cart: the stand-in's message, and an order refused
        CartActivity empty = launch(CartActivity.class, null);
        // The non-200 cart answer toasts the server message and leaves an empty list.
        waitForToast("Your cart is empty");
        assertEquals(0, count(empty.findViewById(R.id.rclyr_cart)));
        // Clears earlier toasts, so the next wait sees the refused order's toast, not the one from
        // loading.
        ShadowToast.reset();
        empty.findViewById(R.id.btn_place_order).performClick();
        waitForToast("Your cart is empty");

        // addresses: the empty form is refused; add two, delete one, edit the other
        empty.findViewById(R.id.tv_add_address).performClick();
        // Saving with nothing typed: the validator's toast appears and no request is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        waitForToast("Please enter address");
        RecyclerView addresses = empty.findViewById(R.id.rclyr_address);
        empty.findViewById(R.id.tv_add_address).performClick();
        saveAddress("1 Sloane Square");
        waitFor(() -> count(addresses) == 1);
        empty.findViewById(R.id.tv_add_address).performClick();
        saveAddress("2 Fulham Road");
        waitFor(() -> count(addresses) == 2);
        // The delete icon on the second row; the list shrinks only after the reload.
        row(addresses, 1).findViewById(R.id.img_address_delete).performClick();
        waitFor(() -> count(addresses) == 1);
        row(addresses, 0).findViewById(R.id.img_address_edit).performClick();
        EditText form = ShadowDialog.getLatestDialog().findViewById(R.id.et_address);
        // The edit form is prefilled from the loaded address list.
        assertEquals("1 Sloane Square", form.getText().toString());
        saveAddress("3 Sloane Square");
        waitFor(() -> shown(row(addresses, 0), R.id.tv_address, "3 Sloane Square"));

        // a cart but no default address: refused
        addToCart(uid, 1, 1);
        addToCart(uid, 2, 1);
        // A new CartActivity, since the first one loaded the cart while it was still empty.
        CartActivity cart = launch(CartActivity.class, null);
        View screen = cart.getWindow().getDecorView();
        waitFor(() -> shown(screen, R.id.tv_total_amt, "\u20B9 898"));
        cart.findViewById(R.id.btn_place_order).performClick();
        // The refusal comes as a non-200 Place_Order answer and is toasted.
        waitForToast("Please select a default address");

        // a promo code applied, then removed
        RecyclerView promos = cart.findViewById(R.id.rclyr_promocode);
        // The second promo row; its discount on 898 is 180.
        row(promos, 1).findViewById(R.id.tv_apply).performClick();   // WELCOME20
        waitFor(() -> shown(screen, R.id.tv_promo_amt, "- \u20B9 180"));
        cart.findViewById(R.id.img_remove_promo).performClick();
        // Once the code is removed, the discount reads 0 and the promo row hides because the code
        // is now empty.
        waitFor(() -> shown(screen, R.id.tv_promo_amt, "- \u20B9 0"));
        assertEquals(View.GONE, cart.findViewById(R.id.rltv_promo).getVisibility());

        // the delete icon, then minus at quantity 1, empty the cart; its amounts go too
        RecyclerView items = cart.findViewById(R.id.rclyr_cart);
        row(items, 0).findViewById(R.id.img_delete).performClick();
        // Removing the first row leaves only the shampoo at 399.
        waitFor(() -> shown(screen, R.id.tv_total_amt, "\u20B9 399"));
        assertShown(row(items, 0), R.id.tv_prod_name, "Keratin Shampoo");
        ShadowToast.reset();
        // With the last item gone, the reload answers with the empty-cart status and every amount
        // is blanked.
        row(items, 0).findViewById(R.id.img_remove_cart).performClick();
        waitForToast("Your cart is empty");
        assertEquals(0, count(items));
        assertShown(screen, R.id.tv_payable_amt, "");
    }

    private static void addToCart(String uid, int pid, int quantity) throws Exception {
        // Calls the service synchronously with execute(), without the activity: user id, two fixed
        // values, product id and quantity, all as text.
        RestAdapter.getAdapter().Add_to_Cart(uid, "2", "1", "" + pid, "" + quantity).execute();
    }

    /** Types the text into the open address form and saves it. */
    private static void saveAddress(String address) {
        // Works on the most recent dialog, so the address form must have been opened just before.
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_address)).setText(address);
        form.findViewById(R.id.btn_save).performClick();
    }

    private static boolean shown(View root, int id, String expected) {
        return expected.equals(text(root, id));
    }

    private static int count(RecyclerView list) {
        // A list with no adapter yet counts as empty, since adapters are set only when an answer
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
