/*
 * Feeds a ViewPager one page per image model, each page an ImageView that Picasso fills from the
 * model's image name. instantiateItem inflates a page, starts the load, adds the page to the
 * container and returns the page itself as the key. isViewFromObject matches that key by identity,
 * and destroyItem removes it.
 */
package com.elvavan.shrm.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.EventImageModel;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class EventImagePagerAdapter extends PagerAdapter {

    /**
     * The constructor replaces this initial empty list with its own argument, which is kept by
     * reference.
     */
    private List<EventImageModel> images = new ArrayList<>();
    private Context context;

    public EventImagePagerAdapter(Context context, List<EventImageModel> imageList) {
        this.context = context;
        images = imageList;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View itemView = inflater.inflate(R.layout.row_images, container,
                false);

        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageview);

        Log.d("mimages", "mimages" + images.get(position));


        // Both memory and HTTP caches are skipped, so each created page downloads its image again.
        // default_img shows while loading and on failure.
        Picasso.with(context).load(images.get(position).getImageName())
                .placeholder(R.drawable.default_img).memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE).error(R.drawable.default_img)
                .into(itemImage);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the page view from the ViewPager
        container.removeView((View) object);
    }
}
