/*
 * Holds one annotation's immutable data (segments, two endpoints, text, scale, color and
 * visibility) and writes it into a Parcel as one framed object. Each field is tagged with a
 * numeric id from 2 to 8. AnnotationCreator reads fields back by these same ids, so the writer and
 * the creator must change together.
 */
package com.example;

import android.os.Parcel;
import android.os.Parcelable;

public final class Annotation extends ParcelableBase {
    public static final Parcelable.Creator<Annotation> CREATOR = new AnnotationCreator();
    private final Spacer[] segments;
    public final Endpoint start;
    private final Endpoint end;
    public final String text;
    private final float scale;
    public final String color;
    private final boolean visible;

    public Annotation(Spacer[] segments, Endpoint start, Endpoint end, String text, float scale, String color, boolean visible) {
        this.segments = segments;
        this.start = start;
        this.end = end;
        this.text = text;
        this.scale = scale;
        this.color = color;
        this.visible = visible;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObject returns the header position that finishObject needs to close the frame, so
        // every field write must sit between these two calls.
        int headerPosition = ParcelWriter.beginObject(dest);
        ParcelWriter.writeParcelableArray(dest, 2, this.segments, flags, false);
        ParcelWriter.writeParcelable(dest, 3, this.start, flags, false);
        ParcelWriter.writeParcelable(dest, 4, this.end, flags, false);
        ParcelWriter.writeString(dest, 5, this.text, false);
        ParcelWriter.writeFloat(dest, 6, this.scale);
        ParcelWriter.writeString(dest, 7, this.color, false);
        ParcelWriter.writeBoolean(dest, 8, this.visible);
        ParcelWriter.finishObject(dest, headerPosition);
    }
}
