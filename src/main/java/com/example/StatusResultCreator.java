/*
 * Rebuilds a StatusResult from a parcel written by StatusResult.writeToParcel: it reads the
 * object's end position, walks the fields up to it, and keeps only field 1 as the Status.
 */
package com.example;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Status status = null;

        int end = ParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.fieldId(header)) {
                case 1: {
                    status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    break;
                }
                default: {
                    // Unknown field ids are skipped, so a parcel with fields 1 and 2 still yields
                    // the status from field 1.
                    ParcelReader.skipField(parcel, header);
                    break;
                }
            }
        }

        ParcelReader.checkAtEnd(parcel, end);
        // If field 1 never appears, status stays null and the result wraps null.
        return new StatusResult(status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusResult[size];
    }

}
