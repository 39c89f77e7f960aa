/*
 * Tests PackageDetailsActivity: the package's shown data, then booking it through a date picker
 * followed by a time picker. openDate and pickDate read the picker's starting day and move the
 * given Calendar by daysAhead. pickTime waits for the time picker that follows the date and
 * accepts it. bookings asks the server how many bookings the saved user has, so refused bookings
 * can be shown to leave none behind.
 */
package com.ss.London_Breeze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import com.ss.London_Breeze.Activity.HomeActivity;
import com.ss.London_Breeze.Activity.PackageDetailsActivity;
import com.ss.London_Breeze.Rest.RestAdapter;
import com.ss.London_Breeze.pref.Config;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** A package's details, then booking it for a date and time. */
public class PackageBookingTest extends ScreenTestBase {

    /**
     * Signs up, opens package 1 and waits until its name is shown, so the details have loaded.
     */
    private static PackageDetailsActivity pack(String mobile) throws Exception {
        signUp(mobile);
        PackageDetailsActivity pack = launch(PackageDetailsActivity.class, intent(PackageDetailsActivity.class, "pid", "1"));
        waitForText(pack, R.id.tv_package_name, "Classic Haircut");
        return pack;
    }

    /** Taps the date: the picker that opens; day becomes its first day (today) plus daysAhead. */
    private static DatePickerDialog openDate(PackageDetailsActivity pack, Calendar day, int daysAhead) {
        tap(pack, R.id.tv_pack_date);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = dialog.getDatePicker();
        // The picker opens on today, so day is overwritten with today's date.
        day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        // Calendar.add rolls over month and year, so the last day of a month plus 1 lands on the
        // 1st of the next month.
        day.add(Calendar.DATE, daysAhead);
        return dialog;
    }

    private static void pickDate(PackageDetailsActivity pack, Calendar day, int daysAhead) {
        DatePickerDialog dialog = openDate(pack, day, daysAhead);
        // The dialog is moved to the chosen day before OK, so its listener receives that date.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** OK on the time picker that follows the date, at this time, or at its first (now) if null. */
    private static void pickTime(Calendar time) {
        // The time picker opens only after the date is accepted, so this wait is needed before
        // taking the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        if (time != null) {
            dialog.updateTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static int bookings() throws Exception {
        // Counts the bookings stored for the user in Config; 0 means nothing was booked.
        return RestAdapter.getAdapter().Subscription_Package(Config.getUserid(), "2", "1").execute().body().getData().size();
    }

    @Test
    public void bookingTomorrowShowsItsCodeWhichTheHomeThenLists() throws Exception {
        PackageDetailsActivity pack = pack("9000000601");
        assertShown(pack, R.id.service_cat, "Haircut");
        assertShown(pack, R.id.service_price, "₹ 299");
        assertTrue(text(pack.getWindow().getDecorView(), R.id.package_content).startsWith("A precise cut shaped to your face."));
        assertShown(row(pack, R.id.trainersRecyclerView, 0), R.id.trainer_name, "Aisha Khan");
        assertShown(row(pack, R.id.trainersRecyclerView, 1), R.id.trainer_name, "Rahul Mehta");

        Calendar tomorrow = Calendar.getInstance();
        pickDate(pack, tomorrow, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 10);
        tomorrow.set(Calendar.MINUTE, 30);
        pickTime(tomorrow);
        // Day and month are zero-padded and the year has four digits, for example "Date : 05-03-"
        // followed by the year.
        assertShown(pack, R.id.tv_pack_date, String.format("Date : %1$td-%1$tm-%1$tY", tomorrow));
        assertShown(pack, R.id.tv_pack_time, "Time :10:30");

        tap(pack, R.id.book_now);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_Message) != null);
        Dialog thanks = ShadowDialog.getLatestDialog();
        String message = text(thanks.getWindow().getDecorView(), R.id.tv_Message);
        // The booking code is the last word of the message, after its final space.
        String code = message.substring(message.lastIndexOf(' ') + 1);
        assertEquals("Booking of this package successfully completed.\nYour Booking code is: " + code, message);
        assertTrue(code.matches("LB\\d{6}"));

        thanks.findViewById(R.id.btn_back_to_home).performClick();
        HomeActivity home = launch(HomeActivity.class, opened(pack, HomeActivity.class));
        View booked = row(home, R.id.booked_packRecyclr, 0);
        assertShown(booked, R.id.tv_pck_code, "Package Code : " + code);
        assertShown(booked, R.id.tv_booking_time, "Booking Time : 10:30:00");
        assertTrue(home.findViewById(R.id.tv_your_packag).isShown());
    }

    @Test
    public void bookNowNeedsADateAndATime() throws Exception {
        PackageDetailsActivity pack = pack("9000000602");
        tap(pack, R.id.book_now);
        waitForToast("Select booking Date or Time.");
        pickDate(pack, Calendar.getInstance(), 1);
        // Cancelling the time picker leaves a date with no time.
        ShadowDialog.getLatestDialog().cancel();
        settle();
        tap(pack, R.id.book_now);
        // Exactly two toasts: one per tap on book now, and none from the date pick.
        assertEquals(2, shadowOf(pack.getApplication()).getShownToasts().size());
        waitForToast("Select booking Date or Time.");
        // Neither attempt may have stored a booking.
        assertEquals(0, bookings());
    }

    @Test
    public void aDayBeforeTodayIsRefused() throws Exception {
        PackageDetailsActivity pack = pack("9000000603");
        Calendar yesterday = Calendar.getInstance();
        DatePickerDialog dialog = openDate(pack, yesterday, -1);
        // the picker itself stops at today; its listener checks again
        shadowOf(dialog).getOnDateSetListenerCallback().onDateSet(dialog.getDatePicker(),
                yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        waitForToast("Please Select coming date.");
        // The refused date leaves the date label with no value.
        assertShown(pack, R.id.tv_pack_date, "Date : ");
        assertFalse(ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
    }

    @Test
    public void detailsThatCantBeLoadedAreToldAndFreeTheScreen() throws Exception {
        signUp("9000000605");
        shopUnreachable();
        launch(PackageDetailsActivity.class, intent(PackageDetailsActivity.class, "pid", "1"));
        assertUnreachableTold();
    }

    @Test
    public void aTimeTodayLessThanAnHourAheadIsRefused() throws Exception {
        PackageDetailsActivity pack = pack("9000000604");
        // Today with the picker's current time is less than an hour ahead, so booking is refused.
        pickDate(pack, Calendar.getInstance(), 0);
        pickTime(null);
        tap(pack, R.id.book_now);
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Select upcoming Time"));
        assertEquals(0, bookings());
    }
}
