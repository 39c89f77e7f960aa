/*
 * Shows service packages as cards with a Glide-loaded logo and the package name. Taps are reported
 * as adapter positions through OnItemClickListener.onServicesClick. Each bind reads the logo and
 * package name of the entry at that position and passes them to the holder's setters. The listener
 * is handed to each holder when it is created, so setOnItemClickListener must be called before the
 * RecyclerView creates holders. The holder is an inner class, so each one keeps a reference to its
 * adapter.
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
import com.ss.London_Breeze.models.Services_model;

import java.util.List;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ServicesViewHolder> {

    Context context;
    List<Services_model.DataDTO> mdataDTOS;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onServicesClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public ServicesAdapter(Context context, List<Services_model.DataDTO> mdataDTOS) {
        this.context = context;
        this.mdataDTOS = mdataDTOS;
    }

    @NonNull
    @Override
    public ServicesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_services, parent, false);
        // mListener is passed in as it stands now. A later setOnItemClickListener does not reach
        // holders that already exist.
        return new ServicesViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ServicesViewHolder holder, int position) {

        String uri = mdataDTOS.get(position).getLogo();
        holder.setImage(uri);
        String name = mdataDTOS.get(position).getPack_name();
        holder.setSpecialist_name(name);
    }

    @Override
    public int getItemCount() {
        return mdataDTOS.size();
    }

    public class ServicesViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_services;
        private TextView tv_services_name;

        public ServicesViewHolder(@NonNull View itemView, final OnItemClickListener listener) {
            super(itemView);

            img_services = itemView.findViewById(R.id.img_services);
            tv_services_name = itemView.findViewById(R.id.tv_services_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        // The position is looked up at tap time. NO_POSITION, meaning the item is
                        // removed or not yet laid out, is ignored, so the listener never receives
                        // -1.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onServicesClick(position);
                        }
                    }                }
            });
        }

        void setImage(String uri) {

            // One drawable serves as both the loading placeholder and the error image.
            Glide.with(itemView).applyDefaultRequestOptions(RequestOptions.errorOf(R.drawable.caper_barber_db)).applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.caper_barber_db)).load(uri).into(img_services);
        }

        void setSpecialist_name(String name) {
            tv_services_name.setText(name);
        }
    }
}
