/*
 * Tests the order list and order details screens. Orders are built directly through RestService in
 * order(): cart lines, an optional promo code, an address set as default, then placing and
 * confirming the order. The tests open the list from the drawer or directly, open a row's details
 * through details(), and check totals, promo and GST display, the invoice link, a failed load, and
 * an empty list.
 */
package com.ss.London_Breeze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ss.London_Breeze.Activity.HomeActivity;
import com.ss.London_Breeze.Activity.Order_Details_Activity;
import com.ss.London_Breeze.Activity.Order_List_Activity;
import com.ss.London_Breeze.Rest.RestAdapter;
import com.ss.London_Breeze.Rest.RestService;
import com.ss.London_Breeze.models.Address_Model;
import com.ss.London_Breeze.models.Order_Detail_Model;

import org.junit.Test;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import retrofit2.Response;

public class OrdersTest extends ScreenTestBase {

    /** A confirmed cash-on-delivery order of (product, quantity) pairs, with promo code 1 (BREEZE10) or none, through RestService. */
    static int order(String user, boolean breeze10, int... pidQty) throws Exception {
        // Each call runs synchronously through execute(), so the order is fully placed when this
        // method returns.
        RestService api = RestAdapter.getAdapter();
        // pidQty is read in pairs (product id, quantity); an odd count would index past the end at
        // pidQty[i + 1].
        for (int i = 0; i < pidQty.length; i += 2) {
            api.Add_to_Cart(user, "2", "1", "" + pidQty[i], "" + pidQty[i + 1]).execute();
        }
        if (breeze10) api.Apply_Promocodes(user, "2", "1", "1", "BREEZE10").execute();
        api.Add_Address(user, "2", "1", "12 Hill Road, Pune", "Hill Road", "18.52", "73.85").execute();
        List<Address_Model.DataDTO> adds = api.View_Addresses(user, "2", "1").execute().body().getData();
        // The last address in the returned list is taken as the one just added and made the
        // default.
        api.Default_Address(user, "2", "1", "" + adds.get(adds.size() - 1).getAdd_id()).execute();
        int oid = api.Place_Order(user, "2", "1", "cod").execute().body().getData().getOrder_id();
        api.Confirm_Order(user, "2", "1", "" + oid, "", "pending", "cod").execute();
        return oid;
    }

    /** The details screen that a tap on a row of the list opens, once its answer is shown. */
    static View details(RecyclerView list, int position, int oid) {
        // A row tap only records the started intent, so the details activity is launched
        // afterwards with that same intent.
        row(list, position).performClick();
        Intent open = nextStarted((Activity) list.getContext());
        assertEquals(Order_Details_Activity.class.getName(), open.getComponent().getClassName());
        // The order id travels as a string extra named "oid".
        assertEquals("" + oid, open.getStringExtra("oid"));
        View screen = launch(Order_Details_Activity.class, open).findViewById(android.R.id.content);
        // The payable amount is filled only after the details answer arrives, so an empty value
        // means the screen has not loaded yet.
        waitFor(() -> !text(screen, R.id.tv_payable_amt).isEmpty());
        return screen;
    }

    @Test
    public void drawerOrdersOpenDetailsAndInvoice() throws Exception {
        String user = "" + signUp("9100000901").getCid();
        order(user, false, 2, 1);
        // The second and newest order has two lines, product 1 ×2 and product 4 ×1, with promo
        // BREEZE10.
        int oid = order(user, true, 1, 2, 4, 1);
        HomeActivity home = launch(HomeActivity.class, null);
        drawer(home, R.id.nav_order);
        RecyclerView list = home.findViewById(R.id.ordrRecyclr);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the newest order, the one placed second.
        View newest = row(list, 0);
        assertShown(newest, R.id.tv_ordr_id, "ORDGYM" + oid);
        assertShown(newest, R.id.tv_items, "Products : Argan Hair Oil");
        // The total comes from the details below: 1697 − 250 − 145 + 234 + 0 = 1536.
        assertShown(newest, R.id.tv_cost, "Total Price : \u20B9 1536");
        assertShown(newest, R.id.tv_ordr_sts, "Confirmed");

        View screen = details(list, 0, oid);
        // Counts order lines, not units: three units in two lines shows "2 Items".
        assertShown(screen, R.id.txt_mrp, "Price (2 Items)");
        // the rows have a tv_med_mrp too: the screen's own one stands beside the list
        ViewGroup box = (ViewGroup) screen.findViewById(R.id.rclyr_my_order).getParent();
        assertShown(box.getChildAt(box.indexOfChild(screen.findViewById(R.id.txt_mrp)) + 1), R.id.tv_med_mrp, "\u20B9 1697.00");
        assertShown(screen, R.id.tv_medicine_discount, "- \u20B9 250.00");
        assertShown(screen, R.id.tv_delivery_charge, "\u20B9 0.00");
        assertShown(screen, R.id.tv_promocode, "BREEZE10");
        // 145 is 10% of 1447 (1697 − 250), rounded.
        assertShown(screen, R.id.tv_promo_msg, "Promocode Applied (Discount \u20B9 145)");
        assertShown(screen, R.id.tv_tax_title, "GST : 18%");
        // 234 is 18% of 1302 (1447 − 145), rounded.
        assertShown(screen, R.id.tv_tax_amount, "\u20B9 234");
        assertShown(screen, R.id.tv_payable_amt, "\u20B9 1536.00");
        assertShown(screen, R.id.tv_address, "12 Hill Road, Pune");
        View item = row(screen.findViewById(R.id.rclyr_my_order), 0);
        assertShown(item, R.id.tv_prod_name, "Argan Hair Oil");
        assertShown(item, R.id.tv_med_price, "Discounted Price \u20B9 499");
        assertShown(item, R.id.tv_discount, "16.69% Discount Applied");
        assertShown(item, R.id.tv_qty, "Quantity : 2");

        screen.findViewById(R.id.tv_download_invoice).performClick();
        Intent view = nextStarted((Activity) screen.getContext());
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Downloads the page the invoice link points to and checks that it names the order, a
        // product and the total.
        String page = new String(new URL(view.getDataString()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("Invoice #" + oid) && page.contains("Argan Hair Oil") && page.contains("1536"));
    }

    @Test
    public void orderDetailsThatCantBeLoadedAreToldAndFreeTheScreen() throws Exception {
        shopUnreachable();
        launch(Order_Details_Activity.class, intent(Order_Details_Activity.class, "oid", "1"));
        assertUnreachableTold();
    }

    @Test
    public void noOrdersNoPromoAndNoGst() throws Exception {
        String user = "" + signUp("9100000902").getCid();
        launch(Order_List_Activity.class, null);
        // With no orders yet, the list screen reports this as a toast.
        waitForToast("No orders found");

        int oid = order(user, false, 2, 1);
        RecyclerView list = launch(Order_List_Activity.class, null).findViewById(R.id.ordrRecyclr);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        View screen = details(list, 0, oid);
        assertShown(screen, R.id.txt_mrp, "Price (1 Item)");
        // This order has no promo, and here a delivery charge of 50 is added.
        assertShown(screen, R.id.tv_delivery_charge, "\u20B9 50.00");
        assertEquals(View.GONE, screen.findViewById(R.id.rltv_promo).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_promo_msg).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_tax_amount).getVisibility());
        assertShown(screen, R.id.tv_payable_amt, "\u20B9 521.00");

        // The stand-in always charges GST: its own answer for this order, with the GST taken out
        Gson gson = new Gson();
        JsonObject answer = gson.toJsonTree(RestAdapter.getAdapter().Order_Details(user, "2", "1", "" + oid)
                .execute().body()).getAsJsonObject();
        // The real answer with gst_amount set to "0" is handed straight to onResponse, so the
        // hidden-tax case can be checked on the same screen.
        answer.getAsJsonObject("result").addProperty("gst_amount", "0");
        ((Order_Details_Activity) screen.getContext()).onResponse(null,
                Response.<Object>success(gson.fromJson(answer, Order_Detail_Model.class)));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_tax_title).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_tax_amount).getVisibility());
    }
}
