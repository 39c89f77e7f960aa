/*
 * Builds the home screen from five requests sent together through Rest. The results feed an
 * auto-advancing offer slider and three horizontal lists, plus a four-column grid of package
 * categories. The fragment is the callback for every request, so the one onResponse tells replies
 * apart only by the model type of the body. Each model's data is kept in a field so the click
 * handlers can turn an adapter position back into an id. Fixed category tiles and list item clicks
 * all open detail activities with string extras.
 */
package com.ss.London_Breeze.Activity.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.ss.London_Breeze.Activity.HaircutActivity;
import com.ss.London_Breeze.Activity.PackageDetailsActivity;
import com.ss.London_Breeze.Activity.ProductDetailsActivity;
import com.ss.London_Breeze.Adapters.Booking_List_Adapter;
import com.ss.London_Breeze.Adapters.HairSpecialistAdapter;
import com.ss.London_Breeze.Adapters.OfferCardAdapter;
import com.ss.London_Breeze.Adapters.ServicesAdapter;
import com.ss.London_Breeze.Adapters.ServicesCardAdapter;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.Rest.ParaName;
import com.ss.London_Breeze.Rest.Rest;
import com.ss.London_Breeze.models.Home_Specialist_Model;
import com.ss.London_Breeze.models.Package_Category_Model;
import com.ss.London_Breeze.models.Services_model;
import com.ss.London_Breeze.models.Slider_Model;
import com.ss.London_Breeze.models.Your_Subscription_Model;
import com.ss.London_Breeze.pref.Config;
import com.ss.London_Breeze.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements View.OnClickListener, Callback<Object>, ServicesAdapter.OnItemClickListener, HairSpecialistAdapter.OnItemClickListener, ServicesCardAdapter.OnItemClickListener {

    private HomeViewModel homeViewModel;
    Rest rest;
    Context context;
    private ViewPager2 viewPager2;
    private RecyclerView recy_hair_products, recy_services, booked_packRecyclr;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView all_home_services;

    private LinearLayout lnyr_color, lnyr_styling, lnyr_hair_spa, lnyr_shampoo, lnyr_dryer, lnyr_shaving, lnyr_haircut_cat;
    /**
     * Posts slidderRunable on the main thread; onDestroyView clears its pending posts.
     */
    private Handler sliderHandler = new Handler();
    TextView tv_your_packag;
    private ArrayList<Home_Specialist_Model.CategoryDTO> specialist_slider;
    private ArrayList<Services_model.DataDTO> services_slider;
    private ArrayList<Package_Category_Model.CategoryDTO> all_home_packages;
    /**
     * Starts empty and is replaced by the subscription list from the Your_Subscription_Model
     * reply.
     */
    private ArrayList<Your_Subscription_Model.Data> buy_pack_Items = new ArrayList<>();
    private Booking_List_Adapter booking_list_adapter;

    /**
     * Moves the slider one page forward. On the last page ViewPager2 clamps the index, so the
     * slider stays where it is.
     */
    private Runnable slidderRunable = new Runnable() {
        @Override
        public void run() {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
        }
    };
    /**
     * Filled from the Slider_Model reply and passed to OfferCardAdapter.
     */
    private ArrayList<Slider_Model.DataDTO> mail_slider_list;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);
        // Rest is created with this fragment as the callback, so every request started in
        // Load_Home_services reports back to onResponse and onFailure here.
        rest = new Rest(getContext(), this);
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        context = root.getContext();
        viewPager2 = root.findViewById(R.id.recycler_view);

        recy_hair_products = root.findViewById(R.id.recy_hair_products);
        recy_services = root.findViewById(R.id.recy_services);
        booked_packRecyclr = root.findViewById(R.id.booked_packRecyclr);
        lnyr_haircut_cat = root.findViewById(R.id.lnyr_haircut_cat);
        lnyr_styling = root.findViewById(R.id.lnyr_styling);
        lnyr_dryer = root.findViewById(R.id.lnyr_dryer);
        lnyr_shampoo = root.findViewById(R.id.lnyr_shampoo);
        lnyr_hair_spa = root.findViewById(R.id.lnyr_hair_spa);
        lnyr_color = root.findViewById(R.id.lnyr_color);
        lnyr_shaving = root.findViewById(R.id.lnyr_shaving);
        all_home_services = root.findViewById(R.id.all_home_services);
        tv_your_packag = root.findViewById(R.id.tv_your_packag);

        lnyr_shaving.setOnClickListener(this);
        lnyr_color.setOnClickListener(this);
        lnyr_hair_spa.setOnClickListener(this);
        lnyr_shampoo.setOnClickListener(this);
        lnyr_dryer.setOnClickListener(this);
        lnyr_styling.setOnClickListener(this);
        lnyr_haircut_cat.setOnClickListener(this);

        // Turning off clipping on the pager and its padding lets the neighbouring offer cards show
        // at the edges. Keeping three pages off screen keeps them laid out while the user swipes.
        viewPager2.setClipChildren(false);
        viewPager2.setClipToPadding(false);
        viewPager2.setOffscreenPageLimit(3);
        // Child 0 of a ViewPager2 is its internal RecyclerView, which is where the overscroll glow
        // has to be turned off.
        viewPager2.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        CompositePageTransformer pageTransformer = new CompositePageTransformer();
        pageTransformer.addTransformer(new MarginPageTransformer(5));
        pageTransformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // r is 1 for the centred page and falls to 0 one page away. Position 0 gives a
                // scale of 1.0, position ±1 gives 0.95, and position 0.5 gives 0.975.
                float r = 1 - Math.abs(position);
                page.setScaleY(0.95f + r * 0.05f);
            }
        });

        viewPager2.setPageTransformer(pageTransformer);

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Each scroll event cancels the pending auto-advance and schedules a new one. The
                // slider therefore moves on by itself only after 100000 ms (100 s) with no
                // scrolling.
                sliderHandler.removeCallbacks(slidderRunable);
                sliderHandler.postDelayed(slidderRunable, 100000);
            }
        });

        recy_hair_products.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recy_services.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        booked_packRecyclr.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Package categories are shown four per row.
        all_home_services.setLayoutManager(new GridLayoutManager(getContext(), 4));

        Load_Home_services();

        return root;
    }

    /**
     * Starts five requests one after another behind a single progress dialog. Replies can come
     * back in any order, and the first one to arrive closes the dialog in onResponse.
     */
    private void Load_Home_services() {
        rest.ShowDialogue(getResources().getString(R.string.pleaseWait));
        rest.Home_Sliders(ParaName.CREATE_ID, ParaName.APP_TYPE);
        rest.Subscription_Package(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE);
        rest.Home_Products(ParaName.CREATE_ID, ParaName.APP_TYPE, Config.getUserid());
        rest.Home_Packages(Config.getUserid(), ParaName.CREATE_ID, ParaName.APP_TYPE, "");
        rest.Package_Category(ParaName.CREATE_ID, ParaName.APP_TYPE, Config.getUserid());
    }

    /**
     * Each fixed category tile opens HaircutActivity, with only a set label under "activity_name".
     * Unlike onServiceItemClick, no "cid" extra is sent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lnyr_color:
                Intent colorIntent = new Intent(getContext(), HaircutActivity.class);
                colorIntent.putExtra("activity_name", "Hair Color");
                startActivity(colorIntent);
                break;
            case R.id.lnyr_dryer:
                Intent dryerIntent = new Intent(getContext(), HaircutActivity.class);
                dryerIntent.putExtra("activity_name", "Dryer");
                startActivity(dryerIntent);
                break;
            case R.id.lnyr_hair_spa:
                Intent hairspaIntent = new Intent(getContext(), HaircutActivity.class);
                hairspaIntent.putExtra("activity_name", "Hair Spa");
                startActivity(hairspaIntent);
                break;
            case R.id.lnyr_shampoo:
                Intent shampooIntent = new Intent(getContext(), HaircutActivity.class);
                shampooIntent.putExtra("activity_name", "Shampoo");
                startActivity(shampooIntent);
                break;
            case R.id.lnyr_shaving:
                Intent shavingIntent = new Intent(getContext(), HaircutActivity.class);
                shavingIntent.putExtra("activity_name", "Shaving");
                startActivity(shavingIntent);
                break;
            case R.id.lnyr_styling:
                Intent stylingIntent = new Intent(getContext(), HaircutActivity.class);
                stylingIntent.putExtra("activity_name", "Styling");
                startActivity(stylingIntent);
                break;
            case R.id.lnyr_haircut_cat:
                Intent haircutIntent = new Intent(getContext(), HaircutActivity.class);
                haircutIntent.putExtra("activity_name", "Haircut");
                startActivity(haircutIntent);
                break;
        }

    }

    /**
     * Checks the body against each model type in turn, and only one type can match. The else
     * branches log once for every type that does not match. For example, a Your_Subscription_Model
     * reply logs four times and a Slider_Model reply logs three times.
     */
    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        rest.dismissProgressdialog();
        if (response.isSuccessful()) {
            Object object = response.body();
            if (object instanceof Slider_Model) {
                Slider_Model model = (Slider_Model) object;
                // A status other than 200 shows the server's message as a toast and leaves the
                // slider without an adapter.
                if (model.getStatus() == 200) {
                    mail_slider_list = (ArrayList<Slider_Model.DataDTO>) model.getData();
                    // The adapter also gets the pager itself, besides the slide list.
                    viewPager2.setAdapter(new OfferCardAdapter(mail_slider_list, viewPager2));
                } else {
                    Utils.showToast(getContext(), model.getMessage());
                }

            } else {
                Log.d("dfdjhfhsd", "fjsjfjd");
            }


            if (object instanceof Home_Specialist_Model) {
                Home_Specialist_Model model = (Home_Specialist_Model) object;
                if (model.getStatus() == 200) {
                    // Kept in a field so onItemClick can look up the product id from a list
                    // position.
                    specialist_slider = (ArrayList<Home_Specialist_Model.CategoryDTO>) model.getCategory();

                    HairSpecialistAdapter hairSpecialistAdapter = new HairSpecialistAdapter(getContext(), specialist_slider);
                    recy_hair_products.setAdapter(hairSpecialistAdapter);
                    // Clicks on specialist items come back to onItemClick in this fragment.
                    hairSpecialistAdapter.setOnItemClickListener(this);
                }else {
                    Utils.showToast(getContext(), model.getMessage());
                }
            } else {
                Log.d("dfdjhfhsd", "fjsjfjd");
            }

            if (object instanceof Services_model) {
                Services_model model = (Services_model) object;
                if (model.getStatus() == 200) {
                    // Kept in a field so onServicesClick can look up the package id from a list
                    // position.
                    services_slider = (ArrayList<Services_model.DataDTO>) model.getData();
                    ServicesAdapter servicesAdapter = new ServicesAdapter(getContext(), services_slider);
                    recy_services.setAdapter(servicesAdapter);
                    servicesAdapter.setOnItemClickListener(this);
                }else {
                    Utils.showToast(getContext(), model.getMessage());
                }
            } else {
                Log.d("dfdjhfhsd", "fjsjfjd");
            }


            if (object instanceof Package_Category_Model) {
                Package_Category_Model package_category_model = (Package_Category_Model) object;
                if (package_category_model.getStatus() == 200) {
                    // Kept in a field so onServiceItemClick can read the category id and name from
                    // a grid position.
                    all_home_packages = (ArrayList<Package_Category_Model.CategoryDTO>) package_category_model.getCategory();
                    ServicesCardAdapter servicesAdapter = new ServicesCardAdapter(getContext(), all_home_packages);
                    all_home_services.setAdapter(servicesAdapter);
                    servicesAdapter.setOnItemClickListener(this);
                }else {
                    Utils.showToast(getContext(), package_category_model.getMessage());
                }
            } else {
                Log.d("dfdjhfhsd", "fjsjfjd");
            }

            if (object instanceof Your_Subscription_Model) {
                Your_Subscription_Model package_category_model = (Your_Subscription_Model) object;
                if (package_category_model.getStatus() == 200) {
                    buy_pack_Items = (ArrayList<Your_Subscription_Model.Data>) package_category_model.getData();

                    // The adapter is set even when the list is empty, and the check below then
                    // hides the section.
                    booked_packRecyclr.setAdapter(new Booking_List_Adapter(getActivity(), buy_pack_Items));

                    // This fragment only ever sets these views to GONE, never back to VISIBLE. An
                    // empty list hides both the package list and its heading.
                    if (buy_pack_Items.size() < 1) {
                        booked_packRecyclr.setVisibility(View.GONE);
                        tv_your_packag.setVisibility(View.GONE);
                    }

                    Log.d("vndnkvn", package_category_model.getMessage());

                } else {
                    // A status other than 200 also hides the section, then shows the server's
                    // message.
                    booked_packRecyclr.setVisibility(View.GONE);
                    tv_your_packag.setVisibility(View.GONE);
                    Utils.showToast(getActivity(), package_category_model.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // Shared by all five requests, so every failed call shows the unreachable message on its
        // own.
        rest.showServerUnreachable();
    }

    @Override
    public void onDestroyView() {
        // Removing the pending auto-advance stops it from running against viewPager2 after the
        // view has been destroyed.
        sliderHandler.removeCallbacks(slidderRunable);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(int position) {
        // The position comes from HairSpecialistAdapter and indexes specialist_slider. The int pid
        // is sent as a string extra, so a pid of 42 becomes "42".
        int pid = specialist_slider.get(position).getPid();

        Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
        intent.putExtra("pid", "" + pid);
        startActivity(intent);
    }

    @Override
    public void onServicesClick(int position) {
        // Indexes services_slider, which is filled from the Services_model reply, and opens
        // PackageDetailsActivity rather than the product screen.
        int pid = services_slider.get(position).getPid();

        Intent intent = new Intent(getContext(), PackageDetailsActivity.class);
        intent.putExtra("pid", "" + pid);
        startActivity(intent);
    }

    @Override
    public void onServiceItemClick(int position) {
        // The category name is used as the "activity_name" label, the same key the fixed tiles
        // use. The cid is sent as a string through "" + cid.
        int cid = all_home_packages.get(position).getCid();
        String category_name = all_home_packages.get(position).getName();

        Intent intent = new Intent(getContext(), HaircutActivity.class);
        intent.putExtra("activity_name", category_name);
        intent.putExtra("cid", "" + cid);
        startActivity(intent);
    }
}
