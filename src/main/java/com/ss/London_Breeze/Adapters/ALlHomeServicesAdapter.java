/*
 * Declares a RecyclerView adapter with an inner view holder that only wraps the item view it is
 * given. getItemCount returns 0, so a RecyclerView using this adapter has no rows and never asks
 * it to create or bind one.
 */
package com.ss.London_Breeze.Adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ALlHomeServicesAdapter extends RecyclerView.Adapter<ALlHomeServicesAdapter.ALlHomeServicesViewHolder> {

    @NonNull
    @Override
    public ALlHomeServicesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ALlHomeServicesViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class ALlHomeServicesViewHolder extends RecyclerView.ViewHolder {
        public ALlHomeServicesViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
