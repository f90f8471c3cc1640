/*
 * Describes one division that Gson decodes from JSON keys such as regkod and coords, and that
 * Parcelable lets move between Android components. ApiResponse stores these as the values of its
 * divisions map.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class DivisionInfo implements Parcelable {
    @SerializedName("regkod")
    String regCode;

    @SerializedName("name")
    String name;

    @SerializedName("siteId")
    int siteId;

    @SerializedName("active")
    boolean active;

    @SerializedName("fulladdr")
    String fullAddress;

    @SerializedName("divId")
    int divisionId;

    @SerializedName("coords")
    String coordinates;

    /**
     * Reads in the same order writeToParcel writes; active comes back from a single byte, where
     * any nonzero byte means true.
     */
    protected DivisionInfo(Parcel in) {
        regCode = in.readString();
        name = in.readString();
        siteId = in.readInt();
        active = in.readByte() != 0;
        fullAddress = in.readString();
        divisionId = in.readInt();
        coordinates = in.readString();
    }

    public static final Creator<DivisionInfo> CREATOR = new Creator<DivisionInfo>() {
        @Override
        public DivisionInfo createFromParcel(Parcel in) {
            return new DivisionInfo(in);
        }

        @Override
        public DivisionInfo[] newArray(int size) {
            return new DivisionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(regCode);
        dest.writeString(name);
        dest.writeInt(siteId);
        // The flag goes out as a byte, 1 for true and 0 for false, which the Parcel constructor
        // turns back into a boolean.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(fullAddress);
        dest.writeInt(divisionId);
        dest.writeString(coordinates);
    }

    public String getName() {
        return name;
    }
}
