/*
 * Supplies slider pages to a classic ViewPager, one page per slider entry. Each page is inflated
 * from the offer_cards layout, and its slider image is loaded through Utils. Pages are plain
 * views: instantiateItem adds the view to the container and returns it as the page key,
 * isViewFromObject matches by equality, and destroyItem removes that same view. No pager state is
 * saved or restored.
 */
package com.ss.London_Breeze.Adapters;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.ss.London_Breeze.R;
import com.ss.London_Breeze.models.Slider_Model;
import com.ss.London_Breeze.utils.Utils;

import java.util.ArrayList;

public class TopImage_Adapter extends PagerAdapter {

    int[] images;
    private Context context;
    private ArrayList<Slider_Model.DataDTO> mail_slider_list;
    private LayoutInflater inflater;
    private ArrayList<Integer> IMAGES;

    public TopImage_Adapter(Context context, ArrayList<Slider_Model.DataDTO> mail_slider_list) {
        this.context = context;
        this.mail_slider_list = mail_slider_list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mail_slider_list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.offer_cards, container, false);
        final ImageView imageView = view.findViewById(R.id.image);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        Utils.loadImageUsingGlidePlaceHolder(context, mail_slider_list.get(position).getSlider(), imageView, R.drawable.caper_barber_db);

        // The returned view also serves as the key object that ViewPager later passes back to
        // isViewFromObject and destroyItem.
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means there is no adapter state to keep across recreation, and
        // restoreState ignores whatever it receives.
        return null;
    }
}
