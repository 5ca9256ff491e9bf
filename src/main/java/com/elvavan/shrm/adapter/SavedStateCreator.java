/*
 * Parcelable creator for HeaderLayoutManagerFixed.SavedState: createFromParcel builds the state
 * through its Parcel constructor, and newArray returns an array of the requested size with every
 * slot null.
 */
package com.elvavan.shrm.adapter;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<HeaderLayoutManagerFixed.SavedState> {

	public HeaderLayoutManagerFixed.SavedState readSavedState(Parcel parcel) {

		return new HeaderLayoutManagerFixed.SavedState(parcel);
	}

	public HeaderLayoutManagerFixed.SavedState[] createSavedStateArray(int size) {

		return new HeaderLayoutManagerFixed.SavedState[size];
	}

	@Override
	public HeaderLayoutManagerFixed.SavedState createFromParcel(Parcel parcel) {

		return readSavedState(parcel);
	}

	@Override
	public HeaderLayoutManagerFixed.SavedState[] newArray(int size) {

		return createSavedStateArray(size);
	}
}
