/*
 * Rebuilds an Annotation from a Parcel by reading id-tagged fields in any order until the object's
 * end offset, then passes the collected values to the constructor.
 */
package com.example;

import android.os.Parcel;
import android.os.Parcelable;

public final class AnnotationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Annotation createFromParcel(Parcel parcel) {
        int objectEnd = ParcelReader.readObjectEnd(parcel);
        // These are the results when a field is absent from the parcel: scale stays 0.0f, visible
        // stays false, and every object field stays null.
        float scale = 0.0f;
        Spacer[] segments = null;
        Endpoint start = null;
        Endpoint end = null;
        String text = null;
        String color = null;
        boolean visible = false;
        while (parcel.dataPosition() < objectEnd) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    segments = ParcelReader.createParcelableArray(parcel, header, Spacer.CREATOR);
                    break;
                case 3:
                    start = ParcelReader.createParcelable(parcel, header, Endpoint.CREATOR);
                    break;
                case 4:
                    end = ParcelReader.createParcelable(parcel, header, Endpoint.CREATOR);
                    break;
                case 5:
                    text = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    scale = ParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    color = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    visible = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids, such as 1 or 9, are skipped using their header, so the loop
                    // stays aligned on the start of the next field.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped at objectEnd before the object is built.
        ParcelReader.ensureAtEnd(parcel, objectEnd);
        return new Annotation(segments, start, end, text, scale, color, visible);
    }

    @Override // android.os.Parcelable.Creator
    public Annotation[] newArray(int i) {
        return new Annotation[i];
    }
}
