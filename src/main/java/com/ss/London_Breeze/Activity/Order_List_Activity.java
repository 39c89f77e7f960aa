/*
 * Lists the signed-in user's orders. onCreate shows a progress dialog and requests the list
 * through Rest, using the user id from Config. onResponse closes the dialog and, on status 200,
 * hands the returned results to the adapter; any other status shows the server message. A failed
 * call reports the server as unreachable.
 */
package com.ss.London_Breeze.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.London_Breeze.Adapters.Order_List_Adapter;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.Rest.ParaName;
import com.ss.London_Breeze.Rest.Rest;
import com.ss.London_Breeze.models.Order_List_Model;
import com.ss.London_Breeze.pref.Config;
import com.ss.London_Breeze.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Order_List_Activity extends AppCompatActivity implements Callback, View.OnClickListener {

    RecyclerView ordrRecyclr;

    Rest rest;
    private ImageView img_back, img_cart;
    /**
     * Starts empty and is replaced by the server's list on a successful reply.
     */
    private ArrayList<Order_List_Model.Result> orderd_item = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        rest = new Rest(this, this);
        ordrRecyclr = findViewById(R.id.ordrRecyclr);
        img_back = findViewById(R.id.img_back);

        img_back.setOnClickListener(this);
        ordrRecyclr.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
        rest.Order_list(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE);

    }

    @Override
    public void onResponse(Call call, Response response) {
        rest.dismissProgressdialog();

        if (response.isSuccessful()) {
            Object data = response.body();
            // A body of any other type, or an unsuccessful response, leaves the list as it was.
            if (data instanceof Order_List_Model) {
                Order_List_Model order_list_model = (Order_List_Model) data;
                if (order_list_model.getStatus() == 200) {

                    orderd_item = (ArrayList<Order_List_Model.Result>) order_list_model.getResult();
                    Order_List_Adapter order_list_adapter = new Order_List_Adapter(this, orderd_item);
                    ordrRecyclr.setAdapter(order_list_adapter);

                    Log.d("vndnkvn", order_list_model.getMessage());


                } else {
                    Utils.showToast(Order_List_Activity.this, order_list_model.getMessage());

                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        rest.showServerUnreachable();

    }


    @Override
    public void onClick(View v) {
        // Only the back icon registers this listener.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }
}
