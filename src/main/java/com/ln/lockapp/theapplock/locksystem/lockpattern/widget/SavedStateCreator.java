/*
 * Parcelable creator that restores LockPatternView.SavedState from a Parcel and allocates
 * SavedState arrays, with the raw createFromParcel and newArray overrides delegating to the typed
 * fromParcel and newSavedStateArray helpers.
 */
package com.ln.lockapp.theapplock.locksystem.lockpattern.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    public LockPatternView.SavedState fromParcel(Parcel parcel) {
        return new LockPatternView.SavedState(parcel);
    }

    public LockPatternView.SavedState[] newSavedStateArray(int size) {
        return new LockPatternView.SavedState[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return this.fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newSavedStateArray(size);
    }
}
