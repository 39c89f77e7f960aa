/*
 * Binds a list of saved addresses into rows, each showing the address text. Each row has three tap
 * targets, and all of them call the same MakeDefault method with the row's address id as a string
 * plus an action code: 1 for the row, 2 for the edit icon and 3 for the delete icon. The interface
 * implementer decides what each code does.
 */
package com.ss.London_Breeze.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.London_Breeze.Interface.MakeDefaultAddInterface;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.models.Address_Model;
import com.ss.London_Breeze.utils.Utils;

import java.util.ArrayList;

public class Address_Adapter extends RecyclerView.Adapter<Address_Adapter.MyViewHolder> {

    private Activity context;
    private View.OnClickListener onClickListener;
    private ArrayList<Address_Model.DataDTO> address_list;
    private MakeDefaultAddInterface makeDefaultAddInterface;

    /**
     * Keeps the caller's list object rather than a copy, so getItemCount always reports the
     * caller's current list size.
     */
    public Address_Adapter(Activity context, ArrayList<Address_Model.DataDTO> address_list, MakeDefaultAddInterface makeDefaultAddInterface) {

        this.context = context;
        this.address_list = address_list;
        this.makeDefaultAddInterface = makeDefaultAddInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.address_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.tv_address.setText(address_list.get(position).getAddress());
        holder.card_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener captures the position passed to this bind and reads the list at
                // that index when tapped; an id of 42 is sent as "42" with code 1.
                makeDefaultAddInterface.MakeDefault(address_list.get(position).getAdd_id() + "", 1);
            }
        });
        holder.img_address_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeDefaultAddInterface.MakeDefault(address_list.get(position).getAdd_id() + "", 2);
            }
        });
        holder.img_address_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeDefaultAddInterface.MakeDefault(address_list.get(position).getAdd_id() + "", 3);
            }
        });
        // The animation helper is applied on every bind, including when recycled rows are bound
        // again.
        Utils.setScaleAnimation(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return address_list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout card_address;
        private TextView tv_address;
        private ImageView img_address_edit,img_address_delete,img_address_check;

        public MyViewHolder(View itemView) {
            super(itemView);

            card_address = itemView.findViewById(R.id.card_address);
            tv_address = itemView.findViewById(R.id.tv_address);
            img_address_check = itemView.findViewById(R.id.img_address_check);
            img_address_edit = itemView.findViewById(R.id.img_address_edit);
            img_address_delete = itemView.findViewById(R.id.img_address_delete);
        }
    }
}
