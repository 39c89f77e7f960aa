/*
 * Shows one trainer: it reads the id from the "t_id" extra, fetches that trainer, and fills the
 * photo, the name and the HTML description. Back only finishes the screen.
 */
package com.ss.London_Breeze.Activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.Rest.ParaName;
import com.ss.London_Breeze.Rest.Rest;
import com.ss.London_Breeze.models.Trainer_Detail_Model;
import com.ss.London_Breeze.pref.Config;
import com.ss.London_Breeze.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Trainer_Detail_Activity extends AppCompatActivity implements Callback<Object>, View.OnClickListener {
    private Rest rest;
    private ImageView img_back;
    private RoundedImageView img_trainer;
    private TextView tv_trainer_name, tv_trainer_desc;
    String t_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainer_detail);
        rest = new Rest(this, this);
        // Null if the starter left out the extra; it is passed to the request unchanged.
        t_id = getIntent().getStringExtra("t_id");
        img_back = findViewById(R.id.img_back);
        img_trainer = findViewById(R.id.img_trainer);
        tv_trainer_name = findViewById(R.id.tv_trainer_name);
        tv_trainer_desc = findViewById(R.id.tv_trainer_desc);
        img_back.setOnClickListener(this);
        rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
        // onResponse closes this dialog before reading the answer.
        rest.Trainer_Detail(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, t_id);
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        rest.dismissProgressdialog();
        // A failed HTTP status or another body type only closes the dialog.
        if (response.isSuccessful() && response.body() instanceof Trainer_Detail_Model) {
            Trainer_Detail_Model model = (Trainer_Detail_Model) response.body();
            if (model.getStatus() == 200) {
                // The given drawable is the placeholder for the photo.
                Utils.loadImageUsingGlidePlaceHolder(this, model.getData().getTrainer_image(), img_trainer, R.drawable.caper_barber_db);
                tv_trainer_name.setText(model.getData().getTrainer_name());
                // The description arrives as HTML; fromHtml turns its tags into styled text
                // instead of printing them.
                tv_trainer_desc.setText(Html.fromHtml(model.getData().getDescription()));
            } else {
                Utils.showToast(this, model.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        rest.showServerUnreachable();
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is registered with this listener.
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
