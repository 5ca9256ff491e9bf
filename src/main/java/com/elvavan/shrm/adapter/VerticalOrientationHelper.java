/*
 * Maps the OrientationHelper calls onto the y axis of a HeaderLayoutManagerFixed, as the
 * counterpart of the horizontal helper. Heights and edges include margins. A child 200 pixels tall
 * with top and bottom margins of 4 and 6 measures 210, and its end lies 6 pixels below its
 * decorated bottom. The cross-axis measurement uses width plus the left and right margins.
 */
package com.elvavan.shrm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class VerticalOrientationHelper implements OrientationHelper {

	final HeaderLayoutManagerFixed layoutManager;

	VerticalOrientationHelper(HeaderLayoutManagerFixed layoutManager) {

		this.layoutManager = layoutManager;
	}

	public int getEndAfterPadding() {

		return layoutManager.getHeight() - layoutManager.getPaddingBottom();
	}

	public int getDecoratedMeasurement(View view) {

		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		return layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;

	}

	public void offsetChildren(int amount) {

		layoutManager.offsetChildrenVertical(amount);
	}

	public int getStartAfterPadding() {

		return layoutManager.getPaddingTop();
	}

	public int getDecoratedMeasurementInOther(View view) {

		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		return layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
	}

	public int getTotalSpace() {

		// Usable height inside the padding, e.g. 1920 - 24 - 24 = 1872.
		return layoutManager.getHeight() - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
	}

	public int getDecoratedEnd(View view) {

		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		return layoutManager.getDecoratedBottom(view) + params.bottomMargin;
	}

	public int getDecoratedStart(View view) {

		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		return layoutManager.getDecoratedTop(view) - params.topMargin;
	}

}
