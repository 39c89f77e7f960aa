/*
 * Displays package categories as cards, each with an image and a name taken from the entry at that
 * position. Taps are forwarded as adapter positions to OnItemClickListener.onServiceItemClick. The
 * listener field is read only when a holder is created and is passed into its constructor, so it
 * must be set before the list is first laid out. Holders made earlier keep a null listener, and
 * tapping them does nothing. The holder is a static nested class, so it reaches the listener only
 * through that constructor argument.
 */
package com.ss.London_Breeze.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.models.Package_Category_Model;

import java.util.List;

public class ServicesCardAdapter extends RecyclerView.Adapter<ServicesCardAdapter.ServicesViewHolder>{

    private Context context;
    private List<Package_Category_Model.CategoryDTO> categoryDTOS;
    private OnItemClickListener onClickListener;

    public interface OnItemClickListener {
        void onServiceItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        onClickListener = listener;
    }

    public ServicesCardAdapter(Context context, List<Package_Category_Model.CategoryDTO> categoryDTOS) {
       this.context = context;
        this.categoryDTOS = categoryDTOS;
    }

    @NonNull
    @Override
    public ServicesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServicesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.services_details,parent,false),onClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ServicesViewHolder holder, int position) {
        // getImage feeds the Glide load and getName feeds the text view. A null name shows as an
        // empty label.
        String image = categoryDTOS.get(position).getImage();
        holder.setImage(image);
        String name = categoryDTOS.get(position).getName();
        holder.setText(name);
    }

    @Override
    public int getItemCount() {
        return categoryDTOS.size();
    }


    public static class ServicesViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView serviceName;
        public ServicesViewHolder(@NonNull View itemView,final OnItemClickListener listener) {
            super(itemView);

            imageView = itemView.findViewById(R.id.offer_image);
            serviceName = itemView.findViewById(R.id.serviceName);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener !=null){
                        // Reading the position at tap time keeps it correct after inserts or
                        // removals. Taps that read NO_POSITION are skipped.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION){
                            listener.onServiceItemClick(position);
                        }

                    }
                }
            });
        }

        /**
         * The same drawable is the placeholder during loading and the error image if the load
         * fails.
         */
        void setImage(String uri){
            Glide.with(itemView)
                    .applyDefaultRequestOptions(RequestOptions.errorOf(R.drawable.caper_barber_db))
                    .applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.caper_barber_db))
                    .load(uri)
                    .into(imageView);
        }

        void setText(String uri){
            serviceName.setText(uri);
        }
    }
}
