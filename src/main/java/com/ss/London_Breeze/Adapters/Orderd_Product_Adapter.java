/*
 * Shows the products of one order, each with its image, name, struck-through actual price,
 * discounted price, a computed discount percentage and the quantity. onBindViewHolder reads every
 * value from the order-product entry at that position. It loads the logo through Utils with the
 * launcher icon as placeholder and works out the percentage from the two price strings. The holder
 * only looks up views and attaches no click handling.
 */
package com.ss.London_Breeze.Adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ss.London_Breeze.Interface.CartUpdateInterface;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.models.Order_Detail_Model;
import com.ss.London_Breeze.utils.Utils;

import java.util.ArrayList;

public class Orderd_Product_Adapter extends RecyclerView.Adapter<Orderd_Product_Adapter.MyViewHolder> {

    private Activity context;
    private ArrayList<Order_Detail_Model.Result.OrderPoduct> product_List;
    private View.OnClickListener onClickListener;
    private CartUpdateInterface cartUpdateInterface;
    int quantity = 0;
    /**
     * Written on every bind and read only within that same bind, so after binding it holds the
     * value of the last bound row.
     */
    double discount;

    public Orderd_Product_Adapter(Activity context, ArrayList<Order_Detail_Model.Result.OrderPoduct> product_List) {
        this.context = context;
        this.product_List = product_List;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.orderd_product_list, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Utils.loadImageUsingGlidePlaceHolder(context, product_List.get(position).getLogo(), holder.img_product, R.mipmap.ic_launcher);
        holder.tv_prod_name.setText(product_List.get(position).getItem_name());
        holder.tv_med_mrp.setText("\u20B9 " + product_List.get(position).getItem_actual_price());
        holder.tv_med_price.setText("Discounted Price \u20B9 " + product_List.get(position).getItem_discounted_price());
        holder.tv_qty.setText(product_List.get(position).getQuantity() + "");

        // The prices arrive as strings and are parsed here, so a non-numeric value throws
        // NumberFormatException. The discount is 100 minus the discounted price as a percentage of
        // the actual price. For example, actual 500 and discounted 400 give 400/500*100 = 80, so a
        // 20 percent discount. An actual price of 0 gives an infinite or NaN result in double
        // arithmetic.
        discount = 100 - Double.parseDouble(product_List.get(position).getItem_discounted_price()) / Double.parseDouble(product_List.get(position).getItem_actual_price()) * 100;
        // %.2f keeps two decimals, so the line reads "20.00% Discount Applied". The decimal
        // separator follows the default locale.
        holder.tv_discount.setText(String.format("%.2f", discount) + "% Discount Applied");

        // This replaces the bare quantity set a few steps earlier, so the row shows the labelled
        // form, for example "Quantity : 3".
        holder.tv_qty.setText("Quantity : " +product_List.get(position).getQuantity()+"");
        Utils.setScaleAnimation(holder.itemView);

    }

    @Override
    public int getItemCount() {
        return product_List.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_prod_name;
        private TextView tv_prod_cap;
        private TextView tv_med_mrp;
        private TextView tv_med_price;
        private TextView tv_discount;
        private TextView tv_qty;
        RoundedImageView img_product;
        ImageView img_add_cart, img_remove_cart, img_delete;
        private CardView card_pharmacy;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_prod_name = itemView.findViewById(R.id.tv_prod_name);
            tv_prod_cap = itemView.findViewById(R.id.tv_prod_cap);
            tv_med_mrp = itemView.findViewById(R.id.tv_med_mrp);
            tv_med_price = itemView.findViewById(R.id.tv_med_price);
            tv_discount = itemView.findViewById(R.id.tv_discount);
            card_pharmacy = itemView.findViewById(R.id.card_pharmacy);
            img_product = itemView.findViewById(R.id.img_product);
            tv_qty = itemView.findViewById(R.id.tv_qty);
            // The strike-through flag is ORed into the existing paint flags rather than replacing
            // them. This keeps the other text flags and crosses out the actual price once per
            // holder.
            tv_med_mrp.setPaintFlags(tv_med_mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
