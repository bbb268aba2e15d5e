/*
 * Parcelable creator that rebuilds LockPatternView.Cell objects from a Parcel and allocates Cell
 * arrays; the untyped createFromParcel and newArray overrides just delegate to the typed helpers.
 */
package com.ln.lockapp.theapplock.locksystem.lockpattern.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class CellCreator implements Parcelable.Creator {
    public LockPatternView.Cell fromParcel(Parcel parcel) {
        return new LockPatternView.Cell(parcel);
    }

    public LockPatternView.Cell[] newCellArray(int size) {
        return new LockPatternView.Cell[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return this.fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newCellArray(size);
    }
}
