package com.elvavan.shrm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Fill cursor: after each view handed out, currentPosition moves by itemDirection.
 */
class LayoutState {

	int available;
	int currentPosition;
	int itemDirection;
	int extraSpace;
	int scrollingOffset;
	int lastScrollDelta;
	int pageOffset = 0;
	List<RecyclerView.ViewHolder> scrapList = null;

	/**
	 * Picks the scrapped holder nearest at or ahead of currentPosition in the fill direction;
	 * holders behind are skipped, and null means none lies ahead. Example: currentPosition 5,
	 * direction -1, getLayoutPosition() values 3 and 7 give distances 2 and -2, so 3 wins and currentPosition
	 * becomes 2.
	 */
	private View nextViewFromScrapList() {
		int size = scrapList.size();
		int closestDistance = Integer.MAX_VALUE;
		RecyclerView.ViewHolder closest = null;
		for (int i = 0; i < size; ++i) {
			RecyclerView.ViewHolder next = scrapList.get(i);
			final int distance = (next.getLayoutPosition() - currentPosition) * itemDirection;
			if (distance < 0) {
				continue;
			}
			if (distance < closestDistance) {
				closest = next;
				closestDistance = distance;
				// A distance of 0 is an exact match and cannot be beaten.
				if (distance == 0) {
					break;
				}
			}
		}
		if (closest != null) {
			currentPosition = closest.getLayoutPosition() + itemDirection;
			return closest.itemView;
		}
		return null;
	}

	View nextView(RecyclerView.Recycler recycler) {
		// While a scrap list is set, views come only from it, never from the recycler.
		if (scrapList != null) {
			return nextViewFromScrapList();
		}

		final View view = recycler.getViewForPosition(currentPosition);
		currentPosition += itemDirection;
		return view;
	}

	boolean hasMore(RecyclerView.State state) {
		// True while currentPosition lies from 0 up to state.getItemCount(), exclusive.
		return currentPosition >= 0 && currentPosition < state.getItemCount();
	}
}
