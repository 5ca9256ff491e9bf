/*
 * Backs an AdapterView with a list of SponsorItem: each position gets a freshly inflated
 * gallery_row_spo row that shows the sponsor's name and loads its image with Picasso.
 */
package com.elvavan.shrm.shrm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SponsorsAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<SponsorItem> sponsors;
    final SponsorsActivity activity;

    /**
     * The raw-typed list is kept as passed, so it must hold only SponsorItem, or getView's calls
     * fail with ClassCastException.
     */
    public SponsorsAdapter(SponsorsActivity activity, Context context, ArrayList sponsors) {
        this.activity = activity;
        this.context = context;
        this.sponsors = sponsors;
    }

    @Override
    public int getCount() {
        return sponsors.size();
    }

    @Override
    public Object getItem(int position) {
        return sponsors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first equal element, so the id equals position unless an earlier
        // item is equal; two equal items at 0 and 3 both give id 0.
        return sponsors.indexOf(sponsors.get(position));
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // convertView is never reused: every call inflates a new row, which the ViewHolder lint
        // suppression allows.
        convertView = mInflater.inflate(R.layout.gallery_row_spo, parent, false);

        ImageView image = (ImageView) convertView.findViewById(R.id.ivp);
        TextView sponsorName = (TextView) convertView.findViewById(R.id.sponsorName);

        String sponName = sponsors.get(position).getName();

        // An empty name leaves the text view as the layout defines it.
        if (!sponName.equals("")) {
            sponsorName.setText(sponName);
        }

        final String sponImage = sponsors.get(position).getImage();

        if (!sponImage.equals("")) {
            // Both memory and network caching are skipped, so each bind fetches the image again;
            // an empty image URL leaves the layout's image.
            Picasso.with(context).load(sponImage).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(image);
        }
        return convertView;
    }
}
