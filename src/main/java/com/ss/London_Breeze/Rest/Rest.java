/*
 * Builds and starts asynchronous backend requests. Each request method first checks connectivity
 * with isInterentAvaliable. When online it fetches the service from RestAdapter.getAdapter(),
 * forwards its arguments and enqueues the call with the one Callback given to the constructor.
 * When offline it shows AlertForInternet and sends nothing. Every response from one Rest instance
 * therefore reaches the same callback. The ProgressDialog built in init is shown by ShowDialogue
 * and hidden by dismissProgressdialog, AlertForInternet or showServerUnreachable; no request
 * method opens or closes it itself.
 */
package com.ss.London_Breeze.Rest;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.util.Log;

import com.ss.London_Breeze.R;
import com.ss.London_Breeze.utils.Utils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Retrofit;

public class Rest {

    /**
     * This public constant has the same value as the private MULTIPART_FORM_DATA below, and
     * createPartFromString reads the private one.
     */
    public static final String MULTIPARt_FORM_DATA = "multipart/form-data";
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    public static final String BASE_URL = "";
    private static Retrofit retrofit = null;
    public Context ctx;
    public ProgressDialog dialog;
    RestService restService;
    private String pDialogMessage = "Loading...";
    private static String TEMP_FILE_NAME = "iChuChi";
    /**
     * This raw-typed Callback is shared by every enqueue in this class, so its response type is
     * not checked and one handler sees the replies to all calls made through this instance.
     */
    Callback callback;

    /**
     * init runs here, so ctx must already be able to host dialogs because the ProgressDialog is
     * created at construction, not at the first request. ctx is also used for the connectivity
     * service, alerts and toasts.
     */
    public Rest(Context ctx, Callback callback) {
        this.callback = callback;
        this.ctx = ctx;
        init();
    }

    /**
     * Always logs at error level under one fixed tag, whatever the message's severity.
     */
    public static void printLog(String msg) {
        Log.e("hommzi", msg);

    }

    private void init() {
        dialog = new ProgressDialog(ctx);
        dialog.setMessage(pDialogMessage);
        // Not cancelable, so a back press or outside touch cannot close it; only
        // dismissProgressdialog, or a method that calls it, does.
        dialog.setCancelable(false);
        restService = RestAdapter.getAdapter();

    }

    /**
     * Wraps plain text as a request body typed multipart/form-data. For example, "9876543210"
     * becomes a body whose content is those characters, ready to be one part of a multipart map.
     */
    public RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), descriptionString);
    }


    public boolean isInterentAvaliable() {

        ConnectivityManager connectivityManager
                = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself both available and connected.
        // getActiveNetworkInfo is read three times, so each read can reflect a different moment.
        // Reading network state needs the ACCESS_NETWORK_STATE permission.
        return !(connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isAvailable() || !connectivityManager.getActiveNetworkInfo().isConnected());
    }

    public void AlertForInternet() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(ctx);
        // The message text is fixed here rather than taken from string resources, unlike
        // showServerUnreachable.
        builder1.setMessage("Internet Not available");

        builder1.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The OK button also closes a waiting ProgressDialog, so a dialog shown
                        // just before an offline request does not stay up; the AlertDialog itself
                        // closes on the button press.
                        dismissProgressdialog();
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    // A request that could not reach the server: the wait dialog closes and the user is told
    public void showServerUnreachable() {
        dismissProgressdialog();
        Utils.showToast(ctx, ctx.getString(R.string.server_unreachable));
    }

    public void ShowDialogue(String Text) {
        // The new text persists, so any later dialog.show() without a new message keeps it;
        // pDialogMessage is read only in init.
        dialog.setMessage(Text);
        dialog.show();
    }

    public void dismissProgressdialog() {
        try {
            // The null and isShowing checks make repeat calls harmless. Dismissing after the
            // hosting window is gone can throw, so failures are logged instead of propagating.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            printLog("" + e);
        }
    }


    //Send_Otp
    public void send_Otp(String mobile, String device_token, String device_type, String device_id, String create_id, String app_type) {
        // send_Otp is the only method here that builds multipart parts itself; every other wrapper
        // passes raw strings and leaves encoding to the RestService method.
        if (isInterentAvaliable()) {
            RequestBody part_mobile = createPartFromString(mobile);
            RequestBody part_device_token = createPartFromString(device_token);
            RequestBody part_device_type = createPartFromString(device_type);
            RequestBody part_device_id = createPartFromString(device_id);
            RequestBody part_create_id = createPartFromString(create_id);
            RequestBody part_app_type = createPartFromString(app_type);

            // Keys are ParaName field names, and each value is one text part created above.
            HashMap<String, RequestBody> params = new HashMap<>();

            params.put(ParaName.KEY_MOBILE, part_mobile);
            params.put(ParaName.KEY_DEVICE_ID, part_device_id);
            params.put(ParaName.KEY_DEVICE_TYPE, part_device_type);
            params.put(ParaName.KEY_DEVICE_TOKEN, part_device_token);
            params.put(ParaName.KEY_APP_TYPE, part_app_type);
            params.put(ParaName.KEY_CREATE_ID, part_create_id);

            // enqueue returns at once, and the reply or failure arrives later through callback,
            // which Retrofit on Android runs on the main thread by default.
            RestAdapter.getAdapter().Send_Otp(params).enqueue(callback);
        } else {
            // When offline, no call is made and callback is never invoked, so callers waiting for
            // a reply get none and the alert is the only signal.
            AlertForInternet();
        }
    }

    /****** Create account */
    public void Create_Account(String cid, String first_name, String last_name, String email, String device_id, String device_token, String device_type, String create_id, String app_type, String gender) {
        if (isInterentAvaliable()) {
            // Ten String arguments are forwarded by position, so the compiler cannot catch two of
            // them being swapped, and the order must match the RestService declaration exactly.
            RestAdapter.getAdapter().Create_Account(cid, first_name, last_name, email, device_id, device_token, device_type, create_id, app_type, gender).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Create account */

    /****** Home_Sliders */
    public void Home_Sliders(String create_id, String app_type) {
        if (isInterentAvaliable()) {
            RestAdapter.getAdapter().Home_Sliders(create_id, app_type).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Home_Sliders */

    /****** home Subscription package */
    public void Subscription_Package(String user_id, String create_id, String app_type) {
        if (isInterentAvaliable()) {
            // user_id comes first here, while Home_Products and Package_Category take it last.
            // Each wrapper forwards in its own parameter order, so check the signature before
            // calling.
            RestAdapter.getAdapter().Subscription_Package(user_id, create_id, app_type).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** home Subscription package */

    /****** Home_Products */
    public void Home_Products(String create_id, String app_type, String user_id) {
        if (isInterentAvaliable()) {
            RestAdapter.getAdapter().Home_Products(create_id, app_type, user_id).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Home_Products */

    /****** Product_Details */
    public void Product_Details(String user_id, String create_id, String app_type, String pid) {
        if (isInterentAvaliable()) {
            RestAdapter.getAdapter().Product_Details(user_id, create_id, app_type, pid).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Product_Details */

    /****** Home_Packages */
    public void Home_Packages(String user_id, String create_id, String app_type, String cid) {
        if (isInterentAvaliable()) {
            RestAdapter.getAdapter().Home_Packages(user_id, create_id, app_type, cid).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Home_Packages */


    /****** Package_Detail */
    public void Package_Detail(String user_id, String create_id, String app_type, String pid) {
        if (isInterentAvaliable()) {
            RestAdapter.getAdapter().Package_Detail(user_id, create_id, app_type, pid).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Package_Detail */


    /****** Package_Category */
    public void Package_Category(String create_id, String app_type, String user_id) {
        if (isInterentAvaliable()) {
            RestAdapter.getAdapter().Package_Category(create_id, app_type, user_id).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Package_Category */


    /****** Cart_Details */
    public void Cart_Details(String user_id, String create_id, String app_type) {
        if (isInterentAvaliable()) {
            RestAdapter.getAdapter().Cart_Details(user_id, create_id, app_type).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Cart_Details */

    /****** Show all address */
    public void View_Addresses(String user_id, String create_id, String app_type) {
        if (isInterentAvaliable()) {
            RestAdapter.getAdapter().View_Addresses(user_id, create_id, app_type).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Show all address */


    /****** Before Place order */
    public void Place_Order(String user_id, String create_id, String app_type, String payment_type) {
        if (isInterentAvaliable()) {
            RestAdapter.getAdapter().Place_Order(user_id, create_id, app_type, payment_type).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Before Place order */


    /****** Confirm Order */
    public void Confirm_Order(String user_id, String create_id, String app_type, String order_id, String payment_id, String payment_status, String payment_type) {
        if (isInterentAvaliable()) {
            // Seven strings are forwarded by position, with order_id, payment_id, payment_status
            // and payment_type following the shared user_id, create_id and app_type.
            RestAdapter.getAdapter().Confirm_Order(user_id, create_id, app_type, order_id, payment_id, payment_status, payment_type).enqueue(callback);
        } else {
            AlertForInternet();
        }
    }  /****** Confirm Order */

    /****** Remove promocode */
    public void Remove_promocode(String user_id, String create_id, String app_type) {
        if (isInterentAvaliable()) {
            // The adapter method is Remove_Promocode with a capital P, while this wrapper is
            // Remove_promocode.
            RestAdapter.getAdapter().Remove_Promocode(user_id, create_id, app_type).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Remove promocode */


    /****** Default address */
    public void Default_Address(String user_id, String create_id, String app_type, String add_id) {
        if (isInterentAvaliable()) {
            RestAdapter.getAdapter().Default_Address(user_id, create_id, app_type, add_id).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Default address */


    /****** Add to cart */
    public void Add_to_Cart(String user_id, String create_id, String app_type, String item_id, String quantity) {
        if (isInterentAvaliable()) {
            // quantity stays a String and is forwarded without parsing, so no numeric check
            // happens in this class.
            RestAdapter.getAdapter().Add_to_Cart(user_id, create_id, app_type, item_id, quantity).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Add to cart */

    /****** Update Address */
    public void Update_Address(String user_id, String create_id, String app_type, String full_address, String address, String latitude, String longitude, String add_id) {
        if (isInterentAvaliable()) {
            RestAdapter.getAdapter().Update_Address(user_id, create_id, app_type, full_address, address, latitude, longitude, add_id).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Update Address */


    /****** Add new address */
    public void Add_Address(String user_id, String create_id, String app_type, String full_address, String address, String latitude, String longitude) {
        if (isInterentAvaliable()) {
            RestAdapter.getAdapter().Add_Address(user_id, create_id, app_type, full_address, address, latitude, longitude).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Add new address */


    /****** Delete address */
    public void Delete_Address(String user_id, String create_id, String app_type, String add_id) {
        if (isInterentAvaliable()) {
            // add_id is the same identifier that Default_Address and Update_Address take, and it
            // is forwarded unchanged.
            RestAdapter.getAdapter().Delete_Address(user_id, create_id, app_type, add_id).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Delete address */

    /****** profile_view */
    public void Profile_View(String user_id, String create_id, String app_type) {
        if (isInterentAvaliable()) {
            RestAdapter.getAdapter().Profile_View(user_id, create_id, app_type).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** profile_view */


    /****** promocode_view */
    public void Promocode_View(String user_id, String create_id, String app_type) {
        if (isInterentAvaliable()) {
            RestAdapter.getAdapter().Promocode_View(user_id, create_id, app_type).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** promocode_view */

    /****** apply_promocode */
    public void Apply_Promocode(String user_id, String create_id, String app_type, String pid, String type) {
        if (isInterentAvaliable()) {
            // The adapter method is Apply_Promocodes, plural, unlike this wrapper's name; pid and
            // type are passed through unchanged.
            RestAdapter.getAdapter().Apply_Promocodes(user_id, create_id, app_type, pid, type).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** apply_promocode */

    /****** remove_cart_item */
    public void Remove_Cart_Item(String user_id, String create_id, String app_type, String cart_porduct_id) {
        if (isInterentAvaliable()) {
            RestAdapter.getAdapter().Remove_Cart_Item(user_id, create_id, app_type, cart_porduct_id).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** remove_cart_item */

    /****** update_profile */
    public void Update_Profile(String user_id, String create_id, String app_type, String first_name, String address, String message, String image, String last_name) {
        if (isInterentAvaliable()) {
            // image travels as a plain String like the other fields, and no file part is built
            // here, unlike the multipart path in send_Otp.
            RestAdapter.getAdapter().Update_Profile(user_id, create_id, app_type, first_name, address, message, image, last_name).enqueue(callback);
        } else {
            AlertForInternet();
        }
    }

    /****** trainer_detail */
    public void Trainer_Detail(String user_id, String create_id, String app_type, String tid) {
        if (isInterentAvaliable()) {
            RestAdapter.getAdapter().Trainer_Detail(user_id, create_id, app_type, tid).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** trainer_detail */


    /****** Buy Subscription */
    public void Subscribe_Package(String user_id, String create_id, String app_type, String pid, String payment_type, String booking_date, String time) {
        if (isInterentAvaliable()) {
            // booking_date and time are forwarded as given, with no format check in this class.
            RestAdapter.getAdapter().Subscribe_Package(user_id, create_id, app_type, pid, payment_type, booking_date, time).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Buy Subscription */

    /****** Buy Subscription confirm order data */
    public void Subs_Confirm_Data(String user_id, String create_id, String app_type, String sid, String payment_status) {
        if (isInterentAvaliable()) {
            // sid and payment_status are forwarded untouched, and as with every other wrapper the
            // result only reaches callback.
            RestAdapter.getAdapter().Subs_Confirm_Data(user_id, create_id, app_type, sid, payment_status).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Buy Subscription confirm order data */

    /****** Show all order list */
    public void Order_list(String user_id, String create_id, String app_type) {
        if (isInterentAvaliable()) {
            RestAdapter.getAdapter().Order_list(user_id, create_id, app_type).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Show all order list */


    /****** Show all Complete order details */
    public void Order_Details(String user_id, String create_id, String app_type, String order_id) {
        if (isInterentAvaliable()) {
            // order_id is forwarded as given, so an empty or unknown id is still sent because no
            // method here validates its arguments.
            RestAdapter.getAdapter().Order_Details(user_id, create_id, app_type, order_id).enqueue(callback);
        } else {
            AlertForInternet();
        }
    } /****** Show all Complete order details */
}
