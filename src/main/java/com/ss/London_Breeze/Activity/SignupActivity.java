/*
 * Collects first name, last name, email and gender, checks them, and creates the account. The
 * request uses the user id already in Config plus the device id, token and type. The validation
 * chain stops at the first failing check with that field's message, so a tap sends at most one
 * request. A 200 answer stores the returned user data and opens the home screen in a fresh task.
 * Any other status shows the server's message and keeps the form.
 */
package com.ss.London_Breeze.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.ss.London_Breeze.Extra.Constant;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.Rest.ParaName;
import com.ss.London_Breeze.Rest.Rest;
import com.ss.London_Breeze.models.Mobile_Model;
import com.ss.London_Breeze.pref.Config;
import com.ss.London_Breeze.utils.Utils;
import com.ss.London_Breeze.utils.Validator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupActivity extends AppCompatActivity implements View.OnClickListener, Callback<Object> {
    private Rest rest;
    private EditText et_f_name, et_l_name, et_email;
    private RadioGroup rg_gender;
    private Button btn_signup;
    /**
     * Refreshed from the form on every tap; each starts empty.
     */
    String str_fname = "", str_lname = "", str_email = "", str_gender = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        rest = new Rest(this, this);
        et_f_name = findViewById(R.id.et_f_name);
        et_l_name = findViewById(R.id.et_l_name);
        et_email = findViewById(R.id.et_email);
        rg_gender = findViewById(R.id.rg_gender);
        btn_signup = findViewById(R.id.btn_signup);
        btn_signup.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only btn_signup is registered, so every click here is a sign-up attempt.
        str_fname = et_f_name.getText().toString().trim();
        str_lname = et_l_name.getText().toString().trim();
        str_email = et_email.getText().toString().trim();
        // With no button checked the id is -1 (View.NO_ID) and findViewById returns null. Gender
        // then becomes empty, which the last check rejects.
        RadioButton rb_gender = findViewById(rg_gender.getCheckedRadioButtonId());
        str_gender = rb_gender == null ? "" : rb_gender.getText().toString();

        // Each field must first be non-empty, then pass the space check; && stops at the first
        // failure, so later messages are not shown.
        if (Validator.checkNullValidation(this, str_fname, getResources().getString(R.string.please_enter_first_name))
                && Validator.checkSpaceValidation(this, str_fname, getResources().getString(R.string.please_enter_f_name_without_space))
                && Validator.checkNullValidation(this, str_lname, getResources().getString(R.string.please_enter_last_name))
                && Validator.checkSpaceValidation(this, str_lname, getResources().getString(R.string.please_enter_l_name_without_space))
                && Validator.checkNullValidation(this, str_email, getResources().getString(R.string.please_enter_email))
                && Validator.checkSpaceValidation(this, str_email, getResources().getString(R.string.please_enter_email_without_space))
                && Validator.checkNullValidation(this, str_gender, getResources().getString(R.string.please_select_gender))) {
            rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
            // Gender is sent as the checked button's visible label, not as a code.
            rest.Create_Account(Config.getUserid(), str_fname, str_lname, str_email, Config.getDeviceId(), Config.getDeviceToken(), Constant.DEVICE_TYPE, ParaName.CREATE_ID, ParaName.APP_TYPE, str_gender);
        }
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // Dismissed first; a failed HTTP status or a body that is not Mobile_Model then does
        // nothing more.
        rest.dismissProgressdialog();
        if (response.isSuccessful() && response.body() instanceof Mobile_Model) {
            Mobile_Model mobile_model = (Mobile_Model) response.body();
            if (mobile_model.getStatus() == 200) {
                // The session data from the answer is stored before the home screen is opened.
                Utils.saveUserData(mobile_model.getData());
                Intent home_Intent = new Intent(this, HomeActivity.class);
                // Clearing the task means back from home can't return to sign-up.
                home_Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(home_Intent);
            } else {
                Utils.showToast(this, mobile_model.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        rest.showServerUnreachable();
    }
}
