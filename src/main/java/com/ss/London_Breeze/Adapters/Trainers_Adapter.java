/*
 * Lists the trainers of the first package in the supplied list as RecyclerView rows, each showing
 * a trainer image loaded by Glide and the trainer name. getItemCount sizes the list from that
 * first package, onCreateViewHolder inflates trainer_card_view and hands the current click
 * listener to the new holder, and onBindViewHolder fills the holder from the trainer at the same
 * position. A row click reports its adapter position to OnItemClickListener. Each holder keeps the
 * listener it was built with, so setOnItemClickListener must run before rows are created.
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
import com.ss.London_Breeze.models.Package_Details;

import java.util.List;

public class Trainers_Adapter extends RecyclerView.Adapter<Trainers_Adapter.Trainers_ViewHolder> {

    /**
     * The constructor stores this reference as given, and only element 0 is ever read, so later
     * packages in the list are never shown.
     */
    private List<Package_Details.DataDTO> categoryDTOS;
    private Context context;
    private OnItemClickListener onClickListener;

    public Trainers_Adapter(Context context, List<Package_Details.DataDTO> categoryDTOS) {
        this.context = context;
        this.categoryDTOS = categoryDTOS;
    }

    /**
     * Only holders created after this call receive the listener; holders built earlier keep the
     * previous one, which may be null.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        onClickListener = clickListener;
    }

    @NonNull
    @Override
    public Trainers_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.trainer_card_view, parent, false);
        return new Trainers_ViewHolder(v, onClickListener);
    }

    @Override
    public void onBindViewHolder(Trainers_ViewHolder holder, int position) {
        // position is in range here because getItemCount bounds it by the size of this same
        // trainer list.
        holder.setImage(categoryDTOS.get(0).getTrainers().get(position).getTrainer_image());
        holder.setText(categoryDTOS.get(0).getTrainers().get(position).getTrainer_name());
    }

    @Override
    public int getItemCount() {
        // Rows are the trainers of the first package
        if (categoryDTOS.isEmpty() || categoryDTOS.get(0).getTrainers() == null) {
            return 0;
        }
        return categoryDTOS.get(0).getTrainers().size();
    }

    public class Trainers_ViewHolder extends RecyclerView.ViewHolder {
        ImageView trainer_image;
        TextView trainer_name;

        public Trainers_ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            trainer_image = itemView.findViewById(R.id.trainer_image);
            trainer_name = itemView.findViewById(R.id.trainer_name);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // NO_POSITION occurs while the row is being removed or the data is
                        // changing, and such clicks are dropped.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onServiceItemClick(position);
                        }
                    }
                }
            });
        }

        void setImage(String url) {
            Glide.with(itemView)
                    .applyDefaultRequestOptions(RequestOptions.errorOf(R.drawable.caper_barber_db))
                    .applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.caper_barber_db))
                    .load(url)
                    .into(trainer_image);
        }

        void setText(String name) {
            trainer_name.setText(name);
        }
    }

    public interface OnItemClickListener {
        void onServiceItemClick(int positon);
    }
}
