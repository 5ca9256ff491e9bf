/*
 * Binds a list of award category models to RecyclerView rows, each showing a name, a winner count
 * and an image loaded with Picasso. onCreateViewHolder and onBindViewHolder delegate to typed
 * helpers that build and fill AwardCategoryViewHolder instances. Each row gets a click handler
 * built from this adapter and the row's position. Callers register an OnCategoryClickListener
 * through setListener, and the section string given at construction changes how rows look.
 */
package com.elvavan.shrm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.AwardWinnerCategoryModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AwardCategoryAdapter  extends RecyclerView.Adapter {

    private ArrayList<AwardWinnerCategoryModel> categories;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Null until setListener is called.
     */
    public OnCategoryClickListener listener;
    private String section;

    public AwardCategoryAdapter(Context context, ArrayList<AwardWinnerCategoryModel> categories,String section){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.categories = categories;
        this.section = section;
    }

    @Override
    public int getItemCount() {
        return categories.size();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryHolder(parent, viewType);
    }

    public AwardCategoryViewHolder createCategoryHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.awards_main_row, parent, false);
        return new AwardCategoryViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCategoryHolder((AwardCategoryViewHolder) holder, position);
    }

    public void bindCategoryHolder(AwardCategoryViewHolder holder, int position){
        holder.name.setText(categories.get(position).getAwardsCategoryName());
        holder.count.setText(categories.get(position).getAwardsWinnerCount());
        // An empty image string skips the network load and shows the default drawable. The string
        // must not be null, since equalsIgnoreCase is called on it.
        if(!categories.get(position).getAwardsCategoryImage().equalsIgnoreCase("")) {
            Picasso.with(context).load(categories.get(position).getAwardsCategoryImage())
                    .placeholder(R.drawable.default_menu).error(R.drawable.default_menu).into(holder.image);
        }else {
          holder.image.setImageResource(R.drawable.default_menu);
        }
        // A new handler is attached on each bind, so it carries the position this holder shows
        // now, not the one it held before being recycled.
        holder.row.setOnClickListener(new AwardCategoryRowClickListener(this,position));
        // Rows in the "Partners" section hide the winner count.
        if(section.equals("Partners")){
            holder.count.setVisibility(View.GONE);
        }
    }


    public void setListener(OnCategoryClickListener listener){
        this.listener = listener;
    }

}
