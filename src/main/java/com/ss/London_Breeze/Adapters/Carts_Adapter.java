/*
 * Shows cart products with an image, a struck-through actual price, the discounted price, a
 * computed discount and the quantity. The minus, plus and delete controls compute a new quantity
 * from the row's displayed count. They pass the product id and that quantity, both as strings, to
 * CartUpdateInterface.UpdateCart_Item, which makes the actual cart change. A separate method shows
 * a centred coming-soon dialog that its button closes.
 */
package com.ss.London_Breeze.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ss.London_Breeze.Interface.CartUpdateInterface;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.models.Cart_Details_Model;
import com.ss.London_Breeze.utils.Utils;

import java.util.ArrayList;

public class Carts_Adapter extends RecyclerView.Adapter<Carts_Adapter.MyViewHolder> {

    /**
     * A scratch value shared by every row; each tap re-reads it from that row's text before use,
     * so one row's count never carries into another.
     */
    int quantity = 0;
    /**
     * Overwritten on each bind and used only to format that row's discount text.
     */
    double discount;
    private Activity context;
    private View.OnClickListener onClickListener;
    private ArrayList<Cart_Details_Model.DataDTO.ProductsDTO> cart_Item_List;
    private CartUpdateInterface cartUpdateInterface;

    public Carts_Adapter(Activity context, ArrayList<Cart_Details_Model.DataDTO.ProductsDTO> cart_Item_List, CartUpdateInterface cartUpdateInterface) {
        this.context = context;
        this.cart_Item_List = cart_Item_List;
        this.cartUpdateInterface = cartUpdateInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        Utils.loadImageUsingGlidePlaceHolder(context, cart_Item_List.get(position).getLogo(), holder.img_product, R.drawable.caper_barber_db);
        holder.tv_prod_name.setText(cart_Item_List.get(position).getName());
        holder.tv_med_mrp.setText("\u20B9 " + cart_Item_List.get(position).getActual_price());
        holder.tv_med_price.setText("Discounted Price \u20B9 " + cart_Item_List.get(position).getDiscounted_price());
        holder.tv_qty.setText("" + cart_Item_List.get(position).getOrder_quantity());

        // Both prices arrive as strings and are parsed here, so non-numeric text throws
        // NumberFormatException; with an actual price of 200 and a discounted price of 150 the
        // ratio is 0.75, giving 100 - 75 = 25 and "25.00% Discount".
        discount = Double.parseDouble(cart_Item_List.get(position).getDiscounted_price()) / Double.parseDouble(cart_Item_List.get(position).getActual_price());
        discount = 100 - (discount * 100);
        // String.format uses the device's default locale, so the decimal separator may be a comma;
        // a zero actual price yields Infinity, or NaN if both prices are zero, from double
        // division instead of an exception.
        holder.tv_discount.setText(String.format("%.2f", discount) + "% Discount");

        holder.img_remove_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed count is the source for the new quantity, so it must hold an
                // integer string; from 3 this sends "2" and shows 2, while from 1 it sends "0" and
                // leaves 1 displayed.
                quantity = Integer.parseInt(holder.tv_qty.getText().toString().trim());
                if (quantity > 1) {
                    quantity--;
                    holder.tv_qty.setText("" + quantity);
                } else {
                    quantity = 0;
                }
                cartUpdateInterface.UpdateCart_Item(cart_Item_List.get(position).getPid() + "", quantity + "");
            }
        });
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always sends 0, whatever count is shown, and leaves the text unchanged.
                quantity = 0;
                cartUpdateInterface.UpdateCart_Item(cart_Item_List.get(position).getPid() + "", quantity + "");
            }
        });
        holder.img_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From a shown count of 3 this displays 4 and sends "4"; no upper bound is applied
                // here.
                quantity = Integer.parseInt(holder.tv_qty.getText().toString().trim());
                quantity++;
                holder.tv_qty.setText("" + quantity);
                cartUpdateInterface.UpdateCart_Item(cart_Item_List.get(position).getPid() + "", quantity + "");
            }
        });
        Utils.setScaleAnimation(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return cart_Item_List.size();
    }

    public void showCustomDialog(Context context) {
        // Declared final so the button's listener can capture the dialog and dismiss it.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.layout_cooming_soon_bottomsheet, null, false);
        FloatingActionButton fab_ok = mView.findViewById(R.id.fab_ok);

        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The context must be an Activity because of the cast above, which changes the soft input
        // mode of the host window, not the dialog's.
        dialog.setContentView(mView);

        Window window = dialog.getWindow();
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transprent);
        window.setGravity(Gravity.CENTER);
        fab_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CardView card_pharmacy;
        private TextView tv_prod_name, tv_prod_cap, tv_med_mrp, tv_med_price, tv_qty, tv_discount;
        RoundedImageView img_product;
        ImageView img_remove_cart, img_add_cart, img_delete;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_prod_name = itemView.findViewById(R.id.tv_prod_name);
            tv_prod_cap = itemView.findViewById(R.id.tv_prod_cap);
            tv_med_mrp = itemView.findViewById(R.id.tv_med_mrp);
            tv_med_price = itemView.findViewById(R.id.tv_med_price);
            tv_discount = itemView.findViewById(R.id.tv_discount);
            card_pharmacy = itemView.findViewById(R.id.card_pharmacy);
            img_product = itemView.findViewById(R.id.img_product);
            img_remove_cart = itemView.findViewById(R.id.img_remove_cart);
            tv_qty = itemView.findViewById(R.id.tv_qty);
            img_add_cart = itemView.findViewById(R.id.img_add_cart);
            img_delete = itemView.findViewById(R.id.img_delete);

            // Set once when the holder is created, so the strike-through stays on the actual price
            // as the holder is reused for other products.
            tv_med_mrp.setPaintFlags(tv_med_mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
