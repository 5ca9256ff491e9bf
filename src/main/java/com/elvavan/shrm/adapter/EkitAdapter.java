/*
 * Shows a list of EkitModel items in a RecyclerView, one inflated row_layout row per item, with a
 * name, a description and an image. The RecyclerView create and bind callbacks hand off to typed
 * helpers that build and fill EkitViewHolder rows. Each bind puts a fresh listener on the image,
 * and that listener opens the item's PDF.
 */
package com.elvavan.shrm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.EkitModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EkitAdapter extends RecyclerView.Adapter {

    ArrayList<EkitModel> items;
    Context context;

    public EkitAdapter(Context context, ArrayList<EkitModel> items) {

        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    public EkitViewHolder createEkitHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout, parent, false);
        return new EkitViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindViewHolder((EkitViewHolder)holder, position);
    }

    public void bindViewHolder(EkitViewHolder holder, final int position) {

        holder.name.setText(items.get(position).getImageName());
        holder.description.setText(items.get(position).getImageDesc());
        // An empty URL shows the default image. Otherwise Picasso loads the image, scales it to
        // 240 by 180 and shows the default image as a placeholder.
        if (!items.get(position).getImageUrl().equalsIgnoreCase(""))
            Picasso.with(context).load(items.get(position).getImageUrl()).placeholder(R.drawable.default_gallery_ekit).resize(240, 180).into(holder.image);
        else
            holder.image.setImageResource(R.drawable.default_gallery_ekit);
        // Replaced on every bind, so a recycled row opens the PDF for the position it now shows.
        holder.image.setOnClickListener(new EkitPdfClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createEkitHolder(parent, viewType);
    }

}
