/*
 * Maps the axis-neutral OrientationHelper calls onto the x axis of a HeaderLayoutManagerFixed, so
 * layout code can use start, end and size without checking orientation. Sizes and edges include
 * the child's margins. A child 100 pixels wide with left and right margins of 8 and 12 measures
 * 120, and its start lies 8 pixels left of its decorated left edge. The cross-axis measurement
 * uses height plus the top and bottom margins.
 */
package com.elvavan.shrm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HorizontalOrientationHelper implements OrientationHelper {

	final HeaderLayoutManagerFixed layoutManager;

	HorizontalOrientationHelper(HeaderLayoutManagerFixed layoutManager) {

		this.layoutManager = layoutManager;
	}

	public int getEndAfterPadding() {

		return layoutManager.getWidth() - layoutManager.getPaddingRight();
	}

	public int getDecoratedMeasurement(View view) {

		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		return layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;

	}

	public void offsetChildren(int amount) {

		layoutManager.offsetChildrenHorizontal(amount);
	}

	public int getStartAfterPadding() {

		return layoutManager.getPaddingLeft();
	}

	public int getDecoratedMeasurementInOther(View view) {

		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		return layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
	}

	public int getTotalSpace() {

		// Usable width inside the padding, e.g. 1080 - 16 - 16 = 1048.
		return layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight();
	}

	public int getDecoratedEnd(View view) {

		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		return layoutManager.getDecoratedRight(view) + params.rightMargin;
	}

	public int getDecoratedStart(View view) {

		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		return layoutManager.getDecoratedLeft(view) - params.leftMargin;
	}

}
