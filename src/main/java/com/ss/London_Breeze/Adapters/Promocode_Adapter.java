/*
 * Lists promo codes with their titles and passes the chosen one back, through
 * Apply_Promo_Interface, to the screen that built the adapter. Each bind sets the title and code
 * text and attaches a click listener to the apply view. That listener calls ApplyPromo with the
 * entry's pid as a string and its code. showCustomDialog is a standalone helper that shows a
 * centered dialog with a close button and reads nothing from the list.
 */
package com.ss.London_Breeze.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ss.London_Breeze.Interface.Apply_Promo_Interface;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.models.Promocode_Models;
import com.ss.London_Breeze.utils.Utils;

import java.util.ArrayList;

public class Promocode_Adapter extends RecyclerView.Adapter<Promocode_Adapter.MyViewHolder> {

    private Activity context;
    private ArrayList<Promocode_Models.DataDTO> promocode_List;
    private View.OnClickListener onClickListener;
    /**
     * The apply click handler calls this without a null check, so a null here fails on the first
     * tap.
     */
    private Apply_Promo_Interface apply_promo_interface;


    public Promocode_Adapter(Activity context, ArrayList<Promocode_Models.DataDTO> promocode_List, Apply_Promo_Interface apply_promo_interface) {
        this.context = context;
        this.promocode_List = promocode_List;
        this.apply_promo_interface = apply_promo_interface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.promocode_list, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tv_promo_title.setText(promocode_List.get(position).getTitle());
        holder.tv_promocode.setText(promocode_List.get(position).getCode());

        holder.tv_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value from this bind, so it refers to the row as it stood when
                // bound.
                apply_promo_interface.ApplyPromo(promocode_List.get(position).getPid() + "", promocode_List.get(position).getCode());
            }
        });
        Utils.setScaleAnimation(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return promocode_List.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_promo_title;
        private TextView tv_promo_msg;
        private TextView tv_promocode;
        private TextView tv_apply;

        RoundedImageView img_product;
        ImageView img_add_cart, img_remove_cart, img_delete;
        private CardView card_pharmacy;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_promo_title = itemView.findViewById(R.id.tv_promo_title);
            tv_promo_msg = itemView.findViewById(R.id.tv_promo_msg);
            tv_promocode = itemView.findViewById(R.id.tv_promocode);
            tv_apply = itemView.findViewById(R.id.tv_apply);
        }
    }

    /**
     * The context must be an Activity because it is cast to one to change the window's soft input
     * mode. Any other context throws ClassCastException.
     */
    public void showCustomDialog(Context context) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null parent because the dialog becomes its parent in
        // setContentView. As a result, the root's layout parameters are not applied, and the size
        // is set on the window below.
        View dialog_view = inflater.inflate(R.layout.layout_cooming_soon_bottomsheet, null, false);

        FloatingActionButton btn_close = dialog_view.findViewById(R.id.fab_ok);

        Activity activity = (Activity) context;
        // This changes the host activity's window, not the dialog's. The setting stays in effect
        // after the dialog is dismissed.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.setContentView(dialog_view);
        Window window = dialog.getWindow();
        // The window is sized after setContentView, so the dialog spans the screen width and wraps
        // its height. The transparent background lets the layout's own shape show at the edges.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transprent);
        window.setGravity(Gravity.CENTER);

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
