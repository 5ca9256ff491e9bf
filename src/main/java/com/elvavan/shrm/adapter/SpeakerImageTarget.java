/*
 * Glide target that, once the bitmap loads, wraps it in a RoundedBitmapDrawable built with the
 * activity's resources, marks it circular and puts it into the holder's image view, the same view
 * given to the superclass.
 */
package com.elvavan.shrm.adapter;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class SpeakerImageTarget extends BitmapImageViewTarget {

	final SpeakerAdapter adapter;
	final SpeakerViewHolder holder;

	SpeakerImageTarget(SpeakerAdapter adapter, ImageView imageView, final SpeakerViewHolder holder) {

		super(imageView);

		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	protected void setResource(Bitmap bitmap) {

		RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(adapter.activity.getResources(), bitmap);
		drawable.setCircular(true);
		holder.image.setImageDrawable(drawable);
	}
}
