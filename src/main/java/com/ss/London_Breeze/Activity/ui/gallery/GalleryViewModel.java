/*
 * Holds one string in LiveData, set to a fixed text when the ViewModel is constructed and handed
 * out through getText.
 */
package com.ss.London_Breeze.Activity.ui.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class GalleryViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public GalleryViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    /**
     * Returns the mutable instance typed as LiveData, so callers can observe it but cannot call
     * setValue without a cast.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
