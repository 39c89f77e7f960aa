/*
 * Shows the signed-in user's profile and lets the user rename it. A single Rest client sends every
 * reply back to this fragment as a Retrofit callback. On view creation the fragment shows a
 * progress dialog and requests the profile. onResponse tells the profile reply from the rename
 * reply by the body's type, then fills the text views and the stored user name. The edit icon
 * opens a dialog whose Update button validates the two name fields and sends the rename request; a
 * successful rename closes that dialog, so the dialog field must already be set when the reply
 * arrives. Other taps log out, open orders, open the store listing or share the app.
 */
package com.ss.London_Breeze.Activity.ui.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ss.London_Breeze.Activity.HomeActivity;
import com.ss.London_Breeze.Activity.Order_List_Activity;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.Rest.ParaName;
import com.ss.London_Breeze.Rest.Rest;
import com.ss.London_Breeze.models.Profile_View_Model;
import com.ss.London_Breeze.models.Update_Profile_Model;
import com.ss.London_Breeze.pref.Config;
import com.ss.London_Breeze.utils.Utils;
import com.ss.London_Breeze.utils.Validator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passed as the callback in the Rest constructor, so every request made through rest, whether
 * profile load or rename, ends in onResponse or onFailure here.
 */
public class ProfileFragment extends Fragment implements Callback, View.OnClickListener {
    ImageView img_edit;
    TextView tv_name, tv_mobile, tv_email;
    /**
     * str_fname is overwritten by both the profile reply, which stores the full name, and
     * Update_Profile, which stores only the trimmed first-name field.
     */
    String str_fname = "", str_lname = "";
    EditText et_f_name, et_l_name, et_address;
    CardView card_your_consult, card_review, card_about_us, card_t_n_c, card_logOut;
    RelativeLayout rltv_ordr, rltv_review, rltv_share;
    private Button btn_update;
    private SlideshowViewModel slideshowViewModel;
    private Rest rest;
    private ArrayList<Profile_View_Model.ResultDTO> resultDTOS;


    /**
     * Assigned only in showCustomDialog, on each call; onResponse dismisses whichever dialog was
     * opened last when a rename succeeds.
     */
    Dialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        slideshowViewModel =
                new ViewModelProvider(this).get(SlideshowViewModel.class);
        getActivity().setTitle("Profile");
        View root = inflater.inflate(R.layout.fragment_profile, container, false);

        rest = new Rest(getActivity(), this);
        img_edit = root.findViewById(R.id.img_edit);
        tv_name = root.findViewById(R.id.tv_name);
        tv_mobile = root.findViewById(R.id.tv_mobile);
        tv_email = root.findViewById(R.id.tv_email);
        card_your_consult = root.findViewById(R.id.card_your_consult);
        card_review = root.findViewById(R.id.card_review);
        card_about_us = root.findViewById(R.id.card_about_us);
        card_t_n_c = root.findViewById(R.id.card_t_n_c);
        card_logOut = root.findViewById(R.id.card_logOut);
        rltv_ordr = root.findViewById(R.id.rltv_ordr);
        rltv_review = root.findViewById(R.id.rltv_review);
        rltv_share = root.findViewById(R.id.rltv_share);
        // The progress dialog shown here is dismissed at the top of onResponse, whatever that
        // reply contains.
        rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
        rest.Profile_View(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE);
        img_edit.setOnClickListener(this);
        card_logOut.setOnClickListener(this);
        rltv_ordr.setOnClickListener(this);
        rltv_review.setOnClickListener(this);
        rltv_share.setOnClickListener(this);
        return root;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Dismissed before any checks, so an HTTP failure status or an unexpected body type still
        // clears the progress dialog opened by the request.
        rest.dismissProgressdialog();
        if (response.isSuccessful()) {
            Object obj = response.body();
            // Both requests share this callback, so the body's class decides which branch handles
            // it; a body of any other type changes nothing on screen.
            if (obj instanceof Profile_View_Model) {
                Profile_View_Model response_profile_view_model = (Profile_View_Model) obj;
                // The body carries its own status code besides the HTTP one; only 200 updates the
                // views, and any other value is just logged.
                if (response_profile_view_model.getStatus() == 200) {
                    str_fname = response_profile_view_model.getResult().getName();
                    // Also stored in Config, because showCustomDialog later reads it from there
                    // and splits it into first and last name.
                    Config.setUserName(str_fname);
                    tv_name.setText(str_fname);
                    // The number is shown with a fixed prefix, e.g. a contact of 9876543210
                    // displays as "+91 9876543210".
                    tv_mobile.setText("+91 " + response_profile_view_model.getResult().getContact_no());
                    tv_email.setText("Email: " + response_profile_view_model.getResult().getEmail());
                } else {
                    Log.d("Error", "onResponse: " + response_profile_view_model.getMessage());
                }
            } else if (obj instanceof Update_Profile_Model) {
                Update_Profile_Model response_update_profile_model = (Update_Profile_Model) obj;
                if (response_update_profile_model.getStatus() == 200) {
                    // The name shown comes from the server's reply, not from the edit fields that
                    // were sent.
                    tv_name.setText(response_update_profile_model.getData().getName());
                    Config.setUserName(response_update_profile_model.getData().getName());
                    // Only a successful rename closes the dialog; a non-200 rename status leaves
                    // it open with its fields as typed.
                    dialog.dismiss();
                    // HomeActivity is notified through a static call, after Config already holds
                    // the new name.
                    HomeActivity.updateName();
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Network or response-conversion failures from either request end here instead of in
        // onResponse.
        rest.showServerUnreachable();
    }

    @Override
    public void onClick(View v) {
        // Only the five views registered in onCreateView reach this switch; the dialog's Update
        // button has its own listener.
        switch (v.getId()) {
            case R.id.card_logOut:
                Utils.logoutUser(getContext());
                break;
            case R.id.img_edit:
                showCustomDialog(getActivity());
                break;
            case R.id.rltv_ordr:
                startActivity(new Intent(getContext(), Order_List_Activity.class));
                break;
            case R.id.rltv_review:
                String appPackageName = getActivity().getPackageName();
                try {
                    // The market: scheme opens the store app; if no activity can handle it,
                    // startActivity throws ActivityNotFoundException and the web listing for the
                    // same package opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case R.id.rltv_share:
                // Any exception while building or launching the share intent is caught and
                // ignored, so the tap then has no visible effect.
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    // The text is a newline, the share_msg string, two newlines, the store link
                    // and two more newlines, sent as plain text through a chooser.
                    String shareMessage = "\n" + getResources().getString(R.string.share_msg) + "\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.ss.London_Breeze" + "\n\n";
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(sharingIntent, "choose one"));

                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Needs an Activity context, because it casts context to set the soft input mode on the host
     * window; onClick passes getActivity().
     */
    public void showCustomDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.dialog_update_name, null, false);
        // The button and edit-text fields are reassigned on every call, so Update_Profile always
        // reads the fields of the most recently opened dialog.
        btn_update = mView.findViewById(R.id.btn_update);
        et_f_name = mView.findViewById(R.id.et_f_name);
        et_l_name = mView.findViewById(R.id.et_l_name);
        et_address = mView.findViewById(R.id.et_address);
        String userName = Config.getUserName();
        // Splitting on single spaces fills the fields from the first two words, e.g. "Alpha Beta"
        // gives "Alpha" and "Beta"; for "Alpha Beta Gamma" the word "Gamma" goes into neither
        // field.
        String[] nameSplit = userName.split(" ");
        et_f_name.setText(nameSplit[0]);
        // A single-word name has no last-name part
        et_l_name.setText(nameSplit.length > 1 ? nameSplit[1] : "");
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(mView);
        Window window = dialog.getWindow();
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transprent);
        window.setGravity(Gravity.CENTER);
        btn_update.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Validation and the request run first; the keyboard is then hidden whether or not
                // validation passed.
                Update_Profile();
                Utils.hideSoftKeyboard(getActivity());
            }
        });
        dialog.show();
    }

    private void Update_Profile() {
        // The trimmed values are what get validated and sent, so leading or trailing spaces never
        // reach the request.
        str_fname = et_f_name.getText().toString().trim();
        str_lname = et_l_name.getText().toString().trim();

        // && stops at the first check that returns false, so later checks are skipped and no
        // request is made; all four null and space checks, first name then last name, must pass.
        if (Validator.checkNullValidation(getActivity(), str_fname, getResources().getString(R.string.please_enter_first_name))
                && Validator.checkSpaceValidation(getActivity(), str_fname, getResources().getString(R.string.please_enter_f_name_without_space))
                && Validator.checkNullValidation(getActivity(), str_lname, getResources().getString(R.string.please_enter_last_name))
                && Validator.checkSpaceValidation(getActivity(), str_lname, getResources().getString(R.string.please_enter_l_name_without_space))) {
            rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
            // First and last names go as separate arguments; the reply is handled by the
            // Update_Profile_Model branch of onResponse.
            rest.Update_Profile(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, str_fname, "", "Updating", "", str_lname);
        }
    }
}
