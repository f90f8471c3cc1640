/*
 * Reads a Spacer back from a Parcel by skipping every field inside the object frame, so a frame
 * with or without fields yields the same empty Spacer.
 */
package com.example;

import android.os.Parcel;
import android.os.Parcelable;

public final class SpacerCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Spacer createFromParcel(Parcel parcel) {
        int objectEnd = ParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < objectEnd) {
            int header = ParcelReader.readFieldHeader(parcel);
            ParcelReader.getFieldId(header);
            ParcelReader.skipField(parcel, header);
        }
        // Checks that reading stopped at objectEnd.
        ParcelReader.ensureAtEnd(parcel, objectEnd);
        return new Spacer();
    }

    @Override // android.os.Parcelable.Creator
    public Spacer[] newArray(int i) {
        return new Spacer[i];
    }
}
