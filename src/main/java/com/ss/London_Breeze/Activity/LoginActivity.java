/*
 * Signs a user in with a mobile number and a one-time code. Pressing login checks the number and
 * asks the server to send a code. onResponse then swaps the number field for five single-character
 * boxes and keeps the server's code and customer status. Pressing verify joins the boxes, compares
 * them with the kept code and, on a match, saves the user data and opens either sign-up or home.
 * Resend reuses the last number, and change-number brings the number field back.
 */
package com.ss.London_Breeze.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ss.London_Breeze.R;
import com.ss.London_Breeze.Rest.ParaName;
import com.ss.London_Breeze.Rest.Rest;
import com.ss.London_Breeze.models.Mobile_Model;
import com.ss.London_Breeze.pref.Config;
import com.ss.London_Breeze.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, Callback<Object> {
    private Rest rest;
    private EditText lgn_mobile_no;
    private Button btn_login, btn_verify;
    private EditText et_otp_1, et_otp_2, et_otp_3, et_otp_4,et_otp_5;
    private RelativeLayout rltv_otp;
    TextView tv_resend,tv_change_no;
    /**
     * str_mobile_no is kept after a login press that passes the checks, so resend can send the
     * same number again.
     */
    String str_otp, str_mobile_no = "";
    /**
     * Filled only from a status-200 reply in onResponse; verify compares the typed code against
     * it.
     */
    static String server_otp;
    Mobile_Model mobile_model;
    /**
     * cust_status holds the server's customer status as text; "0" sends a verified user to sign-up
     * and any other value sends them to home.
     */
    public static String cust_status, otp;
    /**
     * The length at which a box counts as filled and focus jumps to the next box.
     */
    int size = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        rest = new Rest(this, this);
        lgn_mobile_no = findViewById(R.id.lgn_mobile_no);
        btn_login = findViewById(R.id.btn_login);
        btn_verify = findViewById(R.id.btn_verify);

        et_otp_1 = findViewById(R.id.et_otp_1);
        et_otp_2 = findViewById(R.id.et_otp_2);
        et_otp_3 = findViewById(R.id.et_otp_3);
        et_otp_4 = findViewById(R.id.et_otp_4);
        et_otp_5 = findViewById(R.id.et_otp_5);
        tv_resend = findViewById(R.id.tv_resend);
        tv_change_no = findViewById(R.id.tv_change_no);

        rltv_otp = findViewById(R.id.rltv_otp);




        // The five watchers make the boxes act like one code field: a character in boxes one to
        // four moves focus forward, and clearing boxes two to five moves it back. Box one has no
        // backward step and box five has no forward step.
        et_otp_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Reads the field's current text rather than the callback arguments; with size 1,
                // typing a single digit moves focus on.
                if (et_otp_1.getText().toString().length() == size)
                {
                    et_otp_2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_otp_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (et_otp_2.getText().toString().length() == size)
                {
                    et_otp_3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after the edit, so deleting the only digit here sends focus back to the
                // previous box, where the user can keep deleting.
                if (et_otp_2.getText().toString().length() == 0) {
                    et_otp_1.requestFocus();
                }

            }
        });
        et_otp_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (et_otp_3.getText().toString().length() == size)
                {
                    et_otp_4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (et_otp_3.getText().toString().length() == 0) {
                    et_otp_2.requestFocus();
                }

            }
        });
        et_otp_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (et_otp_4.getText().toString().length() == size)
                {
                    et_otp_5.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (et_otp_4.getText().toString().length() == 0) {
                    et_otp_3.requestFocus();
                }

            }
        });
        et_otp_5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (et_otp_5.getText().toString().length() == 0) {
                    et_otp_4.requestFocus();
                }
            }
        });

        btn_login.setOnClickListener(this);
        btn_verify.setOnClickListener(this);
        tv_resend.setOnClickListener(this);
        tv_change_no.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The checks use the trimmed text: an empty field gives one message and fewer than
                // 10 characters gives another; 10 or more characters pass, with no upper limit
                // here.
                if (lgn_mobile_no.getText().toString().trim().isEmpty()) {
                    Utils.showToast(this, getResources().getString(R.string.pleaseentr_mob));
                } else if (lgn_mobile_no.getText().toString().trim().length() < 10) {
                    Utils.showToast(this, getResources().getString(R.string.pleaseentr_validmob));
                } else {
                    str_mobile_no = lgn_mobile_no.getText().toString().trim();

                    // The device token from Config goes out with the number, a fixed platform
                    // string and fixed constants.
                    String device_token = Config.getDeviceToken();

                    // onResponse closes this dialog once the reply arrives.
                    rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
                    rest.send_Otp(str_mobile_no, device_token, "android", "53749291931", ParaName.CREATE_ID, ParaName.APP_TYPE);
                }
                break;
            case R.id.btn_verify:

                // Joins the five boxes in order, e.g. boxes holding 1, 2, 3, 4, 5 give "12345".
                str_otp = et_otp_1.getText().toString().trim();
                str_otp = str_otp + et_otp_2.getText().toString().trim();
                str_otp = str_otp + et_otp_3.getText().toString().trim();
                str_otp = str_otp + et_otp_4.getText().toString().trim();
                str_otp = str_otp + et_otp_5.getText().toString().trim();


                // Empty means no box was filled; a code of four or fewer characters, such as
                // "1234", is rejected, so all five boxes must hold a character before the
                // comparison.
                if (str_otp.equals("") || str_otp.isEmpty()) {
                    Utils.showToast(this, getResources().getString(R.string.verify_otp));
                } else if (str_otp.length() <= 4) {
                    Utils.showToast(this, getResources().getString(R.string.otp_should));
                } else {
                    // A plain string comparison with the code kept by onResponse.
                    if (server_otp.equals(str_otp)) {
                        Utils.showToast(this, getResources().getString(R.string.otp_verified));
                        if (cust_status.equals("0")) {
                            // Both branches save the user data from the same reply before leaving
                            // this screen.
                            Utils.saveUserData(mobile_model.getData());
                            Intent signup_Intent = new Intent(this, SignupActivity.class);
                            // NEW_TASK together with CLEAR_TASK clears the existing task, so
                            // pressing back does not return to this login screen.
                            signup_Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(signup_Intent);

                        } else {
                            Utils.saveUserData(mobile_model.getData());
                            Intent home_Intent = new Intent(this, HomeActivity.class);
                            home_Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(home_Intent);
                        }

                    } else {
                        Utils.showToast(this, getResources().getString(R.string.didnot_match));
                    }
                }
                break;

            case R.id.tv_change_no:
                // Restores the number-entry state that onResponse hid; the kept code and number
                // stay until the next successful reply.
                lgn_mobile_no.setVisibility(View.VISIBLE);
                btn_login.setVisibility(View.VISIBLE);
                btn_verify.setVisibility(View.GONE);
                rltv_otp.setVisibility(View.GONE);
                break;

            case R.id.tv_resend:
                // Sends the code again to str_mobile_no, the last number that passed the checks on
                // login.
                String device_token = Config.getDeviceToken();

                rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
                rest.send_Otp(str_mobile_no, device_token, "android", "53749291931", ParaName.CREATE_ID, ParaName.APP_TYPE);
                break;
        }

    }


    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        rest.dismissProgressdialog();

        if (response.isSuccessful()) {
            Object data = response.body();
            if (data instanceof Mobile_Model) {
                mobile_model = (Mobile_Model) data;
                // Only status 200 moves the screen to code entry; any other status shows the
                // server message and leaves the layout unchanged.
                if (mobile_model.getStatus() == 200) {
                    Utils.showToast(this, mobile_model.getMessage());

                    lgn_mobile_no.setVisibility(View.GONE);
                    btn_login.setVisibility(View.GONE);
                    btn_verify.setVisibility(View.VISIBLE);
                    rltv_otp.setVisibility(View.VISIBLE);
                    // Stored as text so that verify can compare it with "0".
                    cust_status = String.valueOf(mobile_model.getCust_status());


                    // Appending "" turns the code into a string, e.g. 12345 becomes "12345", to
                    // match the joined box text.
                    server_otp = mobile_model.getOtp() + "";
                    Log.d("dfdjhfhsd", "ccccc   " + cust_status);
                } else {
                    Utils.showToast(this, mobile_model.getMessage());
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
