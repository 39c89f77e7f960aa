/*
 * Feeds offer slider images into a ViewPager2 or other RecyclerView as pages inflated from the
 * offer_cards layout. Each bind takes the slider URL of the entry at that position and loads it
 * with Glide into the page's rounded image. One drawable serves as both the placeholder and the
 * error image. The list reference is kept, not copied, so the page count follows later changes to
 * the caller's list once the adapter is notified.
 */
package com.ss.London_Breeze.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.models.Slider_Model;

import java.util.List;

public class OfferCardAdapter extends RecyclerView.Adapter<OfferCardAdapter.OfferCardViewHolder> {

    private
    List<Slider_Model.DataDTO> mofferModels;
    private ViewPager2 viewPager2;

    public OfferCardAdapter(List<Slider_Model.DataDTO> offerModels, ViewPager2 viewPager2){
        this.mofferModels = offerModels;
        this.viewPager2 = viewPager2;
    }
    @NonNull
    @Override
    public OfferCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OfferCardViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_cards,parent,false)
        );

    }

    @Override
    public void onBindViewHolder(@NonNull OfferCardViewHolder holder, int position) {
        String image = mofferModels.get(position).getSlider();
        // Only the image is bound. The text view found in the holder keeps whatever the layout
        // gives it.
        holder.setImage(image);

    }

    @Override
    public int getItemCount() {
        return mofferModels.size();
    }


    public static class OfferCardViewHolder extends RecyclerView.ViewHolder{

        private RoundedImageView roundedImageView;
        public TextView mTextView1;

        public OfferCardViewHolder(@NonNull View itemView) {
            super(itemView);
            roundedImageView = itemView.findViewById(R.id.offer_image);
            mTextView1 = itemView.findViewById(R.id.textView);
        }

        /**
         * Loading into the same ImageView on rebind replaces any earlier Glide request for that
         * view, so a recycled page does not end up showing the previous offer.
         */
        void setImage(String uri){
            Glide.with(itemView)
                    .applyDefaultRequestOptions(RequestOptions.errorOf(R.drawable.caper_barber_db))
                    .applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.caper_barber_db))
                    .load(uri)
                    .into(roundedImageView);
        }
    }
}
