/*
 * Wraps another RecyclerView adapter, reached through a delegate, and can place a parallax header
 * in the first slot. Counting, view creation and binding go to the delegate, with positions
 * shifted by one while a header exists. setWrappedAdapter must be called before the list queries
 * the adapter, because each adapter callback throws without a delegate. attachHeader builds the
 * header and a scroll listener that adds to headerOffset, and applyParallax turns that offset into
 * a half-speed shift of the header.
 */
package com.elvavan.shrm.adapter;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import java.util.List;

public class HeaderWrapperAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Used only by getItems and setItems; counting and binding come from the delegate, not from
	 * this list.
	 */
	private List<T> items;
	HeaderLayout headerView;
	private RecyclerView recyclerView;
	/**
	 * Running sum of vertical scroll deltas in pixels. The scroll listener adds to it, and
	 * creating a view of type 3 resets it from the first row's top.
	 */
	int headerOffset;
	HeaderClickCallback headerClickListener;
	private HeaderScrollCallback scrollCallback;
	private final float parallaxFactor = 0.5f;
	private boolean clipHeader = true;
	private WrappedAdapterDelegate wrappedAdapter;

	public HeaderWrapperAdapter(List<T> items) {
		this.items = items;
	}

	@Override
	public int getItemCount() {
		if (wrappedAdapter == null) {
			throw new NullPointerException(
					"You must call setWrappedAdapter");
		}

		return wrappedAdapter.getItemCount()
				+ (headerView == null ? 0 : 1);
	}

	/**
	 * Moves the header by half the scroll position and reports a ratio capped at 1. For example,
	 * 200 px of scroll gives a 100 px shift, and with a 400 px header the ratio is 100 / 200 =
	 * 0.5.
	 */
	public void applyParallax(float scrollPos) {
		float translation = scrollPos * parallaxFactor;
		// Older platforms have no setTranslationY, so a zero-length animation that holds its end
		// state produces the same shift.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			headerView.setTranslationY(translation);
		} else {
			TranslateAnimation anim = new TranslateAnimation(0, 0, translation,
					translation);
			anim.setFillAfter(true);
			anim.setDuration(0);
			headerView.startAnimation(anim);
		}
		headerView.setOffset(Math.round(translation));
		if (scrollCallback != null) {
			float ratio = Math.min(1F, translation
					/ (headerView.getHeight() * parallaxFactor));
			scrollCallback.onHeaderScroll(ratio, scrollPos, headerView);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (wrappedAdapter == null) {
			throw new NullPointerException(
					"You must call setWrappedAdapter");
		}
		// With a header, delegate positions are one less than adapter positions, and the delegate
		// never binds the header at 0. Without one, positions are the delegate's own.
		if (position == 0 || headerView == null) {
			if (headerView == null) {
				wrappedAdapter.bindViewHolder(holder, position);

			}
		} else {
			wrappedAdapter.bindViewHolder(holder, position - 1);
		}

		if (headerClickListener != null)
			holder.itemView.setOnClickListener(new HeaderClickListener(this, position));

	}

	/**
	 * Wraps the given view in a content-sized HeaderLayout. The clip setting is read at this
	 * point, so setClipHeader must be called before this to take effect.
	 */
	public void attachHeader(View header, RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
		headerView = new HeaderLayout(header.getContext(), clipHeader);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		headerView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		headerView.addView(header, layoutParams);

		// Replaces any scroll listener already set on the list.
		recyclerView.setOnScrollListener(new HeaderScrollListener(this));

	}

	public void setWrappedAdapter(WrappedAdapterDelegate adapterDelegate) {
		wrappedAdapter = adapterDelegate;
	}

	public void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void setClipHeader(boolean clipEnabled) {
		this.clipHeader = clipEnabled;
	}

	@Override
	public int getItemViewType(int position) {
		if (wrappedAdapter == null) {
			throw new NullPointerException(
					"You must call setWrappedAdapter");
		}
		// The first position gets type 2, the second type 3 and every other position type 1.
		// onCreateViewHolder uses 2 to return the header and 3 to resync the offset.
		if (position == 1) {
			return 3;
		}
		if (position == 0)
			return 2;

		return 1;

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		if (wrappedAdapter == null) {
			throw new NullPointerException(
					"You must call setWrappedAdapter");
		}

		if ((viewType == 2) && headerView != null) {

			headerView.setBackgroundColor(Color.parseColor("#00000000"));
			return new HeaderViewHolder(headerView);
		} else if ((viewType == 3) && headerView != null && recyclerView != null) {
			RecyclerView.ViewHolder firstHolder = recyclerView
					.findViewHolderForLayoutPosition(0);
			if (firstHolder != null) {
				// Resyncs the parallax with the first row's current top. A top of -80 gives an
				// offset of 80 and a 40 px header shift.
				applyParallax(-firstHolder.itemView.getTop());
				headerOffset = -firstHolder.itemView.getTop();
			}
		}

		// Reached for every case except the header, so a type-3 row is still created by the
		// delegate after the resync.
		return wrappedAdapter.createViewHolder(parent, viewType);

	}

	public List<T> getItems() {
		return items;
	}

}
