/*
 * Runs the cart screen. It loads the cart, the available promo codes and the saved addresses. From
 * there the user can change quantities, apply or remove a promo code, add, edit, delete or pick a
 * default address, and place a cash-on-delivery order. Every request goes through one Rest
 * instance whose callback is this activity, so onResponse tells the answers apart only by the
 * runtime type of the parsed body. Answers recognised as cart, promo or address changes are
 * followed by a refetch of that list, so the screen redraws from the server's state rather than
 * editing rows locally. Placing an order takes two calls: Place_Order, then Confirm_Order with the
 * new order id.
 */
package com.ss.London_Breeze.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.London_Breeze.Adapters.Address_Adapter;
import com.ss.London_Breeze.Adapters.Carts_Adapter;
import com.ss.London_Breeze.Adapters.Promocode_Adapter;
import com.ss.London_Breeze.Extra.Constant;
import com.ss.London_Breeze.Interface.Apply_Promo_Interface;
import com.ss.London_Breeze.Interface.CartUpdateInterface;
import com.ss.London_Breeze.Interface.MakeDefaultAddInterface;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.Rest.ParaName;
import com.ss.London_Breeze.Rest.Rest;
import com.ss.London_Breeze.models.Add_Address_Model;
import com.ss.London_Breeze.models.Add_To_Cart_Model;
import com.ss.London_Breeze.models.Address_Model;
import com.ss.London_Breeze.models.Apply_PromoCode_Model;
import com.ss.London_Breeze.models.Cart_Details_Model;
import com.ss.London_Breeze.models.Confirm_Order_Model;
import com.ss.London_Breeze.models.Default_Add_Model;
import com.ss.London_Breeze.models.Place_Order_Model;
import com.ss.London_Breeze.models.Promocode_Models;
import com.ss.London_Breeze.models.Remove_Cart_Product;
import com.ss.London_Breeze.models.Remove_Promo_Model;
import com.ss.London_Breeze.pref.Config;
import com.ss.London_Breeze.pref.SessionManager;
import com.ss.London_Breeze.utils.Utils;
import com.ss.London_Breeze.utils.Validator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The three adapter interfaces let each row turn a tap into a request on the shared rest, whose
 * answer comes back to onResponse here.
 */
public class CartActivity extends AppCompatActivity implements Callback<Object>, View.OnClickListener, CartUpdateInterface, Apply_Promo_Interface, MakeDefaultAddInterface {
    private Rest rest;
    private ImageView img_back, img_remove_promo;
    private RecyclerView rclyr_cart, rclyr_promocode, rclyr_address;
    private RelativeLayout rltv_promo;
    private TextView tv_promocode, tv_total_amt, tv_promo_amt, tv_payable_amt, tv_add_address;
    private Button btn_place_order;
    /**
     * Holds the last address list loaded, so the edit form can find an address by id; it is
     * replaced on every successful address answer.
     */
    private ArrayList<Address_Model.DataDTO> address_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        rest = new Rest(this, this);
        img_back = findViewById(R.id.img_back);
        img_remove_promo = findViewById(R.id.img_remove_promo);
        rclyr_cart = findViewById(R.id.rclyr_cart);
        rclyr_promocode = findViewById(R.id.rclyr_promocode);
        rclyr_address = findViewById(R.id.rclyr_address);
        rltv_promo = findViewById(R.id.rltv_promo);
        tv_promocode = findViewById(R.id.tv_promocode);
        tv_total_amt = findViewById(R.id.tv_total_amt);
        tv_promo_amt = findViewById(R.id.tv_promo_amt);
        tv_payable_amt = findViewById(R.id.tv_payable_amt);
        tv_add_address = findViewById(R.id.tv_add_address);
        btn_place_order = findViewById(R.id.btn_place_order);

        rclyr_cart.setLayoutManager(new LinearLayoutManager(this));
        rclyr_promocode.setLayoutManager(new LinearLayoutManager(this));
        rclyr_address.setLayoutManager(new LinearLayoutManager(this));
        img_back.setOnClickListener(this);
        img_remove_promo.setOnClickListener(this);
        tv_add_address.setOnClickListener(this);
        btn_place_order.setOnClickListener(this);

        // One progress dialog covers three requests, and the first answer to arrive dismisses it,
        // so the other two lists may still be loading.
        rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
        rest.Cart_Details(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE);
        rest.Promocode_View(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE);
        rest.View_Addresses(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE);
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // Dismissed before any check, so the dialog also closes for a failed HTTP status or a body
        // of no listed type.
        rest.dismissProgressdialog();
        if (!response.isSuccessful()) {
            return;
        }
        // The runtime type of the body picks the branch; a body of any other type is ignored.
        Object data = response.body();
        if (data instanceof Cart_Details_Model) {
            Cart_Details_Model model = (Cart_Details_Model) data;
            if (model.getStatus() == 200) {
                // The product list is cast to ArrayList for the adapter. Amounts get a rupee sign,
                // and the discount also gets a minus, e.g. a total of 898 shows as "₹ 898".
                rclyr_cart.setAdapter(new Carts_Adapter(this, (ArrayList<Cart_Details_Model.DataDTO.ProductsDTO>) model.getData().getProducts(), this));
                tv_total_amt.setText("\u20B9 " + model.getData().getTotal_amount());
                tv_promo_amt.setText("- \u20B9 " + model.getData().getPromo_amount());
                tv_payable_amt.setText("\u20B9 " + model.getData().getFinal_amount());
                // An empty promo code hides the promo row with its remove icon; otherwise the row
                // names the applied code.
                rltv_promo.setVisibility(model.getData().getPromocode().isEmpty() ? View.GONE : View.VISIBLE);
                tv_promocode.setText(model.getData().getPromocode());
            } else {
                // an empty cart (the last item removed, or the order placed): no items, amounts or promo code left
                rclyr_cart.setAdapter(new Carts_Adapter(this, new ArrayList<>(), this));
                tv_total_amt.setText("");
                tv_promo_amt.setText("");
                tv_payable_amt.setText("");
                rltv_promo.setVisibility(View.GONE);
                Utils.showToast(this, model.getMessage());
            }
        } else if (data instanceof Promocode_Models) {
            Promocode_Models model = (Promocode_Models) data;
            if (model.getStatus() == 200) {
                // Each promo row calls ApplyPromo back on this activity.
                rclyr_promocode.setAdapter(new Promocode_Adapter(this, (ArrayList<Promocode_Models.DataDTO>) model.getData(), this));
            }
        } else if (data instanceof Address_Model) {
            Address_Model model = (Address_Model) data;
            if (model.getStatus() == 200) {
                // Stored as well as handed to the adapter, so showAddressDialog can prefill an
                // edit.
                address_list = (ArrayList<Address_Model.DataDTO>) model.getData();
                rclyr_address.setAdapter(new Address_Adapter(this, address_list, this));
            }
        } else if (data instanceof Add_To_Cart_Model) {
            // Quantity changes, removals and promo changes all end alike: no status check, the
            // server's message is toasted and the cart is reloaded.
            cartChanged(((Add_To_Cart_Model) data).getMessage());
        } else if (data instanceof Remove_Cart_Product) {
            cartChanged(((Remove_Cart_Product) data).getMessage());
        } else if (data instanceof Apply_PromoCode_Model) {
            cartChanged(((Apply_PromoCode_Model) data).getMessage());
        } else if (data instanceof Remove_Promo_Model) {
            cartChanged(((Remove_Promo_Model) data).getMessage());
        } else if (data instanceof Add_Address_Model) {
            // Saving or defaulting an address reloads the address list the same way.
            addressesChanged(((Add_Address_Model) data).getMessage());
        } else if (data instanceof Default_Add_Model) {
            addressesChanged(((Default_Add_Model) data).getMessage());
        } else if (data instanceof Place_Order_Model) {
            Place_Order_Model model = (Place_Order_Model) data;
            if (model.getStatus() == 200) {
                rest.ShowDialogue(getResources().getString(R.string.confirming));
                // A placed order is confirmed at once with its id as text, an empty second value,
                // pending status and cash on delivery; the answer comes back as
                // Confirm_Order_Model.
                rest.Confirm_Order(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, model.getData().getOrder_id() + "", "", Constant.STATUS_PENDING, Constant.PAYMENT_COD);
            } else {
                Utils.showToast(this, model.getMessage());
            }
        } else if (data instanceof Confirm_Order_Model) {
            Confirm_Order_Model model = (Confirm_Order_Model) data;
            if (model.getStatus() == 200) {
                // After the thank-you dialog the cart is reloaded; an empty cart then falls into
                // the non-200 cart branch and clears the screen.
                showThankYouDialog(model.getMessage());
                rest.Cart_Details(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE);
            } else {
                Utils.showToast(this, model.getMessage());
            }
        }
    }

    // A cart change or a promo code answered: its message, then the cart again
    private void cartChanged(String message) {
        showMessage(message);
        rest.Cart_Details(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE);
    }

    /**
     * The address counterpart of cartChanged: message, then a fresh View_Addresses.
     */
    private void addressesChanged(String message) {
        showMessage(message);
        rest.View_Addresses(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE);
    }

    private void showMessage(String message) {
        // Null or empty messages are skipped so no blank toast appears.
        if (message != null && !message.isEmpty()) {
            Utils.showToast(this, message);
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // Retrofit calls this for network or conversion failures of any of the requests above.
        rest.showServerUnreachable();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_remove_promo:
                rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
                rest.Remove_promocode(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE);
                break;
            case R.id.tv_add_address:
                showAddressDialog("");
                break;
            case R.id.btn_place_order:
                rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
                // Only the user and the payment mode are sent; the answer is handled as
                // Place_Order_Model.
                rest.Place_Order(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, Constant.PAYMENT_COD);
                break;
        }
    }

    @Override
    public void UpdateCart_Item(String key, String value) {
        rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
        // A value of "0" removes the item; any other value goes to Add_to_Cart as the quantity
        // argument.
        if (value.equals("0")) {
            rest.Remove_Cart_Item(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, key);
        } else {
            rest.Add_to_Cart(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, key, value);
        }
    }

    @Override
    public void ApplyPromo(String cartString, String type) {
        rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
        // cartString and type pass through unchanged from the promo row.
        rest.Apply_Promocode(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, cartString, type);
    }

    @Override
    public void MakeDefault(String addId, int position) {
        // position is used as an action code: 2 opens the edit form, 1 makes the address the
        // default, and any other value deletes it.
        if (position == 2) {
            showAddressDialog(addId);
            return;
        }
        rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
        if (position == 1) {
            rest.Default_Address(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, addId);
        } else {
            rest.Delete_Address(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, addId);
        }
    }

    // addId is empty for a new address
    private void showAddressDialog(String addId) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_add_address);
        EditText et_address = dialog.findViewById(R.id.et_address);
        for (Address_Model.DataDTO address : address_list) {
            // The id is compared as text; if several entries matched, the last one's address would
            // stay in the field.
            if ((address.getAdd_id() + "").equals(addId)) {
                et_address.setText(address.getAddress());
            }
        }
        dialog.findViewById(R.id.btn_save).setOnClickListener(v -> {
            String str_address = et_address.getText().toString().trim();
            if (Validator.checkNullValidation(this, str_address, getResources().getString(R.string.please_enter_address))) {
                // Coordinates come from the last location saved in the session, not from the typed
                // text, which is sent in both address arguments.
                String lat = SessionManager.getLast_Lat(this), lng = SessionManager.getLast_Lng(this);
                rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
                // An empty addId adds a new address; any other value updates that one.
                if (addId.isEmpty()) {
                    rest.Add_Address(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, str_address, str_address, lat, lng);
                } else {
                    rest.Update_Address(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, str_address, str_address, lat, lng, addId);
                }
                // Reached only when validation passes, so an empty entry leaves the form open with
                // the validator's message.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showThankYouDialog(String message) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_thank_you);
        // Not cancelable: back or an outside tap can't close it, so the button is the only way
        // out.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_Message)).setText(message);
        dialog.findViewById(R.id.btn_back_to_home).setOnClickListener(v -> {
            Intent i = new Intent(this, HomeActivity.class);
            // NEW_TASK with CLEAR_TASK drops the cart and every activity under it, so back from
            // home can't return to the finished order.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        });
        dialog.show();
    }
}
