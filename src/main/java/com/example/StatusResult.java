/*
 * Parcelable wrapper for one Status, read back by StatusResultCreator through CREATOR.
 * writeToParcel stores the status as field 1 inside an object block opened by beginObject and
 * closed by endObject.
 */
package com.example;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends AbstractParcelable implements Result {

    private static final StatusResult DEFAULT_INSTANCE = new StatusResult(Status.aGJ);

    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();

    private final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObject returns a marker that endObject needs to finish the block; field id 1 must
        // match the id StatusResultCreator reads.
        int ch = ParcelWriter.beginObject(dest);
        ParcelWriter.writeParcelable(dest, 1, this.getStatus(), flags, false);
        ParcelWriter.endObject(dest, ch);
    }

}
