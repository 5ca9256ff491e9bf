/*
 * Feeds a RecyclerView with winner rows from the list reference it is given. Each holder is
 * inflated from the row layout into an AwardWinnerViewHolder. On each bind it fills name, tinted
 * function text and image, then attaches a new AwardWinnerRowClickListener holding that position.
 * The list is read on every count and bind, so changes to it show once the adapter is notified.
 */
package com.elvavan.shrm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.WinnerListMod;
import com.elvavan.shrm.settings.AppUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Recycler adapter for winners. Row clicks go to listener, which must be set before any row is
 * clicked.
 */
public class AwardWinnerAdapter extends RecyclerView.Adapter {

    private ArrayList<WinnerListMod> winners;
    private LayoutInflater inflater;
    private Context context;
    public OnWinnerClickListener listener;

    public AwardWinnerAdapter(Context context, ArrayList<WinnerListMod> winners){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.winners = winners;
    }

    @Override
    public int getItemCount() {
        // The list is read on every call, so the one handed to the constructor must not be null.
        return winners.size();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWinnerHolder(parent, viewType);
    }

    public AwardWinnerViewHolder createWinnerHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView adds the row itself; the parent only lets the
        // row's layout params resolve.
        View view = inflater.inflate(R.layout.activity_award_details_row, parent, false);
        return new AwardWinnerViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createWinnerHolder is the only place holders are made and there
        // is one view type.
        bindWinnerHolder((AwardWinnerViewHolder) holder, position);
    }

    public void bindWinnerHolder(AwardWinnerViewHolder holder, int position){

        holder.name.setText(winners.get(position).getWname());
        holder.function.setText(winners.get(position).getWfunction());

        // Adds alpha 0x99 (about 60%) in front of the theme colour, e.g. "#1A2B3C" becomes
        // "#991A2B3C". themeColor needs one prefix character plus six hex digits, or parseColor
        // throws.
        String hex_code = AppUtils.themeColor;
        String completeHexCode = "#" + "99" + hex_code.substring(1,hex_code.length());
        holder.function.setTextColor(Color.parseColor(completeHexCode));

        // An empty image URL shows the default drawable without starting a load.
        if(!winners.get(position).getWimage().equals("")){
            // The placeholder shows while the image loads and the error drawable if the load
            // fails; getWimage must not be null, or the equals check above throws.
            Picasso.with(context).load(winners.get(position).getWimage())
                    .placeholder(R.drawable.default_menu).error(R.drawable.default_menu).into(holder.image);


        } else {
            // Set explicitly because a recycled holder may still show the previous winner's image.
            holder.image.setImageResource(R.drawable.default_menu);
        }
        // The click listener captures the position at bind time.
        holder.row.setOnClickListener(new AwardWinnerRowClickListener(this,position));
    }


    public void setListener(OnWinnerClickListener listener){
        // Replaces any earlier listener; rows already bound use the new one, because the click
        // reads adapter.listener only when it fires.
        this.listener = listener;
    }
}
