/*
 * Holds one picture as a base64 string plus an integer type; Gson can decode it, and it travels
 * through Parcels inside FineDecision's picture list.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class Picture implements Parcelable {
    @SerializedName("base64Value")
    String base64Value;

    @SerializedName("type")
    int type;

    /**
     * Sets only the base64 value; type keeps its default of 0.
     */
    public Picture(String base64Value) {
        this.base64Value = base64Value;
    }

    /**
     * Reads base64Value and then type, the order in which writeToParcel writes them.
     */
    protected Picture(Parcel in) {
        base64Value = in.readString();
        type = in.readInt();
    }

    public static final Creator<Picture> CREATOR = new Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel in) {
            return new Picture(in);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };

    public String getBase64Value() {
        return base64Value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(base64Value);
        dest.writeInt(type);
    }
}
