/*
 * Fills the main menu grid, each cell showing a menu name and an icon loaded from
 * Menu_Activity.menuImagePath joined with the entry's image name; one menu also gets a badge
 * count. A recycled cell is reused, but a new MenuGridHolder is built and its views looked up on
 * every bind.
 */
package com.elvavan.shrm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.MenuGridModel;
import com.elvavan.shrm.shrm.Menu_Activity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MenuGridAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<MenuGridModel> menus;

	public MenuGridAdapter(Context context, ArrayList<MenuGridModel> menus) {
		this.context = context;
		this.menus = menus;
		
	}

	public int getCount() {
		return menus.size();
	}

	public Object getItem(int position) {
		return menus.get(position);
	}

	public long getItemId(int position) {
		return menus.indexOf(menus.get(position));
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (view == null) {

			view = inflater.inflate(R.layout.menu_gridrow, parent, false);
		}

		MenuGridHolder holder = new MenuGridHolder(this);

		holder.icon = view.findViewById(R.id.imgMenu);
		holder.title = view.findViewById(R.id.txtMenu);
		holder.badgeText = view.findViewById(R.id.menu_badge);
		holder.badgeLayout = view
				.findViewById(R.id.menu_badge_layout);

		// The badge appears only for the entry whose menu id is "9", ignoring case, and only with
		// a positive count, e.g. a count of 3 shows "3". Every other case sets it GONE, so a
		// recycled cell drops an old badge.
		if(menus.get(position).getMenu_id().equalsIgnoreCase("9")){

			if(menus.get(position).getNot_Count()>0){
				holder.badgeLayout.setVisibility(View.VISIBLE);

				holder.badgeText.setText(String.valueOf(menus.get(position).getNot_Count()));

			}else{
				holder.badgeLayout.setVisibility(View.GONE);
			}
		} else {
			holder.badgeLayout.setVisibility(View.GONE);
		}

		holder.title.setText(menus.get(position).getMenu_name());

		Picasso.with(context)
				.load(Menu_Activity.menuImagePath + menus.get(position).getMenu_image())
				.placeholder(R.drawable.default_menu).error(R.drawable.default_menu)
				.into(holder.icon);

		return view;

	}
}
