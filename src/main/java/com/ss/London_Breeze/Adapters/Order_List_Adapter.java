/*
 * Lists a user's orders as cards showing an order code, the first ordered product, the final
 * amount in rupees and the status. Tapping a card opens the order details screen. onBindViewHolder
 * fills each card and attaches a fresh click listener that starts Order_Details_Activity with the
 * order id as a string extra named "oid". Every bound row also runs Utils.setScaleAnimation on its
 * item view.
 */
package com.ss.London_Breeze.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.London_Breeze.Activity.Order_Details_Activity;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.models.Order_List_Model;
import com.ss.London_Breeze.utils.Utils;

import java.util.ArrayList;

public class Order_List_Adapter extends RecyclerView.Adapter<Order_List_Adapter.MyViewHolder> {

    private Activity context;
    private ArrayList<Order_List_Model.Result> order_list;
    private View.OnClickListener onClickListener;

    public Order_List_Adapter(Activity context, ArrayList<Order_List_Model.Result> order_list) {
        this.context = context;
        this.order_list = order_list;
    }

    @NonNull
    @Override
    public Order_List_Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_item_list, viewGroup, false);
        return new Order_List_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Order_List_Adapter.MyViewHolder holder, int position) {
        // The code is the literal "ORDGYM" followed by the oid, so oid 42 shows as "ORDGYM42".
        holder.tv_ordr_id.setText("ORD" + "GYM" + order_list.get(position).getOid() + "");
        // Only the element at index 0 of the product list is shown. An order with an empty product
        // list makes get(0) throw IndexOutOfBoundsException.
        holder.tv_items.setText("Products : " + order_list.get(position).getOrder_poduct().get(0));
        holder.tv_cost.setText("Total Price : \u20B9 " + order_list.get(position).getFinal_amount() + "");
        holder.tv_ordr_sts.setText(order_list.get(position).getOrder_status() + "");
        holder.rltv_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, Order_Details_Activity.class);
                // The position is the one passed to this bind. The oid is turned into a string, so
                // it travels as a String extra.
                intent.putExtra("oid", order_list.get(position).getOid() + "");
                context.startActivity(intent);
            }
        });
        Utils.setScaleAnimation(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return order_list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_ordr_id;
        private TextView tv_items;
        private TextView tv_cost;
        private TextView tv_ordr_sts;
        private LinearLayout rltv_card;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rltv_card = itemView.findViewById(R.id.rltv_card);
            tv_ordr_id = itemView.findViewById(R.id.tv_ordr_id);
            tv_items = itemView.findViewById(R.id.tv_items);
            tv_cost = itemView.findViewById(R.id.tv_cost);
            tv_ordr_sts = itemView.findViewById(R.id.tv_ordr_sts);
        }
    }
}
