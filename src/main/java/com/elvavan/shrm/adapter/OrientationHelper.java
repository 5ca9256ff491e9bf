/*
 * Axis-neutral layout measures (edges, usable space and child sizes), implemented by the
 * horizontal and vertical helpers.
 */
package com.elvavan.shrm.adapter;

import android.view.View;

interface OrientationHelper {

	int getEndAfterPadding();

	int getDecoratedMeasurement(View view);

	void offsetChildren(int amount);

	int getStartAfterPadding();

	int getDecoratedMeasurementInOther(View view);

	int getTotalSpace();

	int getDecoratedEnd(View view);

	int getDecoratedStart(View view);
}
