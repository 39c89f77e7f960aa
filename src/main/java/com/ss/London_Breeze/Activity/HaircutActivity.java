/*
 * Shows the service packages for one category chosen by the caller, fetched from the server
 * through Rest. onCreate reads the title and category id from the launching intent, shows a
 * progress dialog and requests the packages. onResponse closes the dialog and fills the list, and
 * a tap on a row opens that package's details. The back and cart icons share one click handler.
 */
package com.ss.London_Breeze.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.London_Breeze.Adapters.ServicesAdapter;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.Rest.ParaName;
import com.ss.London_Breeze.Rest.Rest;
import com.ss.London_Breeze.models.Services_model;
import com.ss.London_Breeze.pref.Config;
import com.ss.London_Breeze.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own Retrofit callback, list-item listener and view click listener, so server
 * replies, row taps and icon clicks all arrive in this class.
 */
public class HaircutActivity extends AppCompatActivity implements Callback, ServicesAdapter.OnItemClickListener, View.OnClickListener {

    Rest rest;
    private RecyclerView recy_hair_cut_cat;
    /**
     * Holds the same list that is handed to the adapter, so an adapter position indexes straight
     * into it; it stays null until the first successful response.
     */
    private ArrayList<Services_model.DataDTO> services_slider;
    String appBarName = "", cid = "";
    private ImageView img_back, img_cart;
    private TextView tv_service_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haircut);

        rest = new Rest(this, this);

        recy_hair_cut_cat = findViewById(R.id.recy_hair_cut_cat);
        img_back = findViewById(R.id.img_back);
        img_cart = findViewById(R.id.img_cart);

        tv_service_type = findViewById(R.id.tv_service_type);

        // Both extras come from the launching screen; if either is absent, getStringExtra returns
        // null and replaces the empty default.
        appBarName = getIntent().getStringExtra("activity_name");
        cid = getIntent().getStringExtra("cid");
        tv_service_type.setText(appBarName);
        recy_hair_cut_cat.setLayoutManager(new LinearLayoutManager(this));

        // onResponse closes this dialog, and onFailure reports the server as unreachable.
        rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
        Toast.makeText(this, "" + cid, Toast.LENGTH_SHORT).show();
        rest.Home_Packages(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, cid);

        img_back.setOnClickListener(this);
        img_cart.setOnClickListener(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        rest.dismissProgressdialog();

        if (response.isSuccessful()) {
            Object data = response.body();
            if (data instanceof Services_model) {
                Services_model services_model = (Services_model) data;
                if (services_model.getStatus() == 200) {

                    // The same list instance feeds the adapter, which keeps the positions passed
                    // to onServicesClick in step with the rows shown.
                    services_slider = (ArrayList<Services_model.DataDTO>) services_model.getData();
                    ServicesAdapter servicesAdapter = new ServicesAdapter(HaircutActivity.this, services_slider);
                    recy_hair_cut_cat.setAdapter(servicesAdapter);
                    servicesAdapter.setOnItemClickListener(HaircutActivity.this);
                } else {
                    Utils.showToast(this, services_model.getMessage());
                }


            } else {
                Log.d("dfdjhfhsd", "fjsjfjd");
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        rest.showServerUnreachable();
    }

    @Override
    public void onServicesClick(int position) {

        // The numeric id is sent as a string extra, e.g. pid 7 becomes "7".
        int pid = services_slider.get(position).getPid();

        Intent intent = new Intent(this, PackageDetailsActivity.class);
        intent.putExtra("pid", "" + pid);
        startActivity(intent);
    }

    /**
     * Only the back and cart icons register this listener; back closes this screen and returns to
     * the previous one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_cart:
                Intent cart_Intent = new Intent(this, CartActivity.class);
                startActivity(cart_Intent);
                break;
        }
    }
}
