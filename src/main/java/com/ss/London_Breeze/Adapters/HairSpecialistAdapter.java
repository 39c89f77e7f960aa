/*
 * Binds a list of specialist category entries to RecyclerView cards, each showing a logo loaded by
 * Glide, a name and a price prefixed with "Rs: ". onBindViewHolder reads the three fields for a
 * position and passes them to the view holder's setters. A click reaches OnItemClickListener only
 * as an adapter position, so the caller looks the entry up in its own list. Each holder receives
 * the listener when it is created, so setOnItemClickListener must run before the RecyclerView
 * creates its first holders.
 */
package com.ss.London_Breeze.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.models.Home_Specialist_Model;

import java.util.List;

public class HairSpecialistAdapter extends RecyclerView.Adapter<HairSpecialistAdapter.HairSpecialistViewHolder> {

    Context context;
    List<Home_Specialist_Model.CategoryDTO> mcategoryDTOS;
    /**
     * Read only in onCreateViewHolder. A holder built while this is null keeps a null listener and
     * ignores clicks, even if a listener is set later.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }
    public HairSpecialistAdapter(Context context, List<Home_Specialist_Model.CategoryDTO> categoryDTOS){
        this.context = context;
        this.mcategoryDTOS = categoryDTOS;
    }
    @NonNull
    @Override
    public HairSpecialistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_hair_specialist,parent,false);
        return new HairSpecialistViewHolder(view,mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull HairSpecialistViewHolder holder, int position) {
        String image = mcategoryDTOS.get(position).getLogo();
        holder.setImage(image);
        String name = mcategoryDTOS.get(position).getName();
        holder.setSpecialist_name(name);
        String price = mcategoryDTOS.get(position).getActual_price();
        holder.setProduct_price(price);

    }

    @Override
    public int getItemCount() {
        return mcategoryDTOS.size();
    }


    public static class HairSpecialistViewHolder extends RecyclerView.ViewHolder {


        private RoundedImageView roundedImageView;
        private TextView specialist_name;
        private TextView product_price;
        public HairSpecialistViewHolder(@NonNull View itemView, final OnItemClickListener listener) {
            super(itemView);
            roundedImageView = itemView.findViewById(R.id.hair_spec_img);
            specialist_name = itemView.findViewById(R.id.specialist_name);
            product_price = itemView.findViewById(R.id.product_price);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        // The position is read when the card is tapped, not when it was bound, so
                        // it stays correct after inserts and removals. It is NO_POSITION while the
                        // item is being removed or is not bound, and such taps are dropped.
                        int position = getAdapterPosition();
                        if(position!=RecyclerView.NO_POSITION){
                            listener.onItemClick(position);
                        }
                    }
                }
            });
        }

        void setImage(String uri){

            // One drawable is both the placeholder during loading and the error image, so a failed
            // logo load still fills the card.
            Glide.with(itemView)
                    .applyDefaultRequestOptions(RequestOptions.errorOf(R.drawable.caper_barber_db))
                    .applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.caper_barber_db))
                    .load(uri)
                    .into(roundedImageView);
        }

        void setSpecialist_name(String name){
            specialist_name.setText(name);
        }

        void setProduct_price(String price){
            // No number formatting is applied, so "250" shows as "Rs: 250". String concatenation
            // turns a null price into "Rs: null".
            product_price.setText("Rs: "+ price);
        }
    }
}
