/*
 * Inflates the logout layout and, during that same view creation, passes the fragment's context to
 * Utils.logoutUser; no button or confirmation step is involved.
 */
package com.ss.London_Breeze.Activity.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ss.London_Breeze.Activity.ui.gallery.GalleryViewModel;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.utils.Utils;

public class Logout extends Fragment {

    private GalleryViewModel galleryViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        galleryViewModel =
                new ViewModelProvider(this).get(GalleryViewModel.class);
        View root = inflater.inflate(R.layout.fragment_logout, container, false);

        // Runs on every onCreateView, so each time this fragment's view is rebuilt the logout call
        // is made again.
        Utils.logoutUser(getContext());
        return root;
    }
}
