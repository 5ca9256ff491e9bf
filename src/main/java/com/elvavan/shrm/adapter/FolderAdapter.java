/*
 * Fills the top-level gallery grid, where each entry is a folder, a single image or a single
 * video. A folder shows its name and uses its first inner file as cover, or the default image when
 * it is empty. A single image shows its title and picture; a video shows its title, a play icon
 * and a half-opacity thumbnail that youtubeThumbnail builds from the link. Type matching is
 * case-sensitive here, and Picasso's fit() scales each picture to the cell's bounds.
 */
package com.elvavan.shrm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.FolderModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FolderAdapter extends BaseAdapter {
	private Context context;
	private List<FolderModel> folders;
	private String thumbnailUrl;

	public FolderAdapter(Context context, List<FolderModel> folders) {
		this.context = context;
		this.folders = folders;
	}

	/**
	 * Same rule as in FileInnerAdapter: the id after a single "=", or else the id after "be/", is
	 * turned into a thumbnail URL; an empty string or any other shape gives null.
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
		return folders.size();
	}

	@Override
	public Object getItem(int position) {
		return folders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		FolderViewHolder holder = null;

		if (view == null) {

			view = LayoutInflater.from(context).inflate(R.layout.gridview,
					null);

			holder = new FolderViewHolder();
			holder.galleryImage = (ImageView) view
					.findViewById(R.id.imageviewGallery);
			holder.folderName = (TextView) view
					.findViewById(R.id.textViewFolderName);
			holder.playIcon = (ImageView) view
					.findViewById(R.id.imageviewVideoPlayer);
			view.setTag(holder);
		} else {
			holder = (FolderViewHolder) view.getTag();
		}

		// Any exception, such as one from a null type or a null inner list, is printed and the
		// cell is returned partly bound.
		try {
			FolderModel folder = folders.get(position);

			// Reset on each bind because a recycled cell may still be dimmed from a video entry.
			holder.galleryImage.setAlpha(1F);
			if (folder.getType().equals("folder")) {
				// Folder cells keep the play icon hidden even when the cover is a video.
				holder.playIcon.setVisibility(View.INVISIBLE);
				holder.folderName.setText(folders.get(position).getName());

				// Only the first inner file decides the cover image.
				if (folder.getFileinner().size() != 0) {

					if (folder.getFileinner().get(0).getType()
							.equals("image")) {
						Picasso.with(context)
								.load(folder.getFileinner().get(0)
										.getGalleryImageUrl())
								.placeholder(R.drawable.default_img).fit().error(R.drawable.default_img)
								.into(holder.galleryImage);

					} else if (folder.getFileinner().get(0).getType()
							.equals("video")) {
						if (folder.getFileinner().size() != 0) {
							thumbnailUrl = youtubeThumbnail(folder
									.getFileinner().get(0).getGalleryImageUrl());

							Picasso.with(context).load(thumbnailUrl)
									.placeholder(R.drawable.default_img).fit().error(R.drawable.default_img)
									.into(holder.galleryImage);
						} else {
							thumbnailUrl = youtubeThumbnail(folder
									.getGalleryImageUrl());

							Picasso.with(context).load(thumbnailUrl)
									.placeholder(R.drawable.default_img).fit().error(R.drawable.default_img)
									.into(holder.galleryImage);
						}

					}
				} else {
					holder.galleryImage
							.setImageResource(R.drawable.default_img);
					holder.playIcon.setVisibility(View.INVISIBLE);
				}
			} else if (folder.getType().equals("image")) {
				holder.playIcon.setVisibility(View.INVISIBLE);
				holder.folderName.setText(folders.get(position)
						.getGalleryTitle());
				Picasso.with(context).load(folder.getGalleryImageUrl())
						.placeholder(R.drawable.default_img).fit().error(R.drawable.default_img)
						.into(holder.galleryImage);

			} else if (folder.getType().equals("video")) {
				holder.galleryImage.setAlpha(0.5f);
				holder.folderName.setText(folders.get(position)
						.getGalleryTitle());
				holder.playIcon.setVisibility(View.VISIBLE);
				thumbnailUrl = youtubeThumbnail(folder.getGalleryImageUrl());

				Picasso.with(context).load(thumbnailUrl)
				.placeholder(R.drawable.default_img).fit().error(R.drawable.default_img)
				.into(holder.galleryImage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}
}
