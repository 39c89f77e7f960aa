/*
 * Shows the user's subscription bookings as rows with a logo, package name, booking date and time,
 * price and code. Tapping a row's card opens PackageDetailsActivity for that row's package. The
 * list comes from the constructor by reference, and the Activity passed in is used both to load
 * images and to start the details screen.
 */
package com.ss.London_Breeze.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ss.London_Breeze.Activity.PackageDetailsActivity;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.models.Your_Subscription_Model;
import com.ss.London_Breeze.utils.Utils;

import java.util.ArrayList;

public class Booking_List_Adapter extends RecyclerView.Adapter<Booking_List_Adapter.MyViewHolder> {

    private Activity context;
    private View.OnClickListener onClickListener;
    private ArrayList<Your_Subscription_Model.Data> subscription_list;

    public Booking_List_Adapter(Activity context, ArrayList<Your_Subscription_Model.Data> subscription_list) {
        this.context = context;
        this.subscription_list = subscription_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.booking_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The launcher icon is passed as the placeholder for the logo load.
        Utils.loadImageUsingGlidePlaceHolder(context, subscription_list.get(position).getLogo(), holder.imagepack, R.mipmap.ic_launcher);

        holder.tv_package_name.setText(subscription_list.get(position).getPackage_name());
        holder.tv_booking_date.setText("Booking Date : " + subscription_list.get(position).getBooking_date());
        holder.tv_package_cost.setText("Package Price : \u20B9 " + subscription_list.get(position).getPrice());
        holder.tv_booking_time.setText("Booking Time : " + subscription_list.get(position).getTime());
        holder.tv_pck_code.setText("Package Code : " + subscription_list.get(position).getCode());
        holder.rltv_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PackageDetailsActivity.class);
                // Concatenation with "" turns the package id into a String, so the details screen
                // must read "pid" as a String extra; e.g. id 7 is sent as "7".
                intent.putExtra("pid", "" + subscription_list.get(position).getPackage_id());
                // Launched from the stored Activity rather than the row's view, so the adapter
                // needs that Activity to still be usable.
                context.startActivity(intent);
            }
        });


        // Applied on every bind, including when recycled rows are bound again.
        Utils.setScaleAnimation(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return subscription_list.size();
    }

    /**
     * Looks up the row's views once per inflated item, so each bind only sets text, the image and
     * the listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rltv_card;
        private TextView tv_package_name, tv_booking_date, tv_package_cost, tv_booking_time, tv_pck_code, tv_pck_sts;
        private RoundedImageView imagepack;

        public MyViewHolder(View itemView) {
            super(itemView);

            rltv_card = itemView.findViewById(R.id.rltv_card);
            tv_package_name = itemView.findViewById(R.id.tv_package_name);
            tv_booking_date = itemView.findViewById(R.id.tv_booking_date);
            tv_package_cost = itemView.findViewById(R.id.tv_package_cost);
            tv_booking_time = itemView.findViewById(R.id.tv_booking_time);
            tv_pck_code = itemView.findViewById(R.id.tv_pck_code);
            tv_pck_sts = itemView.findViewById(R.id.tv_pck_sts);
            imagepack = itemView.findViewById(R.id.imagepack);


        }
    }
}
