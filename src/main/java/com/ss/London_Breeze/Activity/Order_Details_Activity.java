/*
 * Shows one order's products and its price summary. The order id arrives as the "oid" extra;
 * onCreate binds the views and calls Order_Details, which shows a progress dialog and asks the
 * server for that order. onResponse fills the product list, formats the amounts and shows or hides
 * the promo and tax rows. It also keeps the invoice address that the download link opens later.
 */
package com.ss.London_Breeze.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.Places;
import com.ss.London_Breeze.Adapters.Orderd_Product_Adapter;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.Rest.ParaName;
import com.ss.London_Breeze.Rest.Rest;
import com.ss.London_Breeze.models.Order_Detail_Model;
import com.ss.London_Breeze.pref.Config;
import com.ss.London_Breeze.pref.SessionManager;
import com.ss.London_Breeze.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Order_Details_Activity extends AppCompatActivity implements View.OnClickListener, Callback<Object> {
    ImageView img_back;
    TextView txt_mrp, tv_payable_amt, tv_med_mrp, tv_medicine_discount,
            tv_total_amt, tv_delivery_charge, tv_promocode, tv_promo_msg, tv_address,
            tv_payment_method, tv_tax_title, tv_tax_amount, tv_download_invoice;
    private Rest rest;
    private ArrayList<Order_Detail_Model.Result.OrderPoduct> product_List;
    RecyclerView rclyr_my_order;
    RelativeLayout rltv_promo;
    String latitude = "";
    String lngtitude = "";
    String ordr_id = "";
    Orderd_Product_Adapter orderd_product_adapter;
    Context context;
    /**
     * Set from the order reply; until then it is empty, and the download click parses whatever it
     * holds.
     */
    String invoice = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_order_details);

        rest = new Rest(this, this);
        context = this;

        // The Places SDK is initialized with the key from resources before a client is created.
        Places.initialize(getApplicationContext(), getResources().getString(R.string.google_place_api));
        Places.createClient(this);


        Intent intent = getIntent();
        // Without the extra, ordr_id stays empty and the request goes out with that empty id.
        if (getIntent().hasExtra("oid")) {

            ordr_id = intent.getStringExtra("oid");


        }


        img_back = findViewById(R.id.img_back);
        rclyr_my_order = findViewById(R.id.rclyr_my_order);
        tv_payable_amt = findViewById(R.id.tv_payable_amt);
        tv_total_amt = findViewById(R.id.tv_total_amt);
        txt_mrp = findViewById(R.id.txt_mrp);
        tv_med_mrp = findViewById(R.id.tv_med_mrp);
        tv_medicine_discount = findViewById(R.id.tv_medicine_discount);
        tv_promocode = findViewById(R.id.tv_promocode);
        tv_promo_msg = findViewById(R.id.tv_promo_msg);
        tv_tax_title = findViewById(R.id.tv_tax_title);
        tv_tax_amount = findViewById(R.id.tv_tax_amount);
        tv_delivery_charge = findViewById(R.id.tv_delivery_charge);
        rltv_promo = findViewById(R.id.rltv_promo);
        tv_address = findViewById(R.id.tv_address);
        tv_payment_method = findViewById(R.id.tv_payment_method);
        tv_download_invoice = findViewById(R.id.tv_download_invoice);

        img_back.setOnClickListener(this);
        tv_download_invoice.setOnClickListener(this);
        rclyr_my_order.setLayoutManager(new LinearLayoutManager(this));

        latitude = SessionManager.getLast_Lat(this);
        lngtitude = SessionManager.getLast_Lng(this);

        Order_Details();


    }


    private void Order_Details() {
        rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
        rest.Order_Details(Config.getUserid(),ParaName.CREATE_ID,ParaName.APP_TYPE, ordr_id);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_download_invoice:
                try {
                    // Hands the invoice address to whatever app handles ACTION_VIEW; if none
                    // exists, the catch below shows a message instead of crashing.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(invoice));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "No application can handle this request."
                            + " Please install a webbrowser", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                break;


        }
    }

    @Override
    public void onResponse(retrofit2.Call<Object> call, Response<Object> response) {
        rest.dismissProgressdialog();

        if (response.isSuccessful()) {
            Object data = response.body();
            if (data instanceof Order_Detail_Model) {
                Order_Detail_Model order_detail_model = (Order_Detail_Model) data;
                if (order_detail_model.getStatus() == 200) {

                    // The adapter receives this list, and its size also sets the item count label.
                    product_List = (ArrayList<Order_Detail_Model.Result.OrderPoduct>) order_detail_model.getResult().getOrder_poduct();
                    orderd_product_adapter = new Orderd_Product_Adapter(this, product_List);
                    rclyr_my_order.setAdapter(orderd_product_adapter);

                    // The label is plural only above one: 0 or 1 products read "Item", and 3 read
                    // "Items".
                    if (product_List.size() > 1) {
                        txt_mrp.setText("Price (" + product_List.size() + " Items)");
                    } else {
                        txt_mrp.setText("Price (" + product_List.size() + " Item)");
                    }
                    // The amounts arrive as strings and are parsed to double. The price before
                    // discount is total plus discount, e.g. a total of "450" and a discount of
                    // "50" give 500.0, shown as "₹ 500.00". A non-numeric string throws
                    // NumberFormatException.
                    double mrp = Double.parseDouble(order_detail_model.getResult().getTotal_amount()) + Double.parseDouble(order_detail_model.getResult().getDiscount_amount());

                    // %.2f rounds to two decimals using the default locale.
                    tv_med_mrp.setText("\u20B9" + " " + (String.format("%.2f", mrp)));
                    tv_delivery_charge.setText("\u20B9" + " " + (String.format("%.2f", Double.parseDouble(order_detail_model.getResult().getDelivery_amount()))));

                    // The discount is shown with a leading minus, e.g. "- ₹ 50.00".
                    tv_medicine_discount.setText("- \u20B9" + " " + (String.format("%.2f", Double.parseDouble(order_detail_model.getResult().getDiscount_amount()))));
                    tv_payable_amt.setText("\u20B9" + " " + (String.format("%.2f", Double.parseDouble(order_detail_model.getResult().getFinal_amount()))));


                    // A non-empty promo code shows the promo row and message; an empty one hides
                    // the row, the code and the message.
                    if (!order_detail_model.getResult().getPromocode().isEmpty()) {
                        rltv_promo.setVisibility(View.VISIBLE);
                        tv_promocode.setText(order_detail_model.getResult().getPromocode());
                        tv_promo_msg.setVisibility(View.VISIBLE);
                        tv_promo_msg.setText("Promocode Applied (Discount \u20B9 " + order_detail_model.getResult().getPromo_amount() + ")");
                    } else {
                        rltv_promo.setVisibility(View.GONE);
                        tv_promocode.setVisibility(View.GONE);
                        tv_promo_msg.setVisibility(View.GONE);
                    }


                    invoice = order_detail_model.getResult().getInvoice();

                    // The payment method label is fixed text and is not taken from the reply.
                    tv_payment_method.setText("Cash on Delivery");
                    // Only the first address of the order is shown.
                    tv_address.setText(order_detail_model.getResult().getAddress().get(0).getFull_address());


                    // The GST amount is parsed as a whole number; only values above zero show the
                    // tax title and amount, otherwise both are hidden. A value with decimals
                    // throws NumberFormatException here.
                    if (Integer.parseInt(order_detail_model.getResult().getGst_amount()) > 0) {
                        tv_tax_title.setText("GST : " + order_detail_model.getResult().getGst_percentage() + "%");
                        tv_tax_amount.setText("\u20B9" + " " + order_detail_model.getResult().getGst_amount());
                        tv_tax_title.setVisibility(View.VISIBLE);
                        tv_tax_amount.setVisibility(View.VISIBLE);

                    } else {
                        tv_tax_title.setVisibility(View.GONE);
                        tv_tax_amount.setVisibility(View.GONE);

                    }


                    Log.d("vndnkvn", order_detail_model.getMessage());

                } else {
                    Utils.showToast(Order_Details_Activity.this, order_detail_model.getMessage());

                }
            } else {
                Log.d("dfdjhfhsd", "fjsjfjd");
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Object> call, Throwable t) {
        rest.showServerUnreachable();
    }


}
