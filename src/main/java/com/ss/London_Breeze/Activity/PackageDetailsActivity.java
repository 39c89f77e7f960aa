/*
 * Shows one package fetched from the server, lets the user pick a booking date and time, and books
 * it. onCreate builds an hour/minute picker and requests the package details. onResponse tells the
 * replies apart by body type, so the details, subscribe and confirm replies share one callback and
 * chain into each other: a successful subscribe sends the confirm request, and the confirm reply's
 * code is shown in a thank-you dialog. simpleClicked stores the chosen date in startDate as
 * yyyy-MM-dd and then opens the time picker, whose callback stores selectedTime as HH:mm:ss. The
 * book_now branch reads both fields and compares them against today's date and the current time.
 */
package com.ss.London_Breeze.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ss.London_Breeze.Adapters.Trainers_Adapter;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.Rest.ParaName;
import com.ss.London_Breeze.Rest.Rest;
import com.ss.London_Breeze.models.Package_Details;
import com.ss.London_Breeze.models.Subs_Confirm_Model;
import com.ss.London_Breeze.models.Subscribe_Package_Model;
import com.ss.London_Breeze.pref.Config;
import com.ss.London_Breeze.utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTimeComparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackageDetailsActivity extends AppCompatActivity implements Callback, View.OnClickListener, Trainers_Adapter.OnItemClickListener, DatePickerDialog.OnDateSetListener, OnDateSetListener {
    /**
     * Today's date as yyyy-MM-dd; it is set only when simpleClicked opens the date picker and is
     * the reference for both date checks.
     */
    String currentDateandTime = "";
    /**
     * Chosen booking date as yyyy-MM-dd, sent with the subscribe request; it stays "" until a date
     * at or after today is picked.
     */
    String startDate = "";
    /**
     * Static, so it is shared by every instance; it is written only by the framework DatePicker
     * callback onDateSet.
     */
    public static String selectedDate = "";
    /**
     * Static booking time as HH:mm:ss; book_now parses it and also sends it with the subscribe
     * request.
     */
    public static String selectedTime = "";
    SingleDateAndTimePickerDialog.Builder singleBuilder;
    /**
     * Hour/minute wheel picker built once in onCreate; it is shown from the time label and again
     * right after a date is chosen.
     */
    TimePickerDialog mDialogHourMinute;
    Rest rest;
    private static String TAG = "SingleDatePickerMainActivityWithDoublePicker";
    private ImageView img_back;
    private ImageView img_cart;
    private RecyclerView trainersRecyclerView;
    private RoundedImageView img_package;
    private TextView package_content;
    private TextView service_cat;
    private TextView service_price;
    private TextView tv_package_name;
    private Button book_now;
    private TextView tv_pack_date;
    private TextView tv_pack_time;
    /**
     * Package id from the launching intent's "pid" extra, used for the details request and the
     * subscribe request.
     */
    String pid = "";

    /**
     * Holds the details list; the header and the trainer clicks use only its first element.
     */
    private ArrayList<Package_Details.DataDTO> dataDTOS;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_details);
        rest = new Rest(this, this);
        pid = getIntent().getStringExtra("pid");
        // The callback is this activity, so a chosen time arrives in onDateSet(TimePickerDialog,
        // long).
        mDialogHourMinute =
                new TimePickerDialog.Builder()
                        .setType(Type.HOURS_MINS)
                        .setCallBack(this)
                        .setHourText(" Hour")
                        .setMinuteText(" Minute")
                        .setCancelStringId("Cancel")
                        .setSureStringId("OK")
                        .setTitleStringId("Select Time")
                        .setToolBarTextColor(getResources().getColor(R.color.black))
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.black))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                        .setThemeColor(getResources().getColor(R.color.theme_color_light))
                        .setWheelItemTextSelectorColor(getResources().getColor( R.color.theme_color_light))
                        .setCyclic(false)
                        .build();

        img_package = findViewById(R.id.img_package);
        img_back = findViewById(R.id.img_back);
        tv_package_name = findViewById(R.id.tv_package_name);
        package_content = findViewById(R.id.package_content);
        img_cart = findViewById(R.id.img_cart);
        service_price = findViewById(R.id.service_price);
        service_cat = findViewById(R.id.service_cat);
        trainersRecyclerView = findViewById(R.id.trainersRecyclerView);
        book_now = findViewById(R.id.book_now);
        tv_pack_date = findViewById(R.id.tv_pack_date);
        tv_pack_time = findViewById(R.id.tv_pack_time);
        trainersRecyclerView.setLayoutManager(new LinearLayoutManager(PackageDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
        img_cart.setOnClickListener(this);
        img_back.setOnClickListener(this);
        book_now.setOnClickListener(this);
        tv_pack_date.setOnClickListener(this);
        tv_pack_time.setOnClickListener(this);
        // Both formatters must exist before simpleClicked runs: yyyy-MM-dd is used for stored and
        // compared dates, and dd-MM-yyyy only for the on-screen label.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        simpleDateFormat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
        // The reply arrives in onResponse with a Package_Details body.
        rest.Package_Detail(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, pid);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The progress dialog is dismissed for every reply, including non-200 statuses; an
        // unsuccessful HTTP response then changes nothing else.
        rest.dismissProgressdialog();
        if (response.isSuccessful()) {
            if (response.body() instanceof Package_Details) {
                Package_Details data = (Package_Details) response.body();
                if (data.getStatus() == 200) {
                    // Every header field below reads element 0, and the category read needs at
                    // least one category in that element.
                    dataDTOS = (ArrayList<Package_Details.DataDTO>) data.getData();
                    Trainers_Adapter categories_adapter = new Trainers_Adapter(PackageDetailsActivity.this, dataDTOS);
                    trainersRecyclerView.setAdapter(categories_adapter);
                    categories_adapter.setOnItemClickListener(this);
                    Utils.loadImageUsingGlidePlaceHolder(PackageDetailsActivity.this, data.getData().get(0).getLogo(), img_package, R.drawable.caper_barber_db);
                    tv_package_name.setText(data.getData().get(0).getPack_name());
                    package_content.setText(Html.fromHtml(data.getData().get(0).getContent()));
                    service_price.setText("₹ " + data.getData().get(0).getPrice());
                    service_cat.setText(data.getData().get(0).getCategory().get(0).getCat_name());
                } else {
                    Toast.makeText(this, "Wrong" + data.getStatus(), Toast.LENGTH_SHORT).show();
                }
            }  else if (response.body() instanceof Subscribe_Package_Model) {
                Subscribe_Package_Model data = (Subscribe_Package_Model) response.body();
                if (data.getStatus() == 200) {
                    rest.ShowDialogue(getResources().getString(R.string.confirming));
                    // The confirm request carries the subscription's sid with the status
                    // "success"; its reply returns here as Subs_Confirm_Model.
                    rest.Subs_Confirm_Data(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, data.getData().getSid() + "", "success");
                } else {
                    Utils.showToast(this, data.getMessage());
                }
            } else if (response.body() instanceof Subs_Confirm_Model) {
                Subs_Confirm_Model data = (Subs_Confirm_Model) response.body();
                if (data.getStatus() == 200) {
                    showCustomDialog(this, data.getData().getCode());
                } else {
                    Utils.showToast(this, data.getMessage());
                }
            } else {
                Log.d("dfdjhfhsd", "fjsjfjd");
            }
        }
    }

    /**
     * Compares only the date part and ignores the time of day; the yyyy-MM-dd strings passed to it
     * are converted by Joda into instants before comparing.
     */
    DateTimeComparator dateTimeComparator = DateTimeComparator.getDateOnlyInstance();
    /**
     * Builds a thank-you dialog showing the booking code. setCancelable(false) means the button is
     * the only way out. The context is cast to Activity, so it must be one.
     */
    public void showCustomDialog(Context context, String bookingCode) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_thank_you, null, false);
        Button btn_back_to_home = layout.findViewById(R.id.btn_back_to_home);
        TextView tv_Message = layout.findViewById(R.id.tv_Message);

        tv_Message.setText("Booking of this package successfully completed.\nYour Booking code is: " + bookingCode);
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(layout);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transprent);
        window.setGravity(Gravity.CENTER);
        btn_back_to_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(PackageDetailsActivity.this, HomeActivity.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so Back from home cannot return
                // to this booking screen.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        dialog.show();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        rest.showServerUnreachable();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.img_cart:
                Intent i = new Intent(PackageDetailsActivity.this, CartActivity.class);
                startActivity(i);
                break;
            case R.id.tv_pack_date:
                simpleClicked();
                break;
            case R.id.tv_pack_time:
                mDialogHourMinute.show(getSupportFragmentManager(), "hour_minute");
                break;
            case R.id.book_now:
                // The labels still hold their starting text until a value is picked. The time
                // callback writes "Time :" without a trailing space, so once a time is picked the
                // label no longer matches "Time : ".
                if (tv_pack_date.getText().toString().equalsIgnoreCase("Date : ") || tv_pack_time.getText().toString().equalsIgnoreCase("Time : ")) {
                    Toast.makeText(this, "Select booking Date or Time.", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the time of day is parsed, so both Dates fall on the same base day and
                    // their gap is just now minus the selected time, in milliseconds.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    String nowTime = simpleDateFormat.format(Calendar.getInstance().getTime());
                    Date date1 = null;
                    Date date2 = null;
                    try {
                        date1 = simpleDateFormat.parse(selectedTime);
                        date2 = simpleDateFormat.parse(nowTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Example: now 10:00:00 and selected 11:30:00 gives -5,400,000 ms. That is
                    // below -3,600,000, so the booking proceeds; a selection of 10:30:00 gives
                    // -1,800,000 and is refused.
                    long difference = date2.getTime() - date1.getTime();
                    // A positive result means startDate is after today; future dates skip the
                    // time-of-day check entirely.
                    int datecheck = dateTimeComparator.compare(startDate, currentDateandTime);
                    if (datecheck > 0) {
                        rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
                        // The reply arrives in onResponse as Subscribe_Package_Model, which then
                        // sends the confirm request.
                        rest.Subscribe_Package(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, pid, "1", startDate, selectedTime);
                    } else {
                        // Same-day bookings must be at least one hour ahead
                        if (difference < -1*60*60*1000) {
                            rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
                            rest.Subscribe_Package(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, pid, "1", startDate, selectedTime);
                        } else {
                            Toast.makeText(this, "Select upcoming Time"+difference + "     "+datecheck, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }


    SimpleDateFormat simpleDateFormat;
    SimpleDateFormat simpleDateFormat1;

    /**
     * Opens a bottom-sheet picker that shows only year, month and day, starting at today with
     * today as the minimum. currentDateandTime is refreshed first so the check in onDateSelected
     * and the later book_now check use the same reference day.
     */
    public void simpleClicked() {

        Date openingDate = new Date(System.currentTimeMillis());
        currentDateandTime = simpleDateFormat.format(openingDate);

        singleBuilder = new SingleDateAndTimePickerDialog.Builder(PackageDetailsActivity.this)
                .mainColor(getResources().getColor(R.color.black))
                .backgroundColor(getResources().getColor(R.color.theme_color_light))
                .titleTextColor(getResources().getColor(R.color.white))
                .setTimeZone(TimeZone.getDefault())
                .bottomSheet()
                .curved()
                .minDateRange(openingDate)
                .displayHours(false)
                .displayMinutes(false)
                .displayDays(false)
                .displayMonth(true)
                .displayDaysOfMonth(true)
                .displayYears(true)
                .defaultDate(openingDate)
                .displayMonthNumbers(true)
                .displayListener(new SingleDateAndTimePickerDialog.DisplayListener() {
                    @Override
                    public void onDisplayed(SingleDateAndTimePicker picker) {
                        Log.d(TAG, "Dialog displayed");
                    }

                    /**
                     * Called when the dialog is closed
                     * @param picker the SingleDateAndTimePicker
                     */

                    public void onClosed(SingleDateAndTimePicker picker) {
                        Log.d(TAG, "Dialog closed");
                    }
                })
                .title("Select Date")
                .listener(new SingleDateAndTimePickerDialog.Listener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // Checked again by date only; a negative result means the picked day is
                        // before today.
                        int datecheck = dateTimeComparator.compare("" + simpleDateFormat.format(date), currentDateandTime);
                        if (datecheck < 0) {
                            Utils.showToast(PackageDetailsActivity.this, "Please Select coming date.");
                        } else {
                            // The date is stored in the server format but shown in the display
                            // format, and the time picker opens straight away so a date pick leads
                            // into a time pick.
                            startDate = "" + simpleDateFormat.format(date);
                            tv_pack_date.setText("Date : " + simpleDateFormat1.format(date));
                            mDialogHourMinute.show(getSupportFragmentManager(), "hour_minute");
                        }

                    }
                })
                .display();
    }

    @Override
    public void onServiceItemClick(int pos) {
        Intent i = new Intent(PackageDetailsActivity.this, Trainer_Detail_Activity.class);
        i.putExtra("t_id", dataDTOS.get(0).getTrainers().get(pos).getTid() + "");
        startActivity(i);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        selectedDate = DateFormat.getDateInstance(DateFormat.FULL).format(calendar.getTime());
        Toast.makeText(this, selectedDate + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getDefault());
        sdf1.setTimeZone(TimeZone.getDefault());
        String text = sdf.format(new Date(millseconds));
        selectedTime = sdf1.format(new Date(millseconds));
        tv_pack_time.setText("Time :" + text);
    }
}
