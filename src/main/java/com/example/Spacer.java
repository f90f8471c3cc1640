/*
 * A parcelable with no data whose writeToParcel emits only an empty begin/finish object frame,
 * which SpacerCreator reads back.
 */
package com.example;

import android.os.Parcel;
import android.os.Parcelable;

public final class Spacer extends ParcelableBase {
    public static final Parcelable.Creator<Spacer> CREATOR = new SpacerCreator();

    public Spacer() {
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int headerPosition = ParcelWriter.beginObject(dest);
        ParcelWriter.finishObject(dest, headerPosition);
    }
}
