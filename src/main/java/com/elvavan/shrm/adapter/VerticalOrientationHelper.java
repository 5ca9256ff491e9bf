package com.elvavan.shrm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class VerticalOrientationHelper implements OrientationHelper {

	final HeaderLayoutManagerFixed layoutManager;

	VerticalOrientationHelper(HeaderLayoutManagerFixed layoutManager) {

		this.layoutManager = layoutManager;
	}

	/**
	 * Maps OrientationHelper queries onto the layout manager's vertical calls; sizes along the
	 * axis include top and bottom margins.
	 */
	public int getEndAfterPadding() {

		return layoutManager.y() - layoutManager.C();
	}

	public int getDecoratedMeasurement(View view) {

		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		// For example, 100 plus margins of 8 and 4 gives 112.
		return layoutManager.g(view) + params.topMargin + params.bottomMargin;

	}

	public void offsetChildren(int amount) {

		layoutManager.k(amount);
	}

	public int getStartAfterPadding() {

		return layoutManager.A();
	}

	public int getDecoratedMeasurementInOther(View view) {

		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		return layoutManager.f(view) + params.leftMargin + params.rightMargin;
	}

	public int getTotalSpace() {

		// Always equals getEndAfterPadding minus getStartAfterPadding.
		return layoutManager.y() - layoutManager.A() - layoutManager.C();
	}

	public int getDecoratedEnd(View view) {

		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		// The end adds the bottom margin and the start subtracts the top margin, so the span
		// includes both margins.
		return layoutManager.k(view) + params.bottomMargin;
	}

	public int getDecoratedStart(View view) {

		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		return layoutManager.i(view) - params.topMargin;
	}

}
