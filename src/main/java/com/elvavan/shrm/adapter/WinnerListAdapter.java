/*
 * Backs a RecyclerView of winners, each row showing a name, a function line tinted from the app
 * theme color, and a photo. Binding attaches a click handler that reports the row's position to
 * the listener set through setItemClickListener.
 */
package com.elvavan.shrm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.shrm.R;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.model.WinnerListMod;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class WinnerListAdapter extends RecyclerView.Adapter {

    public WinnerItemClickListener itemClickListener;

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<WinnerListMod> winners;

    public WinnerListAdapter(Context context , ArrayList<WinnerListMod> winners){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.winners = winners;
    }

    @Override
    public int getItemCount() {
        return winners.size();
    }

    /**
     * The view type is ignored, so every row uses the same layout.
     */
    public WinnerViewHolder createWinnerViewHolder(ViewGroup parent, final int viewType) {
        View view = inflater.inflate(R.layout.partner_list_row, parent, false);
        return new WinnerViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWinner((WinnerViewHolder) holder, position);
    }

    public void bindWinner(WinnerViewHolder holder, int position) {
        holder.nameView.setText(winners.get(position).getWname());
        holder.functionView.setText(winners.get(position).getWfunction());

        // Expects a #RRGGBB theme color. Dropping the # and prefixing 99 gives a partly
        // transparent color, so #1A2B3C becomes #991A2B3C, at an alpha of 153 out of 255.
        String stringColor = AppUtils.themeColor;
        String colorDigits = stringColor.substring(1, stringColor.length());

        String hexColor = "#" + "99" + colorDigits;

        holder.functionView.setTextColor(Color.parseColor(hexColor));

        // An empty image URL shows the default picture directly; otherwise Picasso loads the URL,
        // showing that picture while loading and on error.
        if (!winners.get(position).getWimage().equals("")) {
            Picasso.with(context).load(winners.get(position).getWimage())
                    .placeholder(R.drawable.default_gallery_ekit)
                    .error(R.drawable.default_gallery_ekit)
                    .into(holder.photoView);

        } else {
            holder.photoView.setImageResource(R.drawable.default_gallery_ekit);

        }

        //HERE SET THE ONCLICK LISTENER
        holder.rowLayout.setOnClickListener(new WinnerClickListener(this, position));
    }

    /**
     * Must be called before any row is tapped, because the click handler calls this listener
     * without a null check.
     */
    public void setItemClickListener(WinnerItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWinnerViewHolder(parent, viewType);
    }
}
