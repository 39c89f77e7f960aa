/*
 * Shows one product and keeps its cart quantity in step with the server. onCreate requests details
 * for the "pid" extra, and onResponse fills in the name, stock, prices and discount, then picks
 * between the add button and the +/- counter. Each cart tap sends the new absolute quantity
 * through Add_to_Cart. A successful cart reply fetches the details again, so the shown quantity is
 * reloaded from the server. Both replies share onResponse and are told apart by body type.
 */
package com.ss.London_Breeze.Activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.Rest.ParaName;
import com.ss.London_Breeze.Rest.Rest;
import com.ss.London_Breeze.models.Add_To_Cart_Model;
import com.ss.London_Breeze.models.Product_Details_Model;
import com.ss.London_Breeze.pref.Config;
import com.ss.London_Breeze.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailsActivity extends AppCompatActivity implements Callback, View.OnClickListener {
    String productId = "";
    ImageView img_back;
    String prod_logo = "";
    String prod_name = "";
    /**
     * Prices are kept as the server's strings and parsed only when the discount is computed.
     */
    String prod_mrp = "0.0";
    String prod_price = "0.0";
    String prod_desc = "";
    TextView tv_medicine_name, tv_med_mrp, tv_med_price, tv_medicine_discount, tv_stock, tv_addcart, tv_med_desc, tv_qty;
    RoundedImageView img_med_image;
    RelativeLayout rltv_cart_count;
    Rest rest;
    ImageView img_cart, img_remove_cart, img_add_cart;
    String str_date = "";
    String pack_saurce = "";
    String str_time = "";
    /**
     * Cart count for this product; it is loaded from the details reply and read back from tv_qty
     * on each +/- tap.
     */
    int quantity;
    /**
     * Percentage off the MRP, shown with two decimals.
     */
    double discount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        rest = new Rest(ProductDetailsActivity.this, ProductDetailsActivity.this);
        // Without the extra, productId stays "" and is sent that way.
        if (getIntent().hasExtra("pid")) {
            productId = getIntent().getStringExtra("pid");
        }
        img_back = findViewById(R.id.img_back);
        tv_medicine_name = findViewById(R.id.tv_medicine_name);
        tv_med_mrp = findViewById(R.id.tv_med_mrp);
        // Adds the strike-through flag to the existing paint flags so the MRP shows crossed out.
        tv_med_mrp.setPaintFlags(tv_med_mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_med_price = findViewById(R.id.tv_med_price);
        tv_medicine_discount = findViewById(R.id.tv_medicine_discount);
        tv_stock = findViewById(R.id.tv_stock);
        tv_addcart = findViewById(R.id.tv_addcart);
        img_med_image = findViewById(R.id.img_med_image);
        tv_med_desc = findViewById(R.id.tv_med_desc);
        rltv_cart_count = findViewById(R.id.rltv_cart_count);
        tv_qty = findViewById(R.id.tv_qty);
        img_remove_cart = findViewById(R.id.img_remove_cart);
        img_add_cart = findViewById(R.id.img_add_cart);
        img_cart = findViewById(R.id.img_cart);
        img_cart.setOnClickListener(this);
        tv_addcart.setOnClickListener(this);
        img_remove_cart.setOnClickListener(this);
        img_add_cart.setOnClickListener(this);
        rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
        rest.Product_Details(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, productId);
        img_back.setOnClickListener(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        rest.dismissProgressdialog();
        if (response.isSuccessful()) {
            if (response.body() instanceof Product_Details_Model) {
                Product_Details_Model data = (Product_Details_Model) response.body();
                if (data.getStatus() == 200) {
                    Utils.loadImageUsingGlidePlaceHolder(ProductDetailsActivity.this, data.getResult().getLogo(),img_med_image,R.mipmap.ic_launcher);
                    tv_medicine_name.setText(data.getResult().getName());
                    quantity = data.getResult().getCart_quantity();
                    // A stock status of 1 means in stock; any other value shows out of stock.
                    if(data.getResult().getStock_status()==1){
                        tv_stock.setText("In Stock");
                    } else{
                        tv_stock.setText("Out of Stock");
                    }
                    // A cart status of 1 shows the +/- counter in place of the add button.
                    if(data.getResult().getCart_status()==1){
                        tv_addcart.setVisibility(View.GONE);
                        rltv_cart_count.setVisibility(View.VISIBLE);
                        tv_qty.setText("1");
                    }else{
                        tv_addcart.setVisibility(View.VISIBLE);
                        rltv_cart_count.setVisibility(View.GONE);
                    }
                    tv_qty.setText(quantity+"");
                    prod_mrp = data.getResult().getActual_price();
                    prod_price = data.getResult().getDiscounted_price();
                    // The discount is 100 minus price as a percent of MRP. Example: MRP 200 and
                    // price 150 give 0.75, then 75, then 25.00% OFF. Both strings must parse as
                    // numbers.
                    discount = (Double.parseDouble(prod_price)/Double.parseDouble(prod_mrp));
                    discount = discount * 100;
                    discount = 100 - discount;
                    tv_med_mrp.setText("₹ "+prod_mrp);
                    tv_med_price.setText("S. Price ₹ "+prod_price);
                    tv_medicine_discount.setText(String.format("%.2f", discount)+"% OFF");
                    tv_med_desc.setText(Html.fromHtml(data.getResult().getDescription()));
                } else {
                    Utils.showToast(ProductDetailsActivity.this,data.getMessage());
                }
            }
            // This is a separate if rather than else-if, but a body is only ever one model type,
            // so at most one branch runs.
            if (response.body() instanceof Add_To_Cart_Model) {
                Add_To_Cart_Model data = (Add_To_Cart_Model) response.body();
                if (data.getStatus() == 200) {
                    rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
                    // Fetches the details again so the quantity and cart status shown come from
                    // the server after the change.
                    rest.Product_Details(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, productId);
                    // The total amount must be an integer string; a value above zero keeps the
                    // counter, and zero or less brings back the add button.
                    int amt = Integer.parseInt(data.getData().getTotal_amount());
                    if(amt>0) {
                        rltv_cart_count.setVisibility(View.VISIBLE);
                        tv_addcart.setVisibility(View.GONE);
                    } else{
                        rltv_cart_count.setVisibility(View.GONE);
                        tv_addcart.setVisibility(View.VISIBLE);
                    }
                } else {
                    Utils.showToast(ProductDetailsActivity.this,data.getMessage());
                }
            }

        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        rest.showServerUnreachable();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addcart:
                // The first add always sends quantity 1 and shows it before the server replies.
                quantity = 1;
                tv_qty.setText(quantity+"");
                rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
                rest.Add_to_Cart(Config.getUserid(), ParaName.CREATE_ID, "2", productId, "" + quantity);
                break;
            case R.id.img_add_cart:
                // The current count is read back from the label, so tv_qty must hold only digits
                // here.
                quantity = Integer.parseInt(tv_qty.getText().toString().trim());
                quantity++;
                tv_qty.setText(quantity + "");
                rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
                rest.Add_to_Cart(Config.getUserid(), ParaName.CREATE_ID, "2", productId, "" + quantity);
                break;
            case R.id.img_remove_cart:
                quantity = Integer.parseInt(tv_qty.getText().toString().trim());
                // Above 1 the count drops by one; at 1 or less it becomes 0, the counter hides,
                // and 0 is sent to the server.
                if(quantity>1){
                    quantity--;
                    tv_qty.setText(quantity + "");
                } else{
                    quantity = 0;
                    rltv_cart_count.setVisibility(View.GONE);
                    tv_addcart.setVisibility(View.VISIBLE);
                }
                rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
                rest.Add_to_Cart(Config.getUserid(), ParaName.CREATE_ID, "2", productId, "" + quantity);
                break;
            case R.id.img_cart:
                Intent i = new Intent(ProductDetailsActivity.this, CartActivity.class);
                startActivity(i);
                break;
            case R.id.img_back:
                // Closes this screen and returns to whatever activity opened it.
                finish();
                break;

        }
    }

}
