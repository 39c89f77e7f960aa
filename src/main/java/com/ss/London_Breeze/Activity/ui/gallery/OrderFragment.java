/*
 * Loads the signed-in user's order list when the view is created and shows it in a vertical
 * RecyclerView. The fragment is its own Retrofit callback: it passes itself to Rest, which reports
 * the result through onResponse or onFailure. onResponse closes the progress dialog opened just
 * before the request. It binds an Order_List_Adapter only when the body is an Order_List_Model
 * whose status is 200, and otherwise shows the server's message as a toast.
 */
package com.ss.London_Breeze.Activity.ui.gallery;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.London_Breeze.Adapters.Order_List_Adapter;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.Rest.ParaName;
import com.ss.London_Breeze.Rest.Rest;
import com.ss.London_Breeze.models.Order_List_Model;
import com.ss.London_Breeze.pref.Config;
import com.ss.London_Breeze.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderFragment extends Fragment implements Callback<Object> {

    private GalleryViewModel galleryViewModel;
    private Rest rest;
    RecyclerView ordrRecyclr;
    private ArrayList<Order_List_Model.Result> orderd_item = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        galleryViewModel =
                new ViewModelProvider(this).get(GalleryViewModel.class);
        View root = inflater.inflate(R.layout.fragment_offer, container, false);

        rest = new Rest(getContext(),this);
        ordrRecyclr = root.findViewById(R.id.ordrRecyclr);

        ordrRecyclr.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The dialog is opened before the request is sent so that onResponse can close it once any
        // reply arrives.
        rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
        rest.Order_list(Config.getUserid(),ParaName.CREATE_ID,ParaName.APP_TYPE);


        return root;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        rest.dismissProgressdialog();
        if (response.isSuccessful()) {
            Object obj = response.body();
            // The body is typed as Object, so the model class is chosen at runtime; a body of any
            // other type leaves the list unbound.
            if (obj instanceof Order_List_Model) {
                Order_List_Model model = (Order_List_Model) obj;
                // The status field inside the body is checked separately from the HTTP success
                // check above; a 200 HTTP reply can still carry a failing status and message.
                if (model.getStatus() == 200) {
                    orderd_item = (ArrayList<Order_List_Model.Result>) model .getResult();
                    ordrRecyclr.setAdapter(new Order_List_Adapter(getActivity(), orderd_item));
                    Log.d("vndnkvn",model.getMessage());
                } else {
                    Utils.showToast(getContext(), model.getMessage());
                }
            }
        }
    }


    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        rest.showServerUnreachable();
    }

}
