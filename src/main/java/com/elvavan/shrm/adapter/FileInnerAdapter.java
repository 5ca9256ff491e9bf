/*
 * Fills a grid with the files of one gallery folder, each cell showing a title and an image loaded
 * by Picasso. Image entries load their URL directly. Video entries are dimmed to half opacity,
 * show a play icon and load a thumbnail that youtubeThumbnail derives from the video link.
 */
package com.elvavan.shrm.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.FileInnerModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FileInnerAdapter extends BaseAdapter {
	private Context context;
	private List<FileInnerModel> files;
	/**
	 * Scratch value for the row being bound; each video bind overwrites it.
	 */
	private String thumbnailUrl;
	public FileInnerAdapter(Context context, List<FileInnerModel> files) {
		this.context = context;
		this.files = files;
	}

	/**
	 * Takes the part after "=" for a link with exactly one "=", such as one ending in "v=abc123",
	 * or else the part after "be/" for a short link ending in "be/abc123", and builds a thumbnail
	 * image URL around that id. Returns null for an empty string or when neither split gives
	 * exactly two parts, e.g. a link with two query parameters.
	 */
	private String youtubeThumbnail(String url) {
		String res = null;
		String queryParts[];
		String shortLinkParts[];
		if (!url.equals("")) {
			queryParts = url.split("=");
			shortLinkParts = url.split("be/");
			if (queryParts.length == 2) {
				res = "http://img.youtube.com/vi/" + queryParts[1] + "/0.jpg";
			} else if (shortLinkParts.length == 2) {
				res = "http://img.youtube.com/vi/" + shortLinkParts[1] + "/0.jpg";
			}
		}

		return res;
	}

	@Override
	public int getCount() {

		Log.d("mGallery", "mGallery" + files.size());
		return files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		FileInnerViewHolder holder = null;

		if (view == null) {

			view = LayoutInflater.from(context).inflate(R.layout.gridview_rows,
					null);

			holder = new FileInnerViewHolder();
			holder.galleryImage = (ImageView) view
					.findViewById(R.id.imageviewGallery);
			holder.videoPlayIcon = (ImageView) view
					.findViewById(R.id.imageviewVideoPlayer);
			holder.title = (TextView) view
					.findViewById(R.id.textViewFolderName);
			view.setTag(holder);
		} else {
			holder = (FileInnerViewHolder) view.getTag();
		}

		// A recycled cell may come from a dimmed video row, so full opacity is restored before
		// binding.
		holder.galleryImage.setAlpha(1f);
		
		// A null type or URL throws inside this block; the exception is printed and the cell is
		// returned with whatever was set so far.
		try {
			holder.title.setText(files.get(position).getGalleryTitle());

			if (files.get(position).getType().equalsIgnoreCase("image")) {
				holder.videoPlayIcon.setVisibility(View.INVISIBLE);
				
				Picasso.with(context)
						.load(files.get(position).getGalleryImageUrl())
						.placeholder(R.drawable.default_img).error(R.drawable.default_img)
						.into(holder.galleryImage);
			} else if (files.get(position).getType().equalsIgnoreCase("video")) {
				holder.videoPlayIcon.setVisibility(View.VISIBLE);
				holder.galleryImage.setAlpha(0.5f);
				thumbnailUrl = youtubeThumbnail(files.get(position).getGalleryImageUrl());
				Picasso.with(context).load(thumbnailUrl)
						.placeholder(R.drawable.default_img).error(R.drawable.default_img)
						.into(holder.galleryImage);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

}
