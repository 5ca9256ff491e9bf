/*
 * RecyclerView holder for one e-kit row that looks up the name, description and image views once,
 * when created, and keeps the adapter that built it.
 */
package com.elvavan.shrm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.shrm.R;

public class EkitViewHolder extends RecyclerView.ViewHolder {

	final EkitAdapter adapter;
	TextView name;
	TextView description;
	ImageView image;

	public EkitViewHolder(EkitAdapter adapter, View itemView) {

		super(itemView);

		this.adapter = adapter;

		name = (TextView) itemView.findViewById(R.id.tv_name);
		description = (TextView) itemView.findViewById(R.id.tv_desc);
		image = (ImageView) itemView.findViewById(R.id.img_ekit);
	}

}
