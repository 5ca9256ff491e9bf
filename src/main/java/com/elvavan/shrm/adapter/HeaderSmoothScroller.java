/*
 * Smooth scroller that asks HeaderLayoutManagerFixed for the direction toward a target position,
 * so animated scrolls follow that manager's own geometry.
 */
package com.elvavan.shrm.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;

class HeaderSmoothScroller extends LinearSmoothScroller {

	final HeaderLayoutManagerFixed layoutManager;

	HeaderSmoothScroller(HeaderLayoutManagerFixed layoutManager, Context context) {

		super(context);

		this.layoutManager = layoutManager;
	}

	@Override
	public PointF computeScrollVectorForPosition(int targetPosition) {

		return layoutManager.computeScrollVectorForPosition(targetPosition);
	}
}
